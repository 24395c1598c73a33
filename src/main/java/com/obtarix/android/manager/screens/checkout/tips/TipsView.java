/*
 * Shows the checkout tip step: three preset percentage buttons, a manual-amount button and a
 * no-tips button, with total and outstanding-balance rows below them. A percent choice is read
 * from the button's label and passed to the inherited addTipAmount. No tips sends the same call
 * with a value of 0. The view registers as an observer of CheckoutDetails while bound, and each
 * notification redraws the two amount rows on the UI thread. On resume or restore it asks whether
 * to keep a gratuity already on the invoice.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.main.CheckoutItem;

import java.util.Observable;

public class TipsView extends TipsBaseView implements View.OnClickListener {

    private static final String TAG = TipsView.class.getSimpleName();

    @BindView(R.id.btnTipPercent10) protected Button btnTipPercent10;
    @BindView(R.id.btnTipPercent15) protected Button btnTipPercent15;
    @BindView(R.id.btnTipPercent20) protected Button btnTipPercent20;
    @BindView(R.id.btnTipAmount) protected Button btnTipAmount;
    @BindView(R.id.btnNoTips) protected Button btnNoTips;
    @BindView(R.id.layoutBottom) protected LinearLayout layoutBottom;

    /**
     * Both rows are created by addCheckoutTotals and written by setValues. They stay null if
     * checkoutDetails() was null when the view attached.
     */
    private CheckoutItem itemTotal;
    private CheckoutItem itemOutstanding;

    public TipsView() {
        this(null);
    }

    public TipsView(Bundle args) {
        super(args);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_pos_checkout_tips;
    }

    @Override
    protected void bindViewsToIntents () {
        super.bindViewsToIntents();
        // Once registered, update() refreshes the totals. The matching deleteObserver in
        // unbindViewsToIntents stops a detached view from being notified.
        checkoutDetails().addObserver(this);
    }

    @Override
    public void onViewAttached () {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");

        // Both rows must exist before setValues runs at the end of this method, because setValues
        // writes into itemTotal and itemOutstanding.
        addCheckoutTotals();

        //Attach listeners for Tip Buttons
        btnTipPercent10.setOnClickListener(this);
        btnTipPercent15.setOnClickListener(this);
        btnTipPercent20.setOnClickListener(this);
        btnTipAmount.setOnClickListener(this);
        btnNoTips.setOnClickListener(this);

        //Set Values for total and outstanding from CheckoutDetails Observable
        setValues();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // This check runs on every resume and restore, so coming back to this screen asks again
        // while the invoice still has both a balance and a gratuity.
        checkForExistingTips();
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        checkForExistingTips();
    }

    @Override
    protected void unbindViewsToIntents() {
        super.unbindViewsToIntents();
        checkoutDetails().deleteObserver(this);
    }

    @Override
    public boolean hasOptionsMenu() { return true; }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_cancel, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the cancel action is handled. Returning false for any other item leaves it to other
        // handlers.
        switch (item.getItemId()) {
            case R.id.action_cancel:
                checkoutPayments.onMenuClose();
                break;

            default:
                return false;
        }

        return true;
    }

    //Handles click events for all button views in this view.
    @Override
    public void onClick(View v) {

        // The three percentage buttons have no case of their own. They fall through to default and
        // are told apart by their label text in checkTipBtnClick.
        switch (v.getId()) {
            case R.id.btnTipAmount:
                gotoTipsManualView();
                break;

            case R.id.btnNoTips:
                mAnalytics.trackCheckoutTips("No tips");
                // No tips is applied as a zero-percent tip through the same path, rather than
                // leaving the tip unset.
                addTipPercent(0);
                break;

            default:
                checkTipBtnClick(v);
                break;
        }
    }

    private void addCheckoutTotals() {

        // The layout is cleared first so that attaching the view again does not stack duplicate
        // rows.
        layoutBottom.removeAllViews();

        if (checkoutDetails() == null) return;

        layoutBottom.addView(getTotalItemView());
        layoutBottom.addView(getOutstandingItemView());
    }

    //Initialize and style the Total Cost view item.
    private CheckoutItem getTotalItemView() {
        return itemTotal = new CheckoutItem(getContext())
                .setLabel("Total cost:")
                .labelTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .setValueEditable(false)
                .isLabelBold();
    }

    //Initialize and style the Outstanding Balance view item.
    private CheckoutItem getOutstandingItemView() {
        return itemOutstanding = new CheckoutItem(getContext())
                .setLabel(getResources().getString(R.string.partial_payment_label))
                .setValueEditable(false)
                .isLabelBold()
                .labelTextColor(ContextCompat.getColor(getContext(), R.color.red));
    }

    //Validate click event, get the tip amount and add it to the payment.
    private void checkTipBtnClick(View v) {
        if (!(v instanceof Button)) return;

        Button button = (Button) v;
        CharSequence tipSequencePercentage = button.getText();
        String tipStringPercentage = tipSequencePercentage.toString();

        // The label must equal one of the three percentage strings, and any other text is ignored.
        // The matching label is then parsed into a float, so the string resources decide the tip
        // value.
        if (tipStringPercentage.equals(getResources().getString(R.string.tips_percent_10)) ||
                tipStringPercentage.equals(getResources().getString(R.string.tips_percent_15)) ||
                tipStringPercentage.equals(getResources().getString(R.string.tips_percent_20))) {

            float tipValue = JavaUtils.getFloatFromCurrencyString(tipStringPercentage);
            addTipPercent(tipValue);

            mAnalytics.trackCheckoutTips(tipStringPercentage);

        }
    }

    //Add a tip percentage to the payment as a tip
    private void addTipPercent (float tipPercent) {
        // Both the preset buttons and No tips end here. The value goes to addTipAmount together
        // with the PERCENT marker.
        addTipAmount(tipPercent, "PERCENT");
    }

    //Direct App flow to the Manual Screen Tip entry view.
    private void gotoTipsManualView() {
        goForward(TipsManualView.class);
    }

    //Called by Observable to refresh when CheckoutDetails is refreshed.
    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof CheckoutDetails) {
            // The refresh is posted to the UI thread because it writes to views and the notifying
            // thread is unknown here. Other observables go to the base class.
            activityHelper.runOnUiThread(this::setValues);
        } else {
            super.update(observable, arg);
        }
    }

    private void setValues () {
        Log.i(TAG, "setValues::");

        // Requires both rows to have been created by addCheckoutTotals.
        InvoiceModel invoiceModel = checkoutDetails().getInvoiceModel();

        float totalAmount = invoiceModel.getTotalamount();
        itemTotal.setValue(JavaUtils.getDollarsInString(totalAmount));

        float outstandingAmount = invoiceModel.getOutstandingamount();
        itemOutstanding.setValue(JavaUtils.getDollarsInString(outstandingAmount));
    }

    private void checkForExistingTips() {
        InvoiceModel invoiceModel = checkoutDetails().getInvoiceModel();

        float outstandingAmount = invoiceModel.getBalanceamount();
        float gratuityAmount    = invoiceModel.getGratuityamount();
        // The dialog appears only when both the balance and the gratuity are nonzero. For example,
        // a balance of 40 with a gratuity of 0 returns without asking.
        if (outstandingAmount == 0 || gratuityAmount == 0) return;

        // The existing gratuity is formatted as dollars and placed into the dialog title.
        String messageStr = getContext().getString(R.string.tips_keep_existing_dlg_title, JavaUtils.getDollarsInString(gratuityAmount));

        // The dialog receives three actions: go back, open manual tip entry, or continue to the
        // payment view.
        managerDialogs.checkForExistingTips(messageStr,
                () -> goBack(),
                () -> gotoTipsManualView(),
                this::gotoCheckoutPaymentView);
    }
}
