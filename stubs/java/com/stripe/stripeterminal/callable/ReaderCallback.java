// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// result of connecting a reader.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.TerminalException;

public interface ReaderCallback {
    void onSuccess(Reader reader);

    void onFailure(TerminalException e);
}
