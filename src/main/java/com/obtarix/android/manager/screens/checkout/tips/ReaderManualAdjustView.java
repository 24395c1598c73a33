/*
 * Screen that lets the user adjust a charge amount, reusing the tips keypad of TipsManualView.
 * When it attaches, it subscribes to checkout payment events, and an AMOUNT_CHANGED event replaces
 * the keypad value. Confirming runs the manager dialogs' overpaid and underpaid checks. Only when
 * neither check shows a dialog does it store the value as the charge amount and leave the screen.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import android.os.Bundle;
import android.util.Log;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ReaderManualAdjustView extends TipsManualView {

    private final static String TAG = ReaderManualAdjustView.class.getSimpleName();

    public ReaderManualAdjustView() {
        this(null);
    }

    public ReaderManualAdjustView(Bundle args) {
        super(args);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");

        // This runs after super.onViewAttached, which creates the views placer that setTipsResult
        // in the event callback relies on.
        connectViews();
    }

    @Override
    protected String getButtonText() {
        return getResources().getString(R.string.btn_confirm_amount);
    }

    @Override
    protected void onNext() {
        float chargeAmount = getTipsResultInFloat();

        // Each check shows its own dialog and returns true when it did so. The empty branches keep
        // the user on this screen to correct the amount.
        if (managerDialogs.showDialogIfOverPaid(chargeAmount)) {
            // nothing to do.
        } else if (managerDialogs.showDialogIfUnderPaid(chargeAmount)) {
            // nothing to do.
        } else {
            checkoutDetails().setChargeAmount(chargeAmount);
            goBack();
        }
    }

    @Override
    protected void checkForAmountBounds() {
        float result = getTipsResultInFloat();
        // This replaces the parent's tip floor: any amount under 1, or one that checkoutDetails
        // reports as overpaid, is shown in red. For example, 0.5 is always flagged.
        amountOutsideBounds = (result < 1f || checkoutDetails().isOverPaid(result));
    }

    private void connectViews() {
        Observable<CheckoutPaymentsEvents.CheckoutEventResult> eventObserver = checkoutPayments.getEventObserver(null);
        add2Disp(
                eventObserver
                        .subscribeOn(Schedulers.computation())
                        .observeOn(JavaUtils.getUiScheduler())
                        .subscribe(this::processEventResponseCallback, OnErrorConsumer::showError)
        );
    }

    private void processEventResponseCallback(CheckoutPaymentsEvents.CheckoutEventResult eventResult) {
        Log.v(TAG, "processEventResponseCallback::eventResult: " + eventResult);

        switch (eventResult) {
            case AMOUNT_CHANGED: {
                // The payload is cast to Float, and a null payload leaves the display unchanged. A
                // new value also re-runs the bounds check through setTipsResult.
                Float chargeAmount = (Float) eventResult.getObject();
                if (chargeAmount != null) {
                    String chargeAmountStr = JavaUtils.truncateDecimalZero(chargeAmount);
                    setTipsResult(chargeAmountStr);
                }
                break;
            }
            default:
                break;
        }
    }

}
