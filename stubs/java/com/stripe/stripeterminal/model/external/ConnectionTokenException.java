// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// failure of the app to provide a connection token.
package com.stripe.stripeterminal.model.external;

public class ConnectionTokenException extends Exception {
    public ConnectionTokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
