/*
 * Declares the steps of a reader payment flow as callbacks: discovering, connecting and
 * disconnecting readers, and creating, collecting and confirming a PaymentIntent. It also covers
 * cancelling discovery or collection and reporting a TerminalException failure.
 */
package com.obtarix.android.manager.stripeterminal;

import com.stripe.stripeterminal.model.external.PaymentIntent;
import com.stripe.stripeterminal.model.external.TerminalException;

public interface TerminalStateManager
{
    void onDiscoverReaders();

    void onCancelDiscovery();

    void onConnectReader();

    void onDisconnectReader();

    void onCreatePaymentIntent(PaymentIntent paymentIntent);

    void onCollectPaymentMethod(PaymentIntent paymentIntent);

    void onConfirmPaymentIntent(PaymentIntent paymentIntent);

    void onCancelCollectPaymentMethod();

    void onFailure(TerminalException e);
}
