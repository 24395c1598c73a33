// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// the app hands the SDK a connection token (or a failure) through this.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.ConnectionTokenException;

public interface ConnectionTokenCallback {
    void onSuccess(String token);

    void onFailure(ConnectionTokenException e);
}
