// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// progress (0..1) of a reader software update being installed.
package com.stripe.stripeterminal.callable;

public interface ReaderSoftwareUpdateListener {
    void onReportReaderSoftwareUpdateProgress(float progress);
}
