/*
 * Shared base for the tip screens: it injects its dependencies, fixes the orientation and title,
 * and carries the flow that saves a tip. addTipAmount builds a copy of the invoice items with a
 * gratuity line, and updateInvoice sends it. After a successful update, gotoCheckoutPaymentView
 * loads the booking's payments, and processGetPayments stores them and leaves the screen. Both
 * exits return a bundle naming this screen's class and whether a manual tip was added: false on
 * back press, true after the payments load. Invoice and payment state is read from and written to
 * the object returned by checkoutDetailsFactory.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import android.content.res.Configuration;
import android.os.Bundle;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public abstract class TipsBaseView extends BaseController {

    private static final String TAG = TipsBaseView.class.getSimpleName();

    @Inject
    protected RequestManager requestManager;
    @Inject
    protected UserDb userDb;
    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected ManagerAnalytics mAnalytics;

    @Inject
    protected CheckoutPayments checkoutPayments;

    @Inject
    protected CheckoutDetailsFactory checkoutDetailsFactory;

    public TipsBaseView() {
        this(null);
    }

    public TipsBaseView(Bundle args) {
        super(args);
        // Injection runs in the constructor, so subclass constructors can already use the injected
        // fields.
        JavaUtils.inject(this);
    }

    protected CheckoutDetails checkoutDetails() {
        // This asks the factory on every call instead of keeping a reference, so callers see
        // whatever details object the factory currently holds.
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    @Override
    public Integer getViewOrientation() {
        return Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_checkout);
    }

    @Override
    public GoBackResult onBackPressed() {
        // put in the result
        Bundle result = new Bundle();
        // These are the same keys that processGetPayments sets, but the tip flag is false because
        // no tip was saved on this path.
        result.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", getClass().getSimpleName());
        result.putBoolean("BUNDLE_MANUAL_TIP_ADDED", false);

        // continue with back pressed action
        return new GoBackResult(false, result);
    }

    protected void addTipAmount(float tipAmount, String tipsType) {
        List<InvoiceItemModel> clonedAndModifiedDeviceList = checkoutDetails().addGratuityItemOnClonedList(tipAmount, tipsType, userDb.getCurrentStaffId());

        boolean tipsEmptyForNow;
        // For a FIXED tip, an amount of 0 counts as no tip. For other types, the invoice total is
        // checked instead, so a zero total counts as empty whatever the amount.
        if (tipsType.equals("FIXED")) {
            tipsEmptyForNow = tipAmount == 0f;
        } else {
            tipsEmptyForNow = checkoutDetails().getInvoiceModel().getTotalamount() == 0f;
        }

        updateInvoice(clonedAndModifiedDeviceList, tipsEmptyForNow);
    }

    void gotoCheckoutPaymentView() {
        add2Disp(requestManager.getPayments(checkoutDetails().getBookingId())
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGetPayments, OnErrorConsumer::showError));
    }

    private void processGetPayments(PaymentsModel paymentsModel) {
        if (OnErrorConsumer.showIfError(paymentsModel)) {
            return;
        }

        // add locally to the checkoutdetails for processing further
        checkoutDetails().setPaymentsModel(paymentsModel);

        // fallback if the gift card added on the previous view
        if (checkoutPayments.isManualHierarchyActive() &&
                checkoutDetails().getGiftCertModel() != null) {
            // When the manual hierarchy is active and a gift card was added earlier, the current
            // charge amount is also recorded as the gift card charge.
            checkoutDetails().setChargeAmountForGiftCert(checkoutDetails()
                    .getChargeAmount());
        }

        // put in the result
        Bundle result = new Bundle();
        result.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", getClass().getSimpleName());
        result.putBoolean("BUNDLE_MANUAL_TIP_ADDED", true);

        goBack(result);
    }

    private void updateInvoice(List<InvoiceItemModel> clonedAndModifiedDeviceList, boolean emptyTips) {
        appHelper.showProgress();

        // This is decided before the update is sent, from the current details and whether the tip
        // is empty. It tells updateInvoiceObservable whether to go on to checkout after updating.
        boolean toCheckoutAfterUpdatingInvoice = checkoutDetails().canCheckoutNow(emptyTips);

        add2Disp(checkoutDetails().updateInvoiceObservable(clonedAndModifiedDeviceList, toCheckoutAfterUpdatingInvoice, false)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .doOnError(throwable -> appHelper.hideProgress())
                .subscribe(model -> {
                            // A model carrying an error is shown to the user and stops the flow
                            // here, so the payments are not loaded.
                            if (OnErrorConsumer.showIfError(model)) {
                                return;
                            }

                            gotoCheckoutPaymentView();
                        }, OnErrorConsumer::showError
                ));
    }
}
