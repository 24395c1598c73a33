// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// receives the readers found by a discovery.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.Reader;

import java.util.List;

public interface DiscoveryListener {
    void onUpdateDiscoveredReaders(List<? extends Reader> readers);
}
