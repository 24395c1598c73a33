/*
 * Runs the checkout payment screen: a bottom block of total, tips and outstanding rows, a tip
 * picker, an editable reader charge amount, and a tabbed payment area. Clicks, tab changes and
 * signature callbacks go to the injected checkoutPayments as events. Its event stream, subscribed
 * in connectViews, comes back through processEventResponseCallback, which switches panels, button
 * text and the feedback animation. State is shared through the CheckoutDetails returned by the
 * factory, which this controller observes so that changes re-run setValues. A "PARTIAL_PAYMENT"
 * preference is also shared: the amount editor sets it, and the feedback and destroy paths clear
 * it.
 */
package com.obtarix.android.manager.screens.checkout.payments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amplitude.api.Amplitude;
import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.EmptyResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.hsfm.TextObserverEvent;
import com.obtarix.android.manager.models.payment.PaymentModel;
import com.obtarix.android.manager.models.payment.PaymentsModel;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.SendEmailRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.BaseCheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.screens.checkout.main.CheckoutItem;
import com.obtarix.android.manager.screens.checkout.paymentmodes.CashBaseView;
import com.obtarix.android.manager.screens.checkout.paymentmodes.CreditCardView;
import com.obtarix.android.manager.screens.checkout.paymentmodes.GiftRedeemView;
import com.obtarix.android.manager.screens.checkout.paymentmodes.PaymentsView;
import com.obtarix.android.manager.screens.checkout.tips.TipsManualView;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.stripeterminal.StripeTerminalManager;
import com.obtarix.android.manager.viewhelpers.CustomEditText;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;
import com.obtarix.android.manager.viewstates.pos.statemachine.ScreenEvent;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observable;

import javax.inject.Inject;

/**
 * Listens to the signature pad and forwards each callback to checkoutPayments. It also serves as
 * the click listener for the four tip buttons, but only once showTipsPanel registers it.
 */
public class CheckoutPaymentsView extends BaseController implements SignaturePad.OnSignedListener, View.OnClickListener {
    /**
     * Used only as the tag for crash breadcrumbs; the return-screen checks compare against
     * TipsManualView.TAG instead.
     */
    private static final String TAG = CheckoutPaymentsView.class.getSimpleName();
    @BindView(R.id.layoutBottom)
    protected LinearLayout layoutBottom;

    @BindView(R.id.mainBtn)
    protected Button mainBtn;

    @BindView(R.id.readerText)
    protected TextView readerText;

    @BindView(R.id.tip10Percent)
    protected TextView tip10Percent;

    @BindView(R.id.tip15Percent)
    protected TextView tip15Percent;

    @BindView(R.id.tip20Percent)
    protected TextView tip20Percent;

    @BindView(R.id.tipManual)
    protected TextView tipManual;

    @BindView(R.id.txtPaymentSecAction)
    protected TextView txtPaymentSecAction;

    @BindView(R.id.readerStatusAdjustLayout)
    protected RelativeLayout readerStatusAdjustLayout;

    @BindView(R.id.txtReaderStatusAdjust)
    protected TextView txtReaderStatusAdjust;

    @BindView(R.id.txtReaderStatusAmount)
    protected CustomEditText txtReaderStatusAmount;

    @BindView(R.id.partialPayment)
    protected TextView partialPayment;

    /**
     * Takes the place of tips_panel while work is pending; toggleTipsPanel always shows exactly
     * one of the two.
     */
    @BindView(R.id.connectionProgress)
    protected ProgressBar connectionProgress;

    /**
     * The three rows are built by addCheckoutTotals during processInitialState in onViewResume.
     * setUiValues and processGetPayments dereference them, so those calls must come after that
     * step.
     */
    private CheckoutItem itemTotal;

    private CheckoutItem itemTips;

    private CheckoutItem itemOutstanding;

    @BindView(R.id.tips_panel)
    protected RelativeLayout tips_panel;

    @BindView(R.id.paym)
    protected PaymentsView paymentsView;

    /**
     * Matched by exact string equality against the reader text event; only this value makes the
     * progress bar visible.
     */
    private static final String READER_CONN_STATUS_CONNECTING = "Connecting to card reader";
    private SignaturePad signaturePad;

    @Inject
    protected RequestManager requestManager;

    @Inject
    protected UserDb userDb;

    @Inject
    protected BookingService bookingService;

    @Inject
    protected JavaPrefs prefs;

    @Inject
    protected OrgInfoDb orgInfoDb;

    @Inject
    protected  CheckoutPayments checkoutPayments;

    @Inject
    protected CheckoutPaymentsEvents checkoutPaymentsEvents;

    @Inject
    protected ManagerDialogs managerDialogs;

    @Inject
    protected ManagerAnalytics mAnalytics;

    @Inject
    protected CheckoutDetailsFactory checkoutDetailsFactory;

    /**
     * Delegates with a null bundle, so any bundle lookup relies on the base controller's handling
     * of absent args.
     */
    public CheckoutPaymentsView() {
        this(null);
    }

    public CheckoutPaymentsView(Bundle args) {
        super(args);
        // Injection runs right after super, so every @Inject field is filled before any lifecycle
        // or binding callback uses it.
        JavaUtils.inject(this);
    }

