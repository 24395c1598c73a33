// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// handle of a running reader operation (card collection) that can be cancelled.
package com.stripe.stripeterminal.callable;

public interface Cancelable {
    void cancel(Callback callback);
}
