/*
 * Lets a cashier look up a gift certificate by code and choose how much of it to charge at
 * checkout. Any non-empty code enables search. A search sends the upper-cased code through
 * RequestManager, and the first returned certificate whose code matches, ignoring case, is stored
 * in the shared checkout details. That fills the charge amount and the balance note. Typed charge
 * amounts go into the static PartialAmount and the checkout details, and they override amounts
 * from GIFT_AMOUNT_CHANGED events until ResetGiftAmount clears them. The ignoreIteration flag
 * keeps text set by code from being read back as a typed amount.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.pos.GiftCertModel;
import com.obtarix.android.manager.models.pos.GiftCertsModel;
import com.obtarix.android.manager.models.pos.GiftCertsSearchRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

import javax.inject.Inject;

public class GiftRedeemView extends CashBaseView {

    @Inject
    protected AppHelper appHelper;
    @Inject
    protected BaseUtils baseUtils;
    @Inject
    protected DisplayHelper displayHelper;
    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected RxHelper rxHelper;

    @BindView(R.id.barcodeIcon)
    protected ImageView barcodeIcon;
    @BindView(R.id.barcode)
    protected TextInputEditText barcode;
    @BindView(R.id.lblRedemptionAmountNote)
    protected TextView lblRedemptionAmountNote;
    @BindView(R.id.txtRedemptionAmountNote)
    protected TextView txtRedemptionAmountNote;

    /**
     * Static, so one value is shared by every instance and outlives any single view. Any value not
     * above zero, such as -1, means no amount was keyed in, so setChargeAmount shows the amount it
     * is given.
     */
    private static float PartialAmount = -1; /* track the partial amount for gift */
    /**
     * True while the charge field is changed from code, so GiftCertChargeAmountWatcher skips those
     * edits instead of storing them as a keyed-in amount.
     */
    private boolean ignoreIteration;
    /**
     * Code of the last search; the barcode watcher compares it with the field text to tell whether
     * the selected certificate still matches what is typed.
     */
    private String keyedInCode;

    public GiftRedeemView(Context context) {
        this(context, null);
    }

    public GiftRedeemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftRedeemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each new view clears any amount an earlier view kept in the shared static field.
        ResetGiftAmount();
        JavaUtils.inject(this);
    }

    @Override
    protected String getLogTag() {
        return GiftRedeemView.class.getSimpleName();
    }

    @Override
    protected PaymentRole getDefaultRole() {
        return PaymentRole.GIFT;
    }

    @Override
    public void initViews() {
        super.initViews();

        crashData.crumb(getLogTag(), "onCreate");

        // Kept in disposables so the click subscription ends with the view's other subscriptions.
        disposables.add(RxView.clicks(btnRedeem).subscribe(o -> searchForGiftCerts()));

        barcode.addTextChangedListener(new JavaUtils.TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                // Search needs some text; emptying the field does not by itself drop the selected
                // certificate.
                if (s.length() <= 0)
                    btnRedeem.setEnabled(false);
                else {
                    btnRedeem.setEnabled(true);

                    String code = s.toString();
                    // Any edit that makes the text differ from the last searched code, ignoring
                    // case, drops the selected certificate. For example, after finding ab12,
                    // typing ab123 clears it, while retyping AB12 keeps it. Before any search
                    // keyedInCode is empty, so every edit clears the selection.
                    if (JavaUtils.isEmpty(keyedInCode) || !keyedInCode.equalsIgnoreCase(code)) {
                        keyedInCode = "";
                        setGiftCert(null);
                    }
                }
            }
        });

        // Shows a zero balance until a certificate is selected, or the balance of one already held
        // in the checkout details.
        setRedemptionAmountNote();

        edtGiftCertChargeAmount.addTextChangedListener(new GiftCertChargeAmountWatcher());
    }

    public void setBarcode(String barcodeStr) {
        // Runs through the barcode watcher like typed input, which enables search and drops any
        // certificate whose code differs.
        barcode.setText(barcodeStr);
    }

    @Override
    protected void processEventResponseCallback(CheckoutPaymentsEvents.CheckoutEventResult checkoutEventResult) {
        super.processEventResponseCallback(checkoutEventResult);

        if (checkoutEventResult == CheckoutPaymentsEvents.CheckoutEventResult.GIFT_AMOUNT_CHANGED) {
            // With no selected certificate, the charge shown is zero whatever amount the event
            // carries.
            if (checkoutDetails().getGiftCertModel() == null) {
                setChargeAmount(0);
                return;
            }

            // The payload is read as a Float; a null payload leaves the field unchanged.
            Float object = (Float) checkoutEventResult.getObject();
            if (object != null)
                setChargeAmount(object);
        }
    }

    void clear() {
        barcode.setText("");
        setGiftCert(null);
        // Reset before setChargeAmount(0); otherwise a positive keyed-in amount would still take
        // precedence and be shown instead of zero.
        ResetGiftAmount();
        setChargeAmount(0);
    }

    private void searchForGiftCerts() {
        appHelper.hideKeyboard();

        // Stored before the request so the barcode watcher sees the searched text as unchanged and
        // keeps the result.
        keyedInCode = barcode.getText().toString();
        if (JavaUtils.isEmpty(keyedInCode)) {
            displayHelper.showToast(R.string.gift_cert_code_empty);
            return;
        }

        // The server receives the upper-cased code, while the results are matched below ignoring
        // case.
        GiftCertsSearchRequestModel model = new GiftCertsSearchRequestModel(keyedInCode.toUpperCase());

        disposables.add(requestManager.searchGiftCertsList(model)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(certsModel -> processGiftCertsList(certsModel, keyedInCode), OnErrorConsumer::showError)
        );
    }

    private void processGiftCertsList(GiftCertsModel certsModel, String keyedInCode) {
        // When showIfError reports an error carried in the response, nothing else is changed.
        if (OnErrorConsumer.showIfError(certsModel))
            return;

        List<GiftCertModel> items = certsModel.getGiftCerts();
        if (JavaUtils.isEmpty(items)) {
            showNoGiftCertsFoundDlg();
            return;
        }

        // Only the first certificate whose code equals the searched code, ignoring case, is
        // selected; the other results are ignored.
        for (GiftCertModel giftCert : items) {
            if (giftCert.getCode().equalsIgnoreCase(keyedInCode)) {
                setGiftCert(giftCert);
                // Search stays disabled until the barcode text changes, because the barcode
                // watcher enables it again.
                btnRedeem.setEnabled(false);
                return;
            }
        }

        // If certificates came back but none match, it counts as not found and the charge field is
        // locked.
        showNoGiftCertsFoundDlg();
        edtGiftCertChargeAmount.setEnabled(false);
    }

    private void setGiftCert(GiftCertModel giftCert) {
        // Stored first because initGiftCertChargeAmount and setRedemptionAmountNote read the
        // certificate back from the checkout details. Null clears the selection, and the charge
        // field is enabled in either case.
        checkoutDetails().setGiftCertModel(giftCert);
        initGiftCertChargeAmount();
        setRedemptionAmountNote();
        edtGiftCertChargeAmount.setEnabled(true);
    }

    private void showNoGiftCertsFoundDlg() {
        managerDialogs.showInfoDialog(R.string.gift_cert_code_not_found);
    }

    private void setRedemptionAmountNote() {
        GiftCertModel giftCertModel = checkoutDetails().getGiftCertModel();
        float balance = giftCertModel != null ? giftCertModel.getBalance() : 0;
        String displayMessage = String.format(getResources().getString(R.string.gift_cert_redemption_amount_note), JavaUtils.getDollarsInString(balance));
        txtRedemptionAmountNote.setText(displayMessage);
    }

    // LOCAL SUPPORT

    private void initGiftCertChargeAmount() {
        // The starting charge is the balance the checkout details compute with the outstanding
        // limit, unless a keyed-in amount overrides it in setChargeAmount.
        setChargeAmount(checkoutDetails().getGiftCertBalanceWithOutstandingLimit());
    }

    /**
     * Public and static so other code can forget the keyed-in amount shared by all instances.
     */
    public static void ResetGiftAmount() {
        PartialAmount = -1; /* track the partial amount for gift */
    }

    private void setChargeAmount(float chargeAmount) {
        // Set first so the setText calls below are not stored by GiftCertChargeAmountWatcher as
        // user input.
        ignoreIteration = true;

        // Red when this amount would overpay according to the checkout details, purple otherwise,
        // and dark gray when no certificate is selected.
        if (checkoutDetails().getGiftCertModel() != null)
            edtGiftCertChargeAmount.setTextColor(checkoutDetails().isOverPaid(chargeAmount) ? colorRed : colorPurple);
        else
            edtGiftCertChargeAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.darkergray));

        // Example: with PartialAmount 10 and chargeAmount 40, the field shows 10 in dollar form
        // and 10 is stored as the gift charge. With PartialAmount -1 the field shows 40, and the
        // checkout details are not updated here.
        if (PartialAmount > 0) {
            // A keyed-in partial amount takes precedence over the given amount
            edtGiftCertChargeAmount.setText(JavaUtils.getDollarsInString(PartialAmount));
            checkoutDetails().setChargeAmountForGiftCert(PartialAmount);
        } else {
            edtGiftCertChargeAmount.setText(JavaUtils.getDollarsInString(chargeAmount));
        }

        ignoreIteration = false;
    }

    /**
     * Attached to the charge field in initViews; stores what the cashier types.
     */
    private class GiftCertChargeAmountWatcher extends JavaUtils.TextWatcherHelper {

        @Override
        public void afterTextChanged(Editable s) {
            if (ignoreIteration)
                return;

            ignoreIteration = true;

            String keyedInAmount = edtGiftCertChargeAmount.getText().toString();
            // Every keyed edit overwrites the shared amount. For example, typing 12.50 makes later
            // GIFT_AMOUNT_CHANGED events show 12.50 until ResetGiftAmount runs, while a parsed
            // value not above zero lets the supplied amount through again.
            PartialAmount = JavaUtils.getFloatFromCurrencyString(keyedInAmount);
            checkoutDetails().setChargeAmountForGiftCert(PartialAmount);

            ignoreIteration = false;
        }
    }
}
