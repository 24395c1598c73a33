// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// how long (seconds) a reader discovery runs before it times out.
package com.stripe.stripeterminal.model.external;

public class DiscoveryConfiguration {
    private final int timeout;

    public DiscoveryConfiguration(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }
}
