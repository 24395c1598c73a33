// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// the ways the reader accepts a card for the current collection.
package com.stripe.stripeterminal.model.external;

public class ReaderInputOptions {
    public enum ReaderInputOption {
        INSERT,
        SWIPE,
        TAP
    }

    private final java.util.List<ReaderInputOption> options;

    public ReaderInputOptions(java.util.List<ReaderInputOption> options) {
        this.options = options;
    }

    @Override
    public String toString() {
        return options.toString();
    }
}
