// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// state of the link between the terminal and a reader.
package com.stripe.stripeterminal.model.external;

public enum ConnectionStatus {
    NOT_CONNECTED,
    CONNECTING,
    CONNECTED
}
