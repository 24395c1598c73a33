/*
 * Works out, once at construction, which parts of the payment status panel should show and which
 * drawables to use, based on the current checkout state. The constructor stores the
 * CheckoutPayments and calls computeViewVisibilities. That method picks exactly one state method
 * by testing, in order, manual mode, feedback, the reader hierarchy with its signature sub-case,
 * and a registered reader, and falls back to manual. The two reader-based state methods first
 * apply the shared defaults in getPSVModelForReader and then override single fields. Callers read
 * the package-private int fields directly after construction.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.util.Log;
import android.view.View;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;

class PaymentStatusViewModel {
    private static final String TAG = PaymentStatusViewModel.class.getSimpleName();
    /**
     * Signature pad and divider start hidden, so any path that does not turn them on leaves them
     * GONE.
     */
    int signaturePad = View.GONE;
    int itemDividerSignature = View.GONE;
    private CheckoutPayments checkoutPayments;
    /**
     * These fields hold View visibility constants; a field that no chosen path assigns stays 0,
     * which equals View.VISIBLE.
     */
    int feedbackStatusLayout, readerStatusLayout;
    int readerStatusAdjustLayout, itemDividerAdjustLayout;
    /**
     * Both arrows start INVISIBLE; only the connected and signature paths assign them.
     */
    int imgReaderStatusLeftArrow = View.INVISIBLE;
    int imgReaderStatusBottomArrow = View.INVISIBLE;
    int txtReaderStatus, txtReaderStatusAdjust;
    /**
     * Drawable resource ids; 0 means no drawable was chosen, as on the manual path.
     */
    int paymentStatusViewDrawableResourceName;
    int imgReaderStatusDrawableResourceName;
    int imgReaderCenterDrawableResourceName;
    int connectReaderProgress;

    PaymentStatusViewModel(CheckoutPayments checkoutPayments) {
        this.checkoutPayments = checkoutPayments;
        computeViewVisibilities();
    }

    private void computeViewVisibilities() {
        Log.v(TAG, "setVisibilities::");
        // Order decides precedence: manual beats feedback and feedback beats the reader states, so
        // with manual and feedback both active the manual layout is used.
        if (checkoutPayments.isManualHierarchyActive()) {
            getPSVModelForManual();
        } else if (checkoutPayments.isFeedbackActive()) {
            getPSVModelForFeedbackActive();
        } else if (checkoutPayments.isScreenPaymentReaderHierarchyActive()) {
            // Signature state is only consulted inside the reader hierarchy.
            if (checkoutPayments.isSignatureStateActive()) {
                getPSVModelForSignRequired();
            } else {
                getPSVModelForConnected();
            }
        } else if (checkoutPayments.isReaderRegistered()) {
            // A registered reader outside the reader hierarchy gets the same connected layout.
            getPSVModelForConnected();
        } else {
            getPSVModelForManual();
        }
    }

    /**
     * Hides both layouts and sets no drawables, so the drawable fields stay 0.
     */
    private void getPSVModelForManual() {
        Log.v(TAG, "getPSVModelForManual::");
        feedbackStatusLayout = View.INVISIBLE;
        readerStatusLayout = View.INVISIBLE;
    }

    private void getPSVModelForFeedbackActive() {
        Log.v(TAG, "getPSVModelForFeedbackActive::");
        feedbackStatusLayout = View.VISIBLE;
        readerStatusLayout = View.INVISIBLE;
        paymentStatusViewDrawableResourceName = R.drawable.green_border_rounded;
    }

    private void getPSVModelForSignRequired() {
        Log.v(TAG, "getPSVModelForSignRequired::");
        // Shared reader defaults must come first so the assignments below override them; calling
        // it last would force signaturePad back to GONE.
        getPSVModelForReader();
        readerStatusAdjustLayout = View.VISIBLE;
        // Stores a visibility constant for the adjust text, hiding it while signing.
        txtReaderStatusAdjust = View.INVISIBLE;
        itemDividerAdjustLayout = View.VISIBLE;
        imgReaderStatusLeftArrow = View.GONE;
        imgReaderStatusBottomArrow = View.GONE;
        txtReaderStatus = View.VISIBLE;
        imgReaderCenterDrawableResourceName = 0; // don't set center image
        signaturePad = View.VISIBLE;
        itemDividerSignature = View.VISIBLE;
        paymentStatusViewDrawableResourceName = R.drawable.green_border_rounded;
    }

    private void getPSVModelForConnected() {
        Log.v(TAG, "getPSVModelForConnected::");
        getPSVModelForReader();
        readerStatusAdjustLayout = View.VISIBLE;
        txtReaderStatusAdjust = View.VISIBLE;
        itemDividerAdjustLayout = View.VISIBLE;
        imgReaderStatusLeftArrow = View.VISIBLE;
        imgReaderStatusBottomArrow = View.VISIBLE;
        txtReaderStatus = View.INVISIBLE;
        connectReaderProgress = View.INVISIBLE;
        imgReaderCenterDrawableResourceName = 0; // don't set center image
        // Low battery swaps in the low-battery centre image; otherwise the centre image stays 0.
        if (checkoutPayments.isBatteryLow()) {
            imgReaderCenterDrawableResourceName = R.drawable.cardflight_lowbattery;
        }
        paymentStatusViewDrawableResourceName = R.drawable.green_border_rounded;
    }

    private void getPSVModelForReader() {
        Log.v(TAG, "getPSVModelForReader::");
        feedbackStatusLayout = View.INVISIBLE;
        readerStatusLayout = View.VISIBLE;
        signaturePad = View.GONE;
        itemDividerSignature = View.GONE;
    }
}
