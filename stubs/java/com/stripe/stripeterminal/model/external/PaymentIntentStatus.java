// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// life cycle of a payment intent.
package com.stripe.stripeterminal.model.external;

public enum PaymentIntentStatus {
    REQUIRES_PAYMENT_METHOD,
    REQUIRES_CONFIRMATION,
    REQUIRES_CAPTURE,
    PROCESSING,
    CANCELED,
    SUCCEEDED
}
