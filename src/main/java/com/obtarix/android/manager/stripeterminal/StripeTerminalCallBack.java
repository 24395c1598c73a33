/*
 * Declares the callbacks a listener receives for reader discovery, terminal state updates, low
 * battery, a switch to manual mode, connection-status changes and payment-status changes with
 * their PaymentIntent.
 */
package com.obtarix.android.manager.stripeterminal;

import com.stripe.stripeterminal.model.external.ConnectionStatus;
import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.PaymentStatus;

public interface StripeTerminalCallBack
{
    void onReceiveReaderDiscoverEvent();

    void onReceiveTerminalStateUpdate();

    void onReceiveLowBatteryWarning();

    void onSwitchToManualMode();

    void onReceiveConnectionStatusEvent(ConnectionStatus status);

    void onReceivePaymentStatusEvent(PaymentStatus status, PaymentIntent paymentIntent);
}
