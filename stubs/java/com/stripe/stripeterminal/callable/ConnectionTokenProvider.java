// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// the app fetches connection tokens from its backend when the SDK asks.
package com.stripe.stripeterminal.callable;

public interface ConnectionTokenProvider {
    void fetchConnectionToken(ConnectionTokenCallback callback);
}
