// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// result of checking the reader for a software update (null when up to date).
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.model.external.TerminalException;

public interface ReaderSoftwareUpdateCallback {
    void onSuccess(ReaderSoftwareUpdate update);

    void onFailure(TerminalException e);
}
