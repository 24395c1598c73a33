// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// physical events of the reader.
package com.stripe.stripeterminal.model.external;

public enum ReaderEvent {
    CARD_INSERTED,
    CARD_REMOVED
}
