// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// callback of an operation that gives no result.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.TerminalException;

public interface Callback {
    void onSuccess();

    void onFailure(TerminalException e);
}