    /**
     * Looked up from the factory on every call; the controller never caches the details instance.
     */
    private CheckoutDetails checkoutDetails() {
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();
        // Registers this controller so update() refreshes the values whenever the details notify.
        // unbindViewsToIntents removes it, keeping registration tied to the binding lifetime.
        checkoutDetails().addObserver(this);
        // Each subscription is handed to add2Disp so the base controller can dispose of it. The
        // secondary action and main button only raise events; checkoutPayments decides what they
        // do.
        add2Disp(RxView.clicks(txtPaymentSecAction)
                .subscribe(_void -> checkoutPayments.onEvent(CheckoutPaymentsEvents.CheckoutEvent.SEC_ACTION_CLICK)));
        add2Disp(RxView.clicks(mainBtn)
                .subscribe(_void -> checkoutPayments.onEvent(CheckoutPaymentsEvents.CheckoutEvent.MAIN_BTN_CLICK)));
        add2Disp(RxView.clicks(txtReaderStatusAdjust).subscribe(_void -> onReaderStatusAdjustClick()));
        // The selected page index is mapped to a manual payment event in onPaymentTabSelected.
        paymentsView.addOnTabChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPaymentTabSelected(position);
            }
        });
    }

    @Override
    protected void onActivityResumed() {
        super.onActivityResumed();
        // Enters the payment context on activity resume and exits it on pause. onViewRestore and
        // onViewPause repeat the same pair for the view lifecycle.
        checkoutPayments.enterPaymentContext();
    }

    @Override
    protected void onActivityPaused() {
        super.onActivityPaused();
        checkoutPayments.exitPaymentContext();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        Amplitude.getInstance().logEvent(getContext().getString(R.string.amp_checkout_review_completed));
        // Stops the keyboard from resizing the layout while the amount field is being edited;
        // onViewDestroy resets the mode.
        baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        checkoutPayments.enterPaymentScreen();
        // Builds the rows before the provider check below, because any event it triggers can lead
        // to setUiValues, which needs those rows.
        processInitialState();
        // The gift tab is shown first only when a payments provider is set, isStripePaymentExist
        // is false, and the provider matches the literal compared here (ignoring case).
        if (JavaUtils.isNotEmpty(orgInfoDb.getServiceprovider().getPaymentsprovider())) {
            if (!checkoutDetails().isStripePaymentExist() &&
                    orgInfoDb.getServiceprovider().getPaymentsprovider().equalsIgnoreCase("square"))
                checkoutPayments.fire(ScreenEvent.ON_SHOW_MANUAL_GIFT);
        }
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        checkoutPayments.enterPaymentContext();
        baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Handles a return from the manual tip screen, which is signalled through bundle flags.
        checkTipAmount();
        // A barcode passed back in the bundle under this key is forwarded to the payments view; an
        // empty or absent value is ignored.
        String barcode = getBundle().getString("BUNDLE_PARAM_BARCODE");
        if (JavaUtils.isNotEmpty(barcode)) paymentsView.setBarcode(barcode);
    }

    @Override
    protected void onViewPause() {
        super.onViewPause();
        checkoutPayments.exitPaymentContext();
    }

    @Override
    protected void unbindViewsToIntents() {
        super.unbindViewsToIntents();
        checkoutDetails().deleteObserver(this);
    }

    @Override
    protected void onViewDestroy() {
        super.onViewDestroy();
        // Clears the partial flag so the next checkout does not start with the partial label
        // showing.
        prefs.put("PARTIAL_PAYMENT", false);
        checkoutPayments.exitPaymentScreen();
        baseUtils.resetSoftInputMode();
        paymentsView.exitViews();
        // Drops the gift certificate so it does not carry over to a later checkout using the same
        // details.
        checkoutDetails().setGiftCertModel(null);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_checkout);
    }

    @Override
    public Integer getViewOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // While signing, the menu offers clearing the pad; in every other state it offers cancel.
        if (checkoutPayments.isSignatureStateActive()) {
            inflater.inflate(R.menu.menu_clear, menu);
        } else {
            inflater.inflate(R.menu.menu_cancel, menu);
        }
    }

    @Override
    public boolean setCustomActionBarUpCaret(ActionBar actionBar) {
        // Both branches replace the up caret after a 300 ms delay and return true to say the caret
        // was handled. In feedback state, tapping the custom view opens the invoice. While
        // signing, the same layout is used with its text blanked, so there is no visible action.
        if (checkoutPayments.isFeedbackActive()) {
             baseUtils.postDelayed(() -> {
                View customNavView = inflater.inflate(R.layout.action_bar_left_custom_text, null);
                customNavView.setOnClickListener(_view -> viewInvoicePdf());
                actionBar.setCustomView(customNavView);
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            }, 300);
            return true;
        } else if (checkoutPayments.isSignatureStateActive()) {
            baseUtils.postDelayed(() -> {
                LinearLayout customNavView = (LinearLayout) inflater.inflate(R.layout.action_bar_left_custom_text, null);
                TextView txtLeft = customNavView.findViewById(R.id.txtMenuLeft);
                txtLeft.setText("");
                actionBar.setCustomView(customNavView);
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            }, 300);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel:
                // Cancel lets checkoutPayments handle the close, then empties its list of card
                // readers.
                checkoutPayments.onMenuClose();
                checkoutPayments.clearStripeTerminalReadersList();
                return true;
            case R.id.action_clear:
                signaturePad.clear();
                return true;
        }
        return false;
    }

    @Override
    public GoBackResult onBackPressed() {
        // In feedback state, back closes the flow. While signing, back is consumed and nothing
        // happens. Otherwise navigation proceeds with a bundle naming this class as the screen
        // being returned from.
        if (checkoutPayments.isFeedbackActive()) {
            checkoutPayments.closeCheckoutFlow(false);
            return new GoBackResult(true);
        } else if (checkoutPayments.isSignatureStateActive()) {
            return new GoBackResult(true);
        } else {
            Bundle args = new Bundle();
            args.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", getClass().getSimpleName());
            return new GoBackResult(false, args);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_pos_checkout_payments;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tip10Percent:
            case R.id.tip15Percent:
            case R.id.tip20Percent:
                TextView btn = (TextView) v;
                // The label text is parsed as the tip value and sent as a PERCENT amount.
                // updateTipsButton later matches a stored percent of 10, 15 or 20 to highlight the
                // right button.
                float amount = JavaUtils.getFloatFromCurrencyString(btn.getText().toString());
                // updateTipView returns false when the tapped button was already selected. In that
                // case the tip is removed by sending 0 as FIXED instead of applying the percent.
                if (updateTipView(btn)) addTipAmount(amount, "PERCENT");
                else addTipAmount(0.0f, "FIXED");
                // Analytics
                mAnalytics.trackCheckoutTips(btn.getText().toString());
                break;
            case R.id.tipManual:
                // White text marks the manual button as selected. Tapping it then clears the tip;
                // tapping it while unselected opens the manual tip screen.
                if (tipManual.getTextColors().getDefaultColor() == getResources().getColor(R.color.white)) {
                    updateTipView(tipManual);
                    addTipAmount(0.0f, "FIXED");
                } else {
                    gotoTipsManualView();
                }
                // Analytics
                mAnalytics.trackCheckoutTips(((TextView)v).getText().toString());
                break;
        }
    }


    /**
     * Selection lives only in text colour: white means selected. If the view is selected, only
     * that view is turned back to purple and the method returns false. Otherwise all four buttons
     * are reset to purple outlines, this one is filled, and it returns true, so at most one button
     * shows as selected.
     */
    private Boolean updateTipView(TextView tipView) {
        if (tipView.getTextColors().getDefaultColor() == getResources().getColor(R.color.white)) {
            tipView.setTextColor(getContext().getResources().getColor(R.color.purple));
            tipView.setBackground(getContext().getDrawable(R.drawable.purple_border_oval));
            return false;
        } else {
            tip10Percent.setTextColor(getContext().getResources().getColor(R.color.purple));
            tip10Percent.setBackground(getContext().getDrawable(R.drawable.purple_border_oval));
            tip15Percent.setTextColor(getContext().getResources().getColor(R.color.purple));
            tip15Percent.setBackground(getContext().getDrawable(R.drawable.purple_border_oval));
            tip20Percent.setTextColor(getContext().getResources().getColor(R.color.purple));
            tip20Percent.setBackground(getContext().getDrawable(R.drawable.purple_border_oval));
            tipManual.setTextColor(getContext().getResources().getColor(R.color.purple));
            tipManual.setBackground(getContext().getDrawable(R.drawable.purple_border_oval));
            tipView.setBackground(getContext().getDrawable(R.drawable.bg_purple_oval));
            tipView.setTextColor(getContext().getResources().getColor(R.color.white));
            return true;
        }
    }

    private void gotoTipsManualView() {
        goForward(TipsManualView.class);
    }

    /**
     * Builds a cloned item list with the gratuity for the current staff member. For FIXED,
     * noTipsAdded is true when the amount is 0; for PERCENT, it is true when the invoice total is
     * 0. Example: deselecting 15% calls (0, "FIXED"), which gives true; choosing 10% on a 40.00
     * total gives false.
     */
    private void addTipAmount(final float tipAmount, String amountType) {
       updateInvoice(checkoutDetails().addGratuityItemOnClonedList(tipAmount, amountType, userDb.getCurrentStaffId()), amountType.equals("FIXED") ? tipAmount == 0f : checkoutDetails().getInvoiceModel().getTotalamount() == 0f);
    }

    /**
     * The progress tint is purple in the manual and feedback hierarchies and green otherwise. The
     * tips panel is hidden during the update and comes back on an error model or stream error.
     */
    private void updateInvoice(List<InvoiceItemModel> itemModel, boolean noTipsAdded) {
        if (checkoutPayments.isManualHierarchyActive() || checkoutPayments.isFeedbackActive()) {
            connectionProgress.setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(R.color.purple)));
            connectionProgress.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        } else {
            connectionProgress.setIndeterminateTintList(ColorStateList.valueOf(getResources().getColor(R.color.green_checkout)));
            connectionProgress.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        }
        toggleTipsPanel(false);
        // canCheckoutNow turns the no-tips flag into the isCheckout argument of the invoice
        // update.
        boolean isCheckout = checkoutDetails().canCheckoutNow(noTipsAdded);
        add2Disp(checkoutDetails().updateInvoiceObservable(itemModel, isCheckout, false)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .doOnError(t -> toggleTipsPanel(true))
                .subscribe(invModel -> {
                    // An error model is shown and the panel restored. On success in reader mode,
                    // the main button shows "Updating tips", and the payment list is reloaded so
                    // the rows and the reader charge reflect the new gratuity.
                    if (OnErrorConsumer.showIfError(invModel)) {
                        toggleTipsPanel(true);
                        return;
                    }
                    if(checkoutPayments.isScreenPaymentReaderHierarchyActive()) checkoutPaymentsEvents.triggerTextChangeMainBtn("Updating tips", true);
                    updatePaymentsData();
                }, OnErrorConsumer::showError));
    }

    /**
     * Refetches payments for the booking so processGetPayments can refresh the rows and the
     * charge.
     */
    private void updatePaymentsData() {
        add2Disp(requestManager.getPayments(checkoutDetails().getBookingId())
                .compose(rxHelper.applySchedulers(false))
                .subscribe(this::processGetPayments, OnErrorConsumer::showError));
    }

    private void processGetPayments(PaymentsModel paymentsModel) {
        if (OnErrorConsumer.showIfError(paymentsModel)) {
            return;
        }
        // Stores the new payments, then refreshes the tips and outstanding rows from the updated
        // invoice and checkoutPayments; the total row is left as is.
        checkoutDetails().setPaymentsModel(paymentsModel);
        itemTips.setValue(JavaUtils.getDollarsInString(checkoutDetails().getInvoiceModel().getGratuityamount()));
        itemOutstanding.setValue(JavaUtils.getDollarsInString(checkoutPayments.getOutstandingValueText()))
                .setLabel(getOutstandingLabelText())
                .labelTextColor(getOutstandingItemTextColor());
        // When the charge is not partial and the reader hierarchy is active, the new amount is
        // pushed to the reader and the panel stays hidden here. In all other cases the tips panel
        // is shown again.
        if (!(prefs.get("PARTIAL_PAYMENT", false)) && checkoutPayments.isScreenPaymentReaderHierarchyActive()) {
            checkoutPayments.updateChargeAmountToStripeReader();
        } else {
            toggleTipsPanel(true);
        }
        // In the manual hierarchy, an attached gift certificate is given the current charge
        // amount, and the tips panel is shown.
        if(checkoutPayments.isManualHierarchyActive()) {
            if(checkoutDetails().getGiftCertModel() != null) {
                checkoutDetails().setChargeAmountForGiftCert(checkoutDetails().getChargeAmount());
            }
            toggleTipsPanel(true);
        }

    }

    /**
     * Runs only when the bundle names TipsManualView as the return screen and the manual-tip flag
     * is true. The manual button's look is toggled, and in reader mode the panel is hidden while
     * the new charge is pushed to the reader.
     */
    private void checkTipAmount() {
        String fromScreen = getBundle().getString("BUNDLE_PARAM_RETURN_FROM_SCREEN");
        boolean manualTipAdded = getBundle().getBoolean("BUNDLE_MANUAL_TIP_ADDED");
        if (fromScreen != null && TipsManualView.TAG.equals((getBundle().getString("BUNDLE_PARAM_RETURN_FROM_SCREEN"))) && manualTipAdded) {
            updateTipView(tipManual);
            if (checkoutPayments.isScreenPaymentReaderHierarchyActive()) {
                toggleTipsPanel(false);
                checkoutPayments.updateChargeAmountToStripeReader();
            }
        }
    }

    /**
     * isAdjustClicked is true from an Adjust tap until the first edit. ignoreIteration blocks the
     * watcher from re-entering when it calls setText. previousText holds the text from before each
     * change.
     */
    private boolean isAdjustClicked = false;
    private boolean ignoreIteration = false;
    private String previousText;
    /**
     * Keeps the current watcher so the next Adjust tap can remove it first; without this, repeated
     * taps would stack watchers.
     */
    private TextWatcher amountWatcher;

    /**
     * Unlocks the amount field for editing, disables the secondary action and Adjust link until
     * editing ends, and wires the back key, text watcher and Done action.
     */
    private void onReaderStatusAdjustClick() {
        isAdjustClicked = true;
        txtPaymentSecAction.setTextColor(getContext().getResources().getColor(R.color.purple));
        txtPaymentSecAction.setEnabled(false);
        baseUtils.setBackground(readerStatusAdjustLayout, R.drawable.white_border_rounded);
        txtReaderStatusAmount.setEnabled(true);
        txtReaderStatusAmount.setFocusableInTouchMode(true);
        txtReaderStatusAmount.requestFocus();
        txtReaderStatusAmount.setSelection(txtReaderStatusAmount.getText().length());
        // The back key commits the typed amount as Done does, but does not touch the tips panel.
        txtReaderStatusAmount.backKeyListener = () -> {
            crashData.crumb(TAG, "back key pressed");
            updateChargeAmount();
            txtReaderStatusAdjust.setEnabled(true);
            txtReaderStatusAdjust.setTextColor(getContext().getResources().getColor(R.color.green_checkout));
            txtPaymentSecAction.setEnabled(true);
            txtPaymentSecAction.setTextColor(getContext().getResources().getColor(R.color.purple));
            txtReaderStatusAmount.setKeyBoardHidden(true);
        };
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // setText inside this callback fires the watcher again, so the flag turns those
                // nested calls into no-ops, except in the branch that clears it on purpose.
                if (!ignoreIteration) {
                    ignoreIteration = true;
                    // Clearing the field rewrites it to "0" in red and shows the partial label.
                    if (s.toString().isEmpty()) {
                        partialPayment.setVisibility(View.VISIBLE);
                        txtReaderStatusAmount.setText("0");
                        txtReaderStatusAmount.setTextColor(getContext().getResources().getColor(R.color.red_dull_btn));
                    } else {
                        // Typing over a lone "0": the guard is cleared so the setText below is
                        // processed again as a normal edit. Example: "0" plus "5" typed after it
                        // gives "05", which becomes "5"; the nested pass parses 5 and runs the
                        // overpaid check. "0." is kept, and "50" (typed before the 0) is cut to
                        // "5".
                        if (previousText.equals("0")) {
                            partialPayment.setVisibility(View.VISIBLE);
                            ignoreIteration = false;
                            if (s.toString().equals("0.")) {
                                txtReaderStatusAmount.setText(s.toString());
                            } else if (s.toString().charAt(0) == '0') {
                                txtReaderStatusAmount.setText(s.toString().substring(1));
                            } else {
                                txtReaderStatusAmount.setText(s.toString().substring(0, s.toString().length() - 1));
                            }
                        } else {
                            try {
                                // The first key after Adjust replaces the prefilled amount with
                                // just the last character. Example: "42.50" plus "7" becomes "7".
                                // The nested watcher call is skipped because ignoreIteration is
                                // still true, so no overpaid check runs for it.
                                if(isAdjustClicked) {
                                    String numberString = txtReaderStatusAmount.getText().toString().substring(txtReaderStatusAmount.getText().toString().length() - 1);
                                    isAdjustClicked = false;
                                    txtReaderStatusAmount.setText(numberString);
                                } else {
                                    String numberString = txtReaderStatusAmount.getText().toString();
                                    // Later edits parse the whole field and compare it with the
                                    // outstanding amount.
                                    checkIfOverPaidError(Float.parseFloat(numberString));
                                }
                            } catch (NumberFormatException ex) {
                                // A parse failure only leaves a breadcrumb and rewrites the same
                                // text; the cursor is then moved to the end below.
                                crashData.crumb(TAG, "number format exception");
                                txtReaderStatusAmount.setText(s.toString());
                            }
                        }
                        txtReaderStatusAmount.setTextColor(getContext().getResources().getColor(R.color.green_checkout));
                        txtReaderStatusAmount.setSelection(txtReaderStatusAmount.getText().length());
                    }
                    ignoreIteration = false;
                }
            }

        };
        // Removes the watcher from any earlier Adjust tap before adding the new one, so only one
        // watcher is ever attached.
        txtReaderStatusAmount.removeTextChangedListener(amountWatcher);
        amountWatcher = textWatcher;
        txtReaderStatusAmount.addTextChangedListener(textWatcher);

        // Done shows the tips panel if tips are enabled (otherwise hides it), commits the amount
        // to the reader, hides the keyboard and re-enables the secondary action.
        txtReaderStatusAmount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Show the tips panel
                if (checkoutDetails().isTipsEnabled())
                    toggleTipsPanel(true);
                else
                    tips_panel.setVisibility(View.GONE);
                updateChargeAmount();
                appHelper.hideKeyboard();
                txtReaderStatusAmount.setKeyBoardHidden(true);
                txtPaymentSecAction.setEnabled(true);
                txtPaymentSecAction.setTextColor(getContext().getResources().getColor(R.color.purple));
                return true;
            }
            return false;
        });
        appHelper.showKeyboard(txtReaderStatusAmount);
        txtReaderStatusAdjust.setEnabled(false);
        txtReaderStatusAdjust.setTextColor(getContext().getResources().getColor(R.color.green_checkout_alpha));
        txtReaderStatusAmount.setKeyBoardHidden(false);
    }

    /**
     * Compares the typed amount with the invoice's outstanding amount. Example with 50.00
     * outstanding: 60 resets the field to the current charge amount, shown red with a dialog; 20
     * sets the partial flag and shows the label; exactly 50 clears the flag.
     */
    private void checkIfOverPaidError(Float amount) {
        if (amount > checkoutDetails().getInvoiceModel().getOutstandingamount()) {
            partialPayment.setVisibility(View.INVISIBLE);
            prefs.put("PARTIAL_PAYMENT", false);
            txtReaderStatusAmount.setTextColor(getContext().getResources().getColor(R.color.red_dull_btn));
            txtReaderStatusAmount.setText(String.format("%.2f",  checkoutDetails().getChargeAmount()));
            managerDialogs.onAdjustAmountOverPaid();
            txtReaderStatusAdjust.setEnabled(true);
            txtReaderStatusAdjust.setTextColor(getContext().getResources().getColor(R.color.green_checkout));
            appHelper.hideKeyboard();
        } else if (amount < checkoutDetails().getInvoiceModel().getOutstandingamount()) {
            partialPayment.setVisibility(View.VISIBLE);
            prefs.put("PARTIAL_PAYMENT", true);
            txtReaderStatusAmount.setTextColor(getContext().getResources().getColor(R.color.green_checkout));
        } else {
            prefs.put("PARTIAL_PAYMENT", false);
            partialPayment.setVisibility(View.INVISIBLE);
        }
    }

    private void updateChargeAmount() {
        // Parses the field, stores it as the charge amount, and pushes it to the reader. The field
        // is then rewritten with two decimals using the default locale, so 12.5 becomes "12.50".
        float amount = JavaUtils.getFloatFromCurrencyString(txtReaderStatusAmount.getText().toString());
        checkoutDetails().setChargeAmount(amount);
        checkoutPayments.updateChargeAmountToStripeReader();
        txtReaderStatusAmount.setText(String.format("%.2f",  checkoutDetails().getChargeAmount()));
    }

    /**
     * Showing the panel hides the progress bar and plays the enter animation; hiding it shows the
     * progress bar instead.
     */
    private void toggleTipsPanel(Boolean show) {
        if (show) {
            connectionProgress.setVisibility(View.GONE);
            tips_panel.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tips_panel_enter);
            tips_panel.startAnimation(animation);
        } else {
            tips_panel.setVisibility(View.GONE);
            connectionProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The rows must exist before setValues fills them and before connectViews starts delivering
     * events that use them.
     */
    private void processInitialState() {
        addCheckoutTotals();
        setValues();
        connectViews();
    }

    /**
     * Page 2 is gift, page 1 is cash, and any other index, including 0, is card.
     */
    private void onPaymentTabSelected(int position) {
        if (position == 2) {
            checkoutPayments.fire(ScreenEvent.ON_SHOW_MANUAL_GIFT);
        } else if (position == 1) {
            checkoutPayments.fire(ScreenEvent.ON_SHOW_MANUAL_CASH);
        } else {
            checkoutPayments.fire(ScreenEvent.ON_SHOW_MANUAL_CARD);
        }
    }

    /**
     * Old rows are removed before the null check, so with no details the block stays empty and the
     * row fields keep their earlier values.
     */
    private void addCheckoutTotals() {
        layoutBottom.removeAllViews();
        if(checkoutDetails() == null) return;
        layoutBottom.addView(getTotalItemView());
        layoutBottom.addView(getTipsItemView());
        layoutBottom.addView(getOutstandingItemView());
    }

    /**
     * Also assigns itemTotal, which later refreshes write to; the other two builders assign their
     * fields the same way.
     */
    private CheckoutItem getTotalItemView() {
        return itemTotal = new CheckoutItem(getContext())
                .setLabel("Total cost:")
                .labelTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .setValueEditable(false)
                .isLabelBold();
    }

    private CheckoutItem getTipsItemView() {
        return itemTips = new CheckoutItem(getContext()).setLabel("Tips:")
                .setValueEditable(false);
    }

    private CheckoutItem getOutstandingItemView() {
        return itemOutstanding = new CheckoutItem(getContext())
                .setLabel(getContext().getString(R.string.partial_payment_label))
                .setValueEditable(false)
                .isLabelBold()
                .labelTextColor(getOutstandingItemTextColor())
                .hideDivider();
    }

    /**
     * checkoutPayments supplies a colour resource id, which is resolved to a colour here.
     */
    private int getOutstandingItemTextColor() {
        return ContextCompat.getColor(getContext(), checkoutPayments.getOutstandingItemTextColor());
    }

    /**
     * The event stream is built around paymentsView, subscribed on the IO scheduler and delivered
     * on the UI thread, because the callback changes views.
     */
    private void connectViews() {
        add2Disp(checkoutPayments.getEventObserver(paymentsView)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::processEventResponseCallback, OnErrorConsumer::showError));
    }

    private void viewInvoicePdf() {
        goForward(InvoiceView.class);
    }


    /**
     * Loads the booking to prefill the email dialog with the customer's address; the address the
     * user confirms is passed to sendInvoiceByEmail.
     */
    private void shareInvoicePdf() {
        add2Disp(bookingService.getBookingFromDb(checkoutDetails().getBookingId())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(model -> {
                    if (OnErrorConsumer.showIfError(model)) return;
                    managerDialogs.showSendEmailDlg(model.getEmail(), R.string.pos_dlg_share_invoice_by_email_title, this::sendInvoiceByEmail);
                }, OnErrorConsumer::showError));
    }

    private void sendInvoiceByEmail(String emailAddress) {
        SendEmailRequestModel emailRequest = new SendEmailRequestModel();
        emailRequest.setEmailaddress(emailAddress);
        // The request is addressed by the invoice key from the current details.
        add2Disp(requestManager.shareInvoice(checkoutDetails().getInvoiceModel().getKey(), emailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(model -> processSendInvoiceByEmail(model, emailAddress), OnErrorConsumer::showError));
    }

    /**
     * The toast and share analytics run only when the response carries no error.
     */
    private void processSendInvoiceByEmail(EmptyResponse emptyResponse, String emailAddress) {
        if (OnErrorConsumer.showIfError(emptyResponse)) {
            return;
        }
        displayHelper.showToast(R.string.pos_dlg_email_sent);
        mAnalytics.trackInvoiceDocUsage("Button", "Share", emailAddress);
    }

    /**
     * An empty text is ignored. The manual and feedback hierarchies use the standard button but
     * skip "Updating tips"; the reader hierarchy uses the pill text. In either case, the
     * process-payment text hides the tips panel and the secondary action.
     */
    private void onMainBtnTxtChange(TextObserverEvent params) {
        String text = params.text();
        if (JavaUtils.isNotEmpty(text)) {
            //manual payment, updating text should be as it happens in screen hierarchy
            if (checkoutPayments.isManualHierarchyActive() || checkoutPayments.isFeedbackActive()) {
                if (!text.equals("Updating tips")) showMainBtn(params);
            } else if (checkoutPayments.isScreenPaymentReaderHierarchyActive()) {
                //card reader, main button should appear as pill
                showPillBtn(params, 1.0f);
            }
            if(text.equals(getContext().getString(R.string.reader_process_payment))) {
                toggleTipsPanel(false);
                txtPaymentSecAction.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showMainBtn(TextObserverEvent params) {
        mainBtn.setVisibility(View.VISIBLE);
        readerText.setVisibility(View.GONE);
        // A null flag leaves the enabled state as it was, and an empty text leaves the label as it
        // was.
        if (params.aBoolean() != null) {
            mainBtn.setEnabled(params.aBoolean());
        }
        if (JavaUtils.isNotEmpty(params.text())) {
            mainBtn.setText(params.text());
        }
    }

    private void showPillBtn(TextObserverEvent params, float alpha) {
        mainBtn.setVisibility(View.GONE);
        readerText.setVisibility(View.VISIBLE);
        readerText.setAlpha(alpha);
        readerText.setText(params.text());
        // After returning from the manual tip screen, the reader's pay prompt brings back the tips
        // panel that checkTipAmount hid during the reader update.
        if(getBundle().getString("BUNDLE_PARAM_RETURN_FROM_SCREEN") != null && TipsManualView.TAG.equals((getBundle().getString("BUNDLE_PARAM_RETURN_FROM_SCREEN")))
                && params.text().equals(getContext().getString(R.string.reader_pay))) {
            toggleTipsPanel(true);
        }
    }

    private void onSecActionBtnTxtChange(TextObserverEvent params) {
        crashData.crumb(TAG,"onSecActionBtnTxtChange::params: " + params);
        // A null flag leaves visibility unchanged; false hides the action completely instead of
        // making it invisible.
        if (params.aBoolean() != null) {
            if (params.aBoolean()) baseUtils.setVisibility(txtPaymentSecAction,params.aBoolean());
            else txtPaymentSecAction.setVisibility(View.GONE);
        }

        if (JavaUtils.isNotEmpty(params.text())) {
            txtPaymentSecAction.setText(params.text());
        }
    }

    /**
     * Each result is handled on the UI thread, as set up in connectViews. Several cases share
     * steps through the fall-through below.
     */
    private void processEventResponseCallback(CheckoutPaymentsEvents.CheckoutEventResult eventResult) {
        crashData.crumb(TAG, "processEventResponseCallback::eventResult: " + eventResult);
        switch (eventResult) {
            case UPDATE:
                updatePayments(checkoutDetails().getPaymentsModel());
                break;
            case REST_ERROR:
                OnErrorConsumer.showError(eventResult.getRestError());
                break;
            case VIEW_INVOICE:
                viewInvoicePdf();
                break;
            case SHARE_INVOICE:
                shareInvoicePdf();
                break;
            case GOTO_APPT_DETAILS:
                checkoutPayments.closeCheckoutFlow(false);
                break;
            case SEND_SIGNATURE:
                appHelper.showProgress();
                checkoutPayments.attachSignature(signaturePad.getSignatureBitmap());
                signaturePad.clear();
                break;
            case UPDATE_SEC_ACTION_TEXT:
                onSecActionBtnTxtChange((TextObserverEvent) eventResult.getObject());
                break;
            case UPDATE_BTN_TEXT:
                onMainBtnTxtChange((TextObserverEvent) eventResult.getObject());
                break;
            case UPDATE_READER_TEXT:
                //On Manual flow we are not showing Connecting to card reader
                if (!checkoutPayments.isManualHierarchyActive()) {
                    String readerConnStatus = ((TextObserverEvent) eventResult.getObject()).text();
                    if (readerConnStatus != null) {
                        if (readerConnStatus.equals(READER_CONN_STATUS_CONNECTING))
                            connectionProgress.setVisibility(View.VISIBLE);
                        else
                            connectionProgress.setVisibility(View.GONE);
                    }
                }
                break;
            // There is no break, so READER_DEFAULT connects the reader and then also runs the
            // cash/gift step and the display step. Cash and gift run the display step too; only
            // UPDATE_READER_DISPLAY skips straight to it.
            case READER_DEFAULT:
                checkoutPayments.connectReader();
            case MANUAL_PAYMENT_CASH:
            case MANUAL_PAYMENT_GIFT:
                connectionProgress.setVisibility(View.GONE);
            case UPDATE_READER_DISPLAY:
                txtPaymentSecAction.setVisibility(View.VISIBLE);
                // When isStripePaymentExist is false and the provider matches the literal, tips
                // are hidden; otherwise showTipsPanel applies its own conditions.
                if (!checkoutDetails().isStripePaymentExist() && "square".equalsIgnoreCase(orgInfoDb.getServiceprovider().getPaymentsprovider())) {
                    tips_panel.setVisibility(View.GONE);
                    connectionProgress.setVisibility(View.GONE);
                } else {
                    showTipsPanel();
                }
                activityHelper.invalidateOptionsMenu();
                setValues();
                setUiValues();
                break;
            case MANUAL_PAYMENT_CARD:
                connectionProgress.setVisibility(View.GONE);
                // Tips are offered only once card details are captured or the card form reports
                // them as filled.
                if (checkoutDetails().getCardStatus() == BaseCheckoutDetails.CardStatus.CARD_DETAILS_CAPTURED || paymentsView.isCardDetailsFilled(false)) {
                    showTipsPanel();
                } else {
                    tips_panel.setVisibility(View.GONE);
                    connectionProgress.setVisibility(View.GONE);
                }
                activityHelper.invalidateOptionsMenu();
                setValues();
                setUiValues();
                break;
            case GIFT_AMOUNT_CHANGED:
            case SHOW_TIPS:
                showTipsPanel();
                break;
            // All three outcomes clear the gift certificate, gift charge, cash and gift amounts,
            // and the partial flag. They then hide both panels, play the status animation for this
            // result, and refresh the menu, title and values.
            case FEEDBACK_PAYMENT_SUCCESSFUL:
            case FEEDBACK_PAYMENT_REFUNDED:
            case FEEDBACK_CHECKOUT_COMPLETED:
                checkoutDetails().setGiftCertModel(null);
                checkoutDetails().setChargeAmountForGiftCert(0.0f);
                CashBaseView.ResetPartialAmount();
                GiftRedeemView.ResetGiftAmount();
                prefs.put("PARTIAL_PAYMENT", false);
                tips_panel.setVisibility(View.GONE);
                connectionProgress.setVisibility(View.GONE);
                paymentsView.getPaymentStatusView().prepareForAnimation();
                paymentsView.getPaymentStatusView().animateToFeedbackStatusView(eventResult);
                activityHelper.invalidateOptionsMenu();
                invalidatePageTitle();
                setValues();
                setUiValues();
                break;
            default:
                break;
        }
    }

    private void initPaymentView() {
        // A stored card is shown if one exists; otherwise the customer name is shown.
        PaymentModel.Card card = checkoutDetails().getCardDetails();
        if (card == null) {
            paymentsView.setCustomerName(checkoutDetails().getCustomerName());
        } else {
            paymentsView.setCardDetails(card);
        }
    }

    private void setUiValues() {
        // Relies on the rows created in addCheckoutTotals; the values are formatted as dollar
        // strings.
        InvoiceModel model = checkoutDetails().getInvoiceModel();
        itemTotal.setValue(JavaUtils.getDollarsInString(model.getTotalamount()));
        itemTips.setValue(JavaUtils.getDollarsInString(model.getGratuityamount()));
        itemOutstanding.setValue(JavaUtils.getDollarsInString(checkoutPayments.getOutstandingValueText()))
                .setLabel(getOutstandingLabelText())
                .labelTextColor(getOutstandingItemTextColor());
    }

    private String getOutstandingLabelText() {
        return checkoutPayments.getOutstandingLabelText();
    }

    private void showTipsPanel() {
        // Returns early when the panel is already visible, so listeners and highlights are set up
        // only once per showing.
        if (tips_panel.getVisibility() == View.VISIBLE) return;
        // Tips appear only if they are enabled and either the terminal is in the collect-intent or
        // create-intent state, or the manual hierarchy is active.
        if(checkoutDetails().isTipsEnabled() && (checkoutPayments.getStripeTerminalState() == StripeTerminalManager.StripeTerminalStates.COLLECT_PAYMENT_INTENT ||
            checkoutPayments.getStripeTerminalState() == StripeTerminalManager.StripeTerminalStates.CREATE_PAYMENT_INTENT ||
                checkoutPayments.isManualHierarchyActive())) {
            toggleTipsPanel(true);
            tip10Percent.setOnClickListener(this);
            tip15Percent.setOnClickListener(this);
            tip20Percent.setOnClickListener(this);
            tipManual.setOnClickListener(this);
            updateTipsButton();
        }
    }

    private void updateTipsButton() {
        // Only the first GRATUITY item with a PERCENT or FIXED type is used. A percent other than
        // 10, 15 or 20 highlights nothing, and other buttons are never cleared here.
        for (InvoiceItemModel item : checkoutDetails().getInvoiceModel().getItems()) {
            if (item.getType().equals("GRATUITY")) {
                if (item.getAmounttype().equals("PERCENT")) {
                    if(item.getAmount().floatValue() == 10.0f) {
                        tip10Percent.setBackground(getContext().getDrawable(R.drawable.bg_purple_oval));
                        tip10Percent.setTextColor(getContext().getResources().getColor(R.color.white));
                    } else if (item.getAmount().floatValue() == 15.0f) {
                        tip15Percent.setBackground(getContext().getDrawable(R.drawable.bg_purple_oval));
                        tip15Percent.setTextColor(getContext().getResources().getColor(R.color.white));
                    } else if (item.getAmount().floatValue() == 20.0f) {
                        tip20Percent.setBackground(getContext().getDrawable(R.drawable.bg_purple_oval));
                        tip20Percent.setTextColor(getContext().getResources().getColor(R.color.white));
                    }
                    break;
                } else if(item.getAmounttype().equals("FIXED")) {
                    tipManual.setBackground(getContext().getDrawable(R.drawable.bg_purple_oval));
                    tipManual.setTextColor(getContext().getResources().getColor(R.color.white));
                    break;
                }
            }
        }
    }

    /**
     * Stores the given payments and refreshes the rows and payment view; this is the handler for
     * the UPDATE event.
     */
    public void updatePayments(PaymentsModel paymentsModel) {
        checkoutDetails().setPaymentsModel(paymentsModel);
        setValues();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications can arrive on any thread, so setValues is posted to the UI thread. Other
        // observables go to the base handler.
        if (observable instanceof CheckoutDetails) {
            activityHelper.runOnUiThread(this::setValues);
            return;
        }
        super.update(observable, data);
    }

    private void setValues() {
        // The partial label follows the stored flag, which is false when the flag is unset.
        if(prefs.get("PARTIAL_PAYMENT", false)) partialPayment.setVisibility(View.VISIBLE);
        else partialPayment.setVisibility(View.INVISIBLE);
        setUiValues();
        initPaymentView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the card scan screen
        if (requestCode == CreditCardView.CREDITCARD_SCAN_REQUEST_CODE) {
            paymentsView.onCardScanned(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The signature callbacks pass straight to checkoutPayments, which owns the signing state that
     * the menu and back handling read.
     */
    @Override
    public void onStartSigning() {
        checkoutPayments.onStartSigning();
    }

    @Override
    public void onSigned() {
        checkoutPayments.onSigned();
    }

    @Override
    public void onClear() {
        checkoutPayments.onClear();
    }
}
