// Stand-in for the Stripe Terminal SDK (com.stripe.stripeterminal, not served by Maven Central):
// events of the terminal and its connected reader.
package com.stripe.stripeterminal.callable;

import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.PaymentStatus;
import com.stripe.stripeterminal.model.external.Reader;
import com.stripe.stripeterminal.model.external.ReaderEvent;

public interface TerminalListener {
    void onUnexpectedReaderDisconnect(Reader reader);

    void onConnectionStatusChange(ConnectionStatus status);

    void onPaymentStatusChange(PaymentStatus status);

    void onReportReaderEvent(ReaderEvent event);

    void onReportLowBatteryWarning();
}
