// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// how much the SDK logs.
package com.stripe.stripeterminal.log;

public enum LogLevel {
    NONE,
    VERBOSE
}
