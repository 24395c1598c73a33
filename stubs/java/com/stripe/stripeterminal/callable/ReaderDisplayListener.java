// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// prompts the reader asks the app to show while it collects a card.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.ReaderDisplayMessage;
import com.stripe.stripeterminal.model.external.ReaderInputOptions;

public interface ReaderDisplayListener {
    void onRequestReaderInput(ReaderInputOptions options);

    void onRequestReaderDisplayMessage(ReaderDisplayMessage message);
}
