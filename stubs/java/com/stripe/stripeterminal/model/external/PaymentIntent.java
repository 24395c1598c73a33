// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// a payment intent: id, amount in the smallest currency unit, currency and status.
package com.stripe.stripeterminal.model.external;

public class PaymentIntent {
    private final String id;
    private final long amount;
    private final String currency;
    private PaymentIntentStatus status;

    public PaymentIntent(String id, long amount, String currency, PaymentIntentStatus status) {
        this.id = id;
        this.amount = amount;
        this.currency = currency;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public PaymentIntentStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentIntentStatus status) {
        this.status = status;
    }
}
