// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// result of a payment intent operation.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.TerminalException;

public interface PaymentIntentCallback {
    void onSuccess(PaymentIntent paymentIntent);

    void onFailure(TerminalException e);
}
