/*
 * Drives the point-of-sale checkout screen. It lists the invoice's line items, shows fixed
 * subtotal, tax, discount and total rows, and lets the user edit item amounts, pick a discount,
 * add products or gift certificates, and go on to payment. Invoice state lives in the
 * CheckoutDetails object from the injected factory. The screen observes it while bound and redraws
 * through setValues whenever it changes. User actions go to CheckoutMainViewLogic as Singles run
 * on the io scheduler, and the view states they emit come back on the UI thread to render. At
 * payment time the org's payments provider decides between the in-app payments screen and a Square
 * Point of Sale hand-off from a bottom sheet.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amplitude.api.Amplitude;
import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseMainActivity;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.PaymentSettingsDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.EScreen;
import com.obtarix.android.manager.flow.GotoView;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.Locations;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountsModel;
import com.obtarix.android.manager.models.pos.settings.PosItemBaseModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.screens.checkout.payments.CheckoutPaymentsView;
import com.obtarix.android.manager.screens.checkout.products.ProductsPickerView;
import com.obtarix.android.manager.screens.checkout.tips.TipsView;
import com.obtarix.android.manager.screens.misc.BarcodeScannerView;
import com.obtarix.android.manager.screens.settings.pos.discounts.PosDiscountsListView;
import com.obtarix.android.manager.screens.settings.pos.square.SquarePos;
import com.obtarix.android.manager.screens.settings.pos.taxes.PosTaxesView;
import com.obtarix.android.manager.services.ProductService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

/**
 * Implements OnEditorActionListener so the keyboard's Done key in any item value commits edits. It
 * also implements Callbacks.Callback, whose done() opens the payments screen; this instance is
 * handed to squarePos.initialiseSquarePosClient as that callback.
 */
public class CheckoutMainView extends BaseController implements TextView.OnEditorActionListener, Callbacks.Callback {
    private static final String TAG = CheckoutMainView.class.getSimpleName();
    /**
     * Inserted at index 0 of the discount choices, so every real discount sits one index higher in
     * the dialog than in its source list.
     */
    private static final String SUBTOTAL_ITEM_NO_DISCOUNT = "No discount";
    // Request code used when launching the Square Point of Sale charge
    private static final int SQUARE_CHARGE_REQUEST_CODE = 254;
    @BindView(R.id.checkoutItemsListView) protected ListView checkoutItemsListView;
    @BindView(R.id.imgIconCart) protected ImageView imgIconCart;
    @BindView(R.id.layoutBottom) protected LinearLayout layoutBottom;
    @BindView(R.id.imgIconBarcode) protected ImageView imgIconBarcode;
    @BindView(R.id.imgIconGiftCert) protected ImageView imgIconGiftCert;
    @BindView(R.id.button) protected Button button;
    @BindView(R.id.squareTaxBanner) protected TextView squareTaxBanner;

    @Inject protected ProductService productService;
    @Inject protected UserDb userDb;
    @Inject protected OrgInfoDb orgInfoDb;
    @Inject protected PaymentSettingsDb paymentSettingsDb;
    @Inject protected SquarePos squarePos;
    @Inject protected JavaPrefs prefs;
    @Inject protected CheckoutDetailsFactory checkoutDetailsFactory;
    @Inject protected CheckoutPayments checkoutPayments;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected RequestManager requestManager;
    @Inject protected ManagerAnalytics mAnalytics;

    /**
     * Name returned by managerDialogs.requestPermissions. It is used to tell whether the
     * permission prompt is already showing and to remove it once permission is granted; it stays
     * null until the first request.
     */
    private String permissionsDialogName;
    /**
     * The four totals rows are recreated by addCheckoutTotals on each resume, and setValues writes
     * into them. setValues therefore depends on addCheckoutTotals having run at least once.
     */
    private CheckoutItem itemDiscount;
    private CheckoutItem itemTax;
    private CheckoutItem itemSubtotal;
    private CheckoutItem itemTotal;
    private CheckoutItemsListAdapter checkoutItemsListAdapter = new CheckoutItemsListAdapter();
    private InvoiceItemComparator invoiceItemComparator = new InvoiceItemComparator();
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Tracks the rows in edit mode. Its state drives the title, the options menu, the up caret,
     * back-press handling and the main button label. It is created in the constructor, so it
     * outlives individual view attachments.
     */
    private CheckoutItemsEdited checkoutItemsEdited;

    /**
     * Delegates with a null bundle.
     */
    public CheckoutMainView() {
        this(null);
    }

    /**
     * Fetched from the factory on every call rather than held in a field.
     */
    private CheckoutDetails checkoutDetails(){
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    public CheckoutMainView(Bundle args) {
        super(args);
        // Injection runs before anything else in the constructor, because every @Inject field is
        // used from the lifecycle callbacks.
        JavaUtils.inject(this);
        checkoutItemsEdited = new CheckoutItemsEdited();
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();
        // Registers for Observable notifications so update() can redraw on any change to the
        // checkout details. It is paired with deleteObserver in unbindViewsToIntents.
        checkoutDetails().addObserver(this);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG,"onCreate");
        JSONObject properties = new JSONObject();
        try {
            List<InvoiceItemModel> invoiceItemModels = checkoutDetails().getInvoiceItems();
            // An empty invoice skips the event below; the adapter, the click handlers, the gift
            // certificate check and the tax banner are still set.
            if (!JavaUtils.isEmpty(invoiceItemModels)) {
                // Sorts the shared invoice item list in place. The amount logged is that of
                // whichever item the comparator places first.
                Collections.sort(invoiceItemModels, invoiceItemComparator);
                properties.put(
                        "Service amount",
                        invoiceItemModels.get(0).getAmount()
                );
                Amplitude.getInstance().logEvent(getContext().getString(R.string.amp_checkout), properties);
            }
        } catch (JSONException e) {
            crashData.e(TAG, e);
        }
        // Each click stream is subscribed once per attach. The main button either commits edits or
        // advances, depending on edit mode (see onNextClick).
        checkoutItemsListView.setAdapter(checkoutItemsListAdapter);
        add2Disp(RxView.clicks(button).subscribe(ignored -> onNextClick()));
        add2Disp(RxView.clicks(imgIconBarcode).subscribe(ignored -> goForward(BarcodeScannerView.class)));
        add2Disp(RxView.clicks(imgIconCart).subscribe(ignored -> onClickProducts()));
        add2Disp(RxView.clicks(imgIconGiftCert).subscribe(ignored -> onGiftCert()));
        // The gift certificate icon's visibility comes from a server setting fetched
        // asynchronously, so it can change after the view appears.
        checkGiftCertSetting();
        updateSquareTaxBanner();
    }

    @Override
    protected void onActivityResumed() {
        // Re-checks the payment terminal permission when the activity resumes. onViewResume runs
        // the same check, and both reach initReader once permission is granted.
        checkPermissions();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Rebuilds the totals rows and refreshes all values each time the view resumes.
        checkInitialState();
        checkPermissions();
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Consumes results that a returning screen left in this view's bundle, such as edited tax
        // or discount settings or a scanned barcode.
        checkReturnResult();
    }

    @Override
    protected void unbindViewsToIntents() {
        super.unbindViewsToIntents();
        // Stops update() from being called after the view is unbound.
        checkoutDetails().deleteObserver(this);
    }

    @Override
    protected BaseViewLogic createViewLogic() {
        return new CheckoutMainViewLogic(null);
    }

    private CheckoutMainViewLogic viewLogic() {
        return (CheckoutMainViewLogic) viewLogic;
    }

    @Override
    protected void onViewDestroy() {
        super.onViewDestroy();
        baseUtils.resetSoftInputMode();
        // Clears the terminal readers list kept by checkoutPayments when this screen is destroyed.
        checkoutPayments.clearStripeTerminalReadersList();
    }

    @Override
    public String getTitle(){
        if (isItemBeingEdited()) {
            return getContext().getString(R.string.title_checkout_while_editing);
        }
        return getContext().getString(R.string.title_checkout);
    }

    @Override
    public Integer getViewOrientation(){
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Shows a cancel action normally and a done action while a row is being edited.
        // onOptionsItemSelected maps these to closing the checkout and to committing the edit.
        if (!isItemBeingEdited()) {
            inflater.inflate(R.menu.menu_cancel, menu);
        } else {
            inflater.inflate(R.menu.menu_done, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_accept) {
            onEditDoneClick();
            return true;
        } else if (id == R.id.action_cancel) {
            checkoutPayments.onMenuClose();
            return true;
        }
        return false;
    }

    @Override
    public boolean setCustomActionBarUpCaret(ActionBar actionBar) {
        // Swaps the up caret for a cancel layout only while editing and only with an attached
        // activity. Returning false keeps the default caret.
        if (isItemBeingEdited()) {
            AppCompatActivity activity = getActivity();
            if (activity != null) {
                BaseMainActivity baseMainActivity = (BaseMainActivity) activity;
                baseMainActivity.displayActionBarLeftIcon(actionBar, R.layout.action_bar_left_nav_cancel);
                return true;
            }
        }
        return false;
    }

    @Override
    public GoBackResult onBackPressed() {
        // While editing, a back press only leaves edit mode; otherwise it closes the checkout
        // through checkoutPayments. Either way it reports the press as handled.
        if (isItemBeingEdited()) {
            exitItemEditMode();
        } else {
            checkoutPayments.onMenuClose();
        }
        return new GoBackResult(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_pos_checkout_main;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs before the request-code branch. A Square result with null data therefore
        // both shows this toast and restarts the transaction below.
        if ((data == null) || (requestCode != SQUARE_CHARGE_REQUEST_CODE)) {
            displayHelper.showToast("Square Point of Sale was uninstalled or stopped working");
        }
        if (requestCode == SQUARE_CHARGE_REQUEST_CODE) {
            if (data != null) {
                // The tax banner is hidden after a successful Square charge and shown again for
                // any other result code.
                if (resultCode == Activity.RESULT_OK) {
                    squareTaxBanner.setVisibility(View.GONE);
                } else {
                    squareTaxBanner.setVisibility(View.VISIBLE);
                }
                squarePos.processChargeResult(resultCode, data, checkoutDetails().getBookingId());
            } else {
                // With no result data the Square transaction is started again. Dollars are
                // converted to cents with Math.round, so a charge of 19.99 becomes 1999 even when
                // the float product lands just below it.
                squarePos.startTransaction(
                        getActivity(),
                        Math.round(checkoutDetails().getChargeAmount() * 100),
                        getSquareLocationId(),
                        getSquareCustomerId(),
                        getContext().getString(R.string.square_notes, checkoutDetails().getBookingConfirmationIdentifier())
                );
            }
        }
    }

    @Override
    public void render(BaseViewState viewState) {
        // Dispatches view states emitted by the view logic. Any state not matched here falls
        // through to the base controller.
        if (viewState instanceof GotoView) {
            gotoView((GotoView) viewState);
        } else if (viewState instanceof CheckoutMainViewState.InvoiceOverpaidError) {
            CheckoutMainViewState.InvoiceOverpaidError err = (CheckoutMainViewState.InvoiceOverpaidError) viewState;
            showInvoiceOverpaidError(err.getStrErr());
        } else if (viewState instanceof CheckoutMainViewState.ResetItemInEditMode) {
            // Resets the edited row before leaving edit mode.
            checkoutItemsEdited.resetItemInEditMode();
            exitItemEditMode();
        } else if (viewState instanceof CheckoutMainViewState.UpdateInvoice) {
            processUpdateInvoice();
        } else if (viewState instanceof CheckoutMainViewState.ShowDiscountRemovalDialog) {
            // Asks for confirmation first. On confirm, removeDiscount runs on the io scheduler and
            // its resulting state is rendered.
            managerDialogs.showDiscountRemovalDialog(() -> add2Disp(
                    viewLogic().removeDiscount().subscribeOn(Schedulers.io()).observeOn(JavaUtils.getUiScheduler())
                            .subscribe(this::render))
            );
        } else if (viewState instanceof CheckoutMainViewState.ShowDiscountRateChoice) {
            // The chosen discount, or null for "No discount", is passed to changeDiscount, and the
            // resulting state is rendered.
            displayDiscountRateChoice(checkoutDetails().getActiveDiscountList(), posItemBaseModelForCheckout -> add2Disp(
                    viewLogic().changeDiscount(posItemBaseModelForCheckout).subscribeOn(Schedulers.io()).observeOn(JavaUtils.getUiScheduler())
                            .subscribe(this::render))
            );
        } else {
            super.render(viewState);
        }
    }

    private void checkInitialState(){
        // The order matters. The rows must exist before setValues fills them, and
        // checkServiceChange runs last because it may open a dialog over the filled screen.
        addCheckoutTotals();
        setValues();
        checkServiceChange();
    }

    private void processUpdateInvoice() {
        // Values are always refreshed. If a row was being edited, the user is also told the cost
        // changed, payment completion is rechecked and edit mode ends.
        setValues();
        if (isItemBeingEdited()) {
            checkoutPayments.checkIfPaymentComplete();
            displayHelper.displayDialog(this, R.string.new_cost_changed);
            exitItemEditMode();
        }
    }

    private void gotoView(GotoView gotoView) {
        // Target screens receive models taken from the GotoView cluster by string key, cast, and
        // wrapped with Parcels. checkReturnFromClass reads results back under the same bundle
        // keys.
        EScreen eScreen = gotoView.geteScreen();
        switch (eScreen) {
            case TIPS_VIEW:
                goForward(TipsView.class);
                break;
            case TAXES_VIEW:
                PosSettingsTaxesModel model = (PosSettingsTaxesModel) gotoView.getCluster().getObject("PACKAGE_KEY_POSSETTINGSTAXESMODEL");
                Bundle args = new Bundle();
                args.putParcelable("BUNDLE_PARAM_SETTINGS_TAXES", Parcels.wrap(model));
                goForward(PosTaxesView.class, args);
                break;
            case DISCOUNTS_LIST_VIEW:
                PosDiscountsModel discountsModel = (PosDiscountsModel) gotoView.getCluster().getObject("PACKAGE_KEY_POSDISCOUNTSMODEL");
                List<PosDiscountModel> discountModels = discountsModel.getPosDiscountModels();
                Bundle args2 = new Bundle();
                args2.putParcelable("BUNDLE_PARAM_SETTINGS_DISCOUNTS", Parcels.wrap(discountModels));
                goForward(PosDiscountsListView.class, args2);
                break;
            case CHECKOUT_PAYMENTS_VIEW:
                handleCheckoutFlow();
                break;
            default:
                // Screens not handled here are reported to crash data and no navigation happens.
                crashData.e(TAG, "gotoView", new Exceptions.ObtarixException(eScreen + " not implemented!"));
        }
    }

    private boolean checkFor0DollarPayment() {
        // An exact float comparison, so only a total of exactly zero counts as a zero-dollar
        // payment.
        return checkoutDetails().getInvoiceModel().getTotalamount() == 0.0F;
    }

    private void showInvoiceOverpaidError(String strErr) {
        // An empty error shows nothing. Otherwise, a message containing the localized overpaid
        // text gets a dedicated dialog, and any other text is shown as it is.
        String errMsg = getContext().getString(R.string.invoice_cannot_be_overpaid);
        if (JavaUtils.isEmpty(strErr)) {
            return;
        }
        if (strErr.contains(errMsg)) {
            managerDialogs.showInfoDialog(R.string.error, R.string.invoice_cannot_be_overpaid);
        } else {
            displayHelper.displayDialog(null, strErr);
        }
    }

    private void handleCheckoutFlow() {
        // The in-app payments screen is used when a provider is set and it is stripe, when the
        // total is zero, or when a Stripe payment already exists. Every other case, including an
        // empty provider, goes to the Square bottom sheet.
        if (JavaUtils.isNotEmpty(orgInfoDb.getServiceprovider().getPaymentsprovider())
                && (orgInfoDb.getServiceprovider().getPaymentsprovider().equalsIgnoreCase("stripe")
                || checkFor0DollarPayment()
                || checkoutDetails().isStripePaymentExist())) {
            goForward(CheckoutPaymentsView.class);
        } else {
            squarePos.initialiseSquarePosClient(getContext(), this);
            initBottomSheet();
        }
    }

    private void initBottomSheet() {
        // A new bottom sheet is built and inflated on every call.
        bottomSheetDialog = new BottomSheetDialog(getContext());
        View bottomSheetView = activityHelper.getActivity().getLayoutInflater().inflate(R.layout.square_checkout_sheet, null);
        bottomSheetDialog.setContentView(bottomSheetView);

        LinearLayout container = (LinearLayout) bottomSheetDialog.findViewById(R.id.squareCheckoutSheet);
        TextView squareCheckout = container.findViewById(R.id.squareCheckout);
        squareCheckout.setText(getContext().getString(R.string.square_checkout, checkoutDetails().getChargeAmount()));
        // The Square option first refreshes payment settings. Only an explicit false authorised
        // flag blocks the charge; null is treated as authorised. An empty customer id starts the
        // transaction directly, while a non-empty one is validated against the booking first. A
        // validation error is shown and no transaction starts.
        squareCheckout.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            add2Disp(paymentSettingsDb.updatePaymentSettings()
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe(paymentSettingsInfo -> {
                        Boolean isAuthorised = paymentSettingsDb.getPaymentSettingsInfo().getAuthorized();
                        crashData.crumb(TAG, "isauthorised:" + isAuthorised);
                        if(isAuthorised != null && !isAuthorised) {
                            managerDialogs.showApiErrorDialog(getContext().getString(R.string.square_deauth_error));
                        } else {
                            String squareCustomerId = getSquareCustomerId();
                            if (JavaUtils.isEmpty(squareCustomerId)) {
                                squarePos.startTransaction(
                                        getActivity(),
                                        Math.round(checkoutDetails().getChargeAmount() * 100),
                                        getSquareLocationId(),
                                        squareCustomerId,
                                        getContext().getString(R.string.square_notes, checkoutDetails().getBookingConfirmationIdentifier())
                                );
                            } else {
                                add2Disp(requestManager.validateSquareCustomerId(checkoutDetails().getBookingId(), squareCustomerId)
                                        .compose(rxHelper.applySchedulers(true))
                                        .subscribe(response -> {
                                            if (response.isError()) {
                                                OnErrorConsumer.showError(response.getError());
                                            } else {
                                                squarePos.startTransaction(
                                                        getActivity(),
                                                        Math.round(checkoutDetails().getChargeAmount() * 100),
                                                        getSquareLocationId(),
                                                        squareCustomerId,
                                                        getContext().getString(R.string.square_notes, checkoutDetails().getBookingConfirmationIdentifier())
                                                );
                                            }
                                        })
                                );
                            }
                        }
                    })
            );
        });

        TextView giftCertificate = container.findViewById(R.id.giftCertificate);
        // The gift certificate option skips Square and opens the in-app payments screen.
        giftCertificate.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            goForward(CheckoutPaymentsView.class);
        });

        bottomSheetDialog.show();
    }

    private String getSquareLocationId() {
        // Maps the staff member's current location to the external id of the matching
        // payment-settings location. The result is an empty string when none match, and the last
        // match wins when several do.
        long locationId = userDb.getCurrentStaffLocationId();
        String externalLocationId = "";
        for(Locations locations: paymentSettingsDb.getPaymentSettingsInfo().getLocations()) {
            if (locations.getLocationid() == locationId) {
                externalLocationId = locations.getExternallocationid();
            }
        }
        return externalLocationId;
    }

    private String getSquareCustomerId() {
        return checkoutDetails().getSquarecustomerid();
    }

    @Override
    public void done() {
        goForward(CheckoutPaymentsView.class);
    }

    private interface OnItemChanged {
        void setPosItemBaseModelForCheckout(PosItemBaseModel posItemBaseModelForCheckout);
    }

    /**
     * Returns silently when there is nothing to choose. Choice indexes are shifted by the leading
     * "No discount" entry: choice 0 yields null, and choice 2 yields activeList.get(1).
     */
    private void displayDiscountRateChoice(final List<? extends PosItemBaseModel> activeList, final OnItemChanged onItemChanged) {
        if (JavaUtils.isEmpty(activeList)) {
            return;
        }
        List<String> strDiscounts = getNamesFromList(activeList);
        if (JavaUtils.isEmpty(strDiscounts)) {
            return;
        }
        // Safe to insert because getNamesFromList returns a new ArrayList.
        strDiscounts.add(0, SUBTOTAL_ITEM_NO_DISCOUNT);
        managerDialogs.showChoices(
                strDiscounts,
                which -> {
                    // the first choice is "No discount"
                    PosItemBaseModel selectedModel = null;
                    if (which != 0) {
                        selectedModel = activeList.get(which - 1);
                    }
                    if (onItemChanged != null) {
                        onItemChanged.setPosItemBaseModelForCheckout(selectedModel);
                    }
                }
        );
    }


    /**
     * Builds one label per model as "name - amount", adding " %" for PERCENT. A 10 percent
     * discount reads "<name> - 10.0 %", and a fixed 5 reads "<name> - 5.0".
     */
    private List<String> getNamesFromList(List<? extends PosItemBaseModel> activeList) {
        List<String> list = new ArrayList<>();
        for (PosItemBaseModel item : activeList) {
            String amntStr = Float.toString(item.getAmount().floatValue());
            if (item.getAmounttype().equals("PERCENT")) {
                amntStr = amntStr + " %";
            }
            list.add(item.getName() + " - " + amntStr);
        }
        return list;
    }

    private void checkReturnResult() {
        // Each key is removed as soon as it is read, so a result is handled only once even if the
        // view is restored again.
        Bundle args = getBundle();
        if (args.containsKey("BUNDLE_PARAM_RETURN_FROM_SCREEN")) {
            String screenName = args.getString("BUNDLE_PARAM_RETURN_FROM_SCREEN");
            args.remove("BUNDLE_PARAM_RETURN_FROM_SCREEN");
            if (JavaUtils.isNotEmpty(screenName)) {
                checkReturnFromClass(screenName);
            }
        }
        if (args.containsKey("BUNDLE_PARAM_BARCODE")) {
            String barcode = args.getString("BUNDLE_PARAM_BARCODE");
            args.remove("BUNDLE_PARAM_BARCODE");
            // An empty barcode returns early; this is the last step, so nothing else is skipped.
            if (JavaUtils.isEmpty(barcode)) {
                return;
            }
            add2Disp(viewLogic().addProductFromBarcode(barcode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(JavaUtils.getUiScheduler())
                    .subscribe(this::render));
        }
    }

    private void checkReturnFromClass(String screenName) {
        // Stays null when the screen name is not recognised or no model came back, in which case
        // nothing is subscribed.
        Single<? extends BaseViewState> single = null;
        if (screenName.equals(PosTaxesView.class.getSimpleName())) {
            Object model = baseUtils.getParcelable(getBundle(), "BUNDLE_PARAM_SETTINGS_TAXES");
            if (model != null) {
                single = viewLogic().processReturnFromTaxSettingsView((PosSettingsTaxesModel) model);
            }
        } else if (screenName.equals(PosDiscountsListView.class.getSimpleName())) {
            Object collection = baseUtils.getParcelable(getBundle(), "BUNDLE_PARAM_SETTINGS_DISCOUNTS");
            if (collection != null) {
                single = viewLogic().processReturnFromDiscountSettingsView((List<PosDiscountModel>) collection);
            }
        }
        if (single != null) {
            add2Disp(single.subscribeOn(Schedulers.io())
                    .observeOn(JavaUtils.getUiScheduler())
                    .subscribe(this::render));
        }
    }

    private void addCheckoutTotals() {
        // Clears the area first so that repeated resumes do not stack duplicate rows. With no
        // checkout details, the area is left empty.
        layoutBottom.removeAllViews();
        if(checkoutDetails()==null)return;
        layoutBottom.addView(getSubtotalItemView());
        layoutBottom.addView(getTaxItemView());
        layoutBottom.addView(getDiscountItemView());
        layoutBottom.addView(getTotalItemView());
    }

    private CheckoutItem getSubtotalItemView() {
        // Each row builder creates a new view and stores it in the field that setValues writes to.
        itemSubtotal = new CheckoutItem(getContext())
                .convertToOrdinaryEditText()
                .setLabel("Subtotal:")
                .setValueEditable(false);
        return itemSubtotal;
    }

    private CheckoutItem getTaxItemView() {
        itemTax = new CheckoutItem(getContext())
                .convertToOrdinaryEditText()
                .setLabel("Tax:")
                .setValueEditable(false);
        return itemTax;
    }

    private CheckoutItem getDiscountItemView() {
        itemDiscount = new CheckoutItem(getContext())
                .convertToOrdinaryEditText()
                .setLabel("Discount:")
                .setValueEditable(false)
                .setValueColor(R.color.purple);
        // Tapping the discount value leaves edit mode first and logs the value shown. The view
        // logic then decides which state to render, such as the removal dialog or the rate choice.
        itemDiscount.getCheckoutItemValue().setOnClickListener(v -> {
            exitItemEditMode();
            mAnalytics.trackCheckoutSubItemClick("Discount", ((TextView) v).getText().toString());
            add2Disp(viewLogic().onDiscountClick().subscribeOn(Schedulers.io())
                    .observeOn(JavaUtils.getUiScheduler())
                    .subscribe(this::render));
        });
        return itemDiscount;
    }

    private CheckoutItem getTotalItemView() {
        itemTotal = new CheckoutItem(getContext())
                .convertToOrdinaryEditText()
                .setLabel("Total cost:")
                .labelTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black))
                .isLabelBold()
                .setValueEditable(false);
        return itemTotal;
    }


    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof CheckoutDetails) {
            // Observable notifies on whichever thread changed the details, so setValues is posted
            // to the UI thread.
            activityHelper.runOnUiThread(() -> setValues());
        } else {
            super.update(observable, data);
        }
    }

    private void setValues() {
        Log.i(TAG, "setValues::");
        // The item list is rebuilt before the totals rows are written.
        addCheckoutItems();
        InvoiceModel invoiceModel = checkoutDetails().getInvoiceModel();
        itemSubtotal.setValue(JavaUtils.getDollarsInString(invoiceModel.getSubtotalamount()));
        displayTaxAmount(invoiceModel);
        displayDiscountAmount(invoiceModel);
        itemTotal.setValue(JavaUtils.getDollarsInString(invoiceModel.getTotalamount()));
        updateSquareTaxBanner();
    }

    private void addCheckoutItems() {
        // blockingGet waits on the current thread for the product check.
        imgIconCart.setVisibility(productService.hasProducts().blockingGet() ? View.VISIBLE : View.GONE);

        if(checkoutDetails()==null)return;
        List<InvoiceItemModel> invoiceItemModels = checkoutDetails().getInvoiceItems();
        if (JavaUtils.isEmpty(invoiceItemModels)) {
            return;
        }
        // Sorts the shared list in place, so row order follows the comparator.
        Collections.sort(invoiceItemModels, invoiceItemComparator);
        List<CheckoutItem> list = new ArrayList<>();
        final int size = invoiceItemModels.size();
        for (int i = 0; i < size; i++) {
            InvoiceItemModel iim = invoiceItemModels.get(i);
            boolean isBooking = iim.isTypeBooking();
            boolean isProduct = iim.isTypeProduct();
            boolean isGiftCert = iim.isTypeGiftCert();
            // Only booking, product and gift certificate items become rows; all other types are
            // skipped.
            if (isBooking || isProduct || isGiftCert) {
                // The row receives a new InvoiceItemModel constructed from iim, while the
                // gift-cert delete handler below still refers to iim itself.
                final InvoiceItemModel iimToUse = new InvoiceItemModel(iim);
                CheckoutItem ci = new CheckoutItem(getContext())
                        .isTopLayout()
                        .setInvoiceItemModel(iimToUse, this::enterItemEditMode);
                if (isBooking) {
                    ci.isLabelBold();
                }
                if (isProduct) {
                    ci.setItemCount(iim.getCount(), false);
                }

                if (isGiftCert) {
                    ci.setLabel(getContext().getString(R.string.checkout_gift_cert_edt_title_suffix));
                    ci.setOnClickListener(v -> managerDialogs.showDeleteGiftCertDialog(() -> deleteGiftCert(iim)));
                }
                ci.getCheckoutItemValue().setOnEditorActionListener(this);
                // The last-item flag is set by index over the whole sorted list. If the final
                // model is of a skipped type, no row is flagged.
                if (i == size - 1) {
                    ci.setLastItem(true);
                }
                list.add(ci);
            }
        }
        checkoutItemsListAdapter.setItems(list);

        // The barcode icon is shown only when at least one product has a barcode.
        boolean anyProductHasBarcode = productService.anyProductHasBarcode().blockingGet();
        imgIconBarcode.setVisibility(anyProductHasBarcode ? View.VISIBLE : View.GONE);
    }

    private void deleteGiftCert(InvoiceItemModel invoiceItemModel) {
        List<InvoiceItemModel> invoiceItemModels = checkoutDetails().getInvoiceItems();
        if (JavaUtils.isEmpty(invoiceItemModels)) {
            return;
        }
        // Removes only the first gift certificate whose reference matches, ignoring case. The
        // update is sent even if nothing matched.
        Iterator<InvoiceItemModel> iterator = invoiceItemModels.iterator();
        while(iterator.hasNext()){
            InvoiceItemModel item = iterator.next();
            if (item.isTypeGiftCert() && item.getReference().equalsIgnoreCase(invoiceItemModel.getReference())) {
                iterator.remove();
                break;
            }
        }
        add2Disp(checkoutDetails().updateInvoiceObservable(invoiceItemModels, false, true)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(
                        invoiceModel -> {
                            // Values are redrawn only when the response carries no error. An error
                            // is shown and the screen is left as it was.
                            if (!OnErrorConsumer.showIfError(invoiceModel)) {
                                setValues();
                            }
                        },
                        OnErrorConsumer::showError
                )
        );
    }

    private void displayTaxAmount(InvoiceModel invoiceModel) {
        float taxAmount = invoiceModel.getTaxamount();
        itemTax.setValue(JavaUtils.getDollarsInString(taxAmount));
    }

    /**
     * Displays discount item directly - not in the {@link CheckoutItemsListAdapter}
     * @param invoiceModel - invoice model
     */
    private void displayDiscountAmount(InvoiceModel invoiceModel) {
        int colorId;
        String val;
        float amount = invoiceModel.getDiscountamount();
        // A positive discount shows its dollar value with a black label. Zero or less shows "Add"
        // with a grey label, inviting the user to add one.
        if (amount > 0) {
            colorId = R.color.black;
            val = JavaUtils.getDollarsInString(amount);
        } else {
            colorId = R.color.grey_text_color_ac;
            val = "Add";
        }
        itemDiscount.checkoutItemLabel.setTextColor(ContextCompat.getColor(getContext(), colorId));
        itemDiscount.setValue(val);
    }

    private void checkServiceChange() {
        // For each booking whose stored description and current name are both non-empty and
        // differ, with an amount above zero, an info dialog is shown, once per such item.
        List<InvoiceItemModel> invoiceItemModels = checkoutDetails().getInvoiceModel().getItems();
        if (invoiceItemModels == null) {
            return;
        }
        String oldDesc;
        String newDesc;
        for (InvoiceItemModel iim : invoiceItemModels) {
            if (!iim.isTypeBooking()) {
                continue;
            }
            oldDesc = iim.getDescription();
            newDesc = iim.getName();
            if (JavaUtils.isEmpty(oldDesc) || JavaUtils.isEmpty(newDesc) || oldDesc.equals(newDesc))
                continue;
            float amount = iim.getAmount();
            if (amount > 0) {
                managerDialogs.showInfoDialog(R.string.pos_dlg_checkout_service_change);
            }
        }
    }

    private boolean isItemBeingEdited() {
        return checkoutItemsEdited.isItemBeingEdited();
    }

    private void enterItemEditMode(CheckoutItem checkoutItem) {
        // Adding the row turns edit mode on. The menu, title and button label are then refreshed
        // so they read the new state.
        checkoutItemsEdited.add(checkoutItem);
        activityHelper.invalidateOptionsMenu();
        invalidatePageTitle();
        button.setText(R.string.done);
    }

    private void exitItemEditMode() {
        // Guards against refreshing the menu and title or hiding the keyboard when nothing is
        // being edited.
        if (!isItemBeingEdited()) {
            return;
        }
        checkoutItemsEdited.exitItemEditMode();
        activityHelper.invalidateOptionsMenu();
        invalidatePageTitle();
        button.setText(R.string.next_btn);
        appHelper.hideKeyboard();
    }

    private void onEditDoneClick() {
        // Null means there is nothing to commit. Otherwise the edited items go to updateInvoice,
        // and render handles the UpdateInvoice or ResetItemInEditMode state that results.
        List<InvoiceItemModel> invoiceItemModels = checkoutItemsEdited.onEditDoneClick();
        if (invoiceItemModels == null) {
            return;
        }
        add2Disp(viewLogic().updateInvoice(invoiceItemModels, false).subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }

    private void onNextClick() {
        // The same button commits edits while editing. A zero total asks for confirmation before
        // advancing, with onNextButtonClick as the confirm action.
        if (isItemBeingEdited()) {
            onEditDoneClick();
        } else if (checkFor0DollarPayment()) {
            managerDialogs.showInfoDialog(
                    R.string.zerodollar_service_title,
                    R.string.zerodollar_service_msg,
                    this::onNextButtonClick
            );
        } else {
            onNextButtonClick();
        }
    }

    private void onNextButtonClick() {
        add2Disp(viewLogic().onNextClick().subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action commits. Any other action returns false so the default handling
        // continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            appHelper.hideKeyboard();
            onEditDoneClick();
            return true;
        }
        return false;
    }

    private void onClickProducts() {
        // The product picker receives a map from reference to count for the invoice's PRODUCT
        // items.
        flow.create().clazz(ProductsPickerView.class)
                .bundle(getInvoiceItemsBundle("PRODUCT"))
                .goForward();
    }

    private void checkGiftCertSetting() {
        add2Disp(requestManager.getGiftCertsSettings()
                .compose(rxHelper.applySchedulers(true))
                .subscribe(
                        response -> {
                            if (!OnErrorConsumer.showIfError(response)) {
                                imgIconGiftCert.setVisibility(response.isGiftcertenabled() ? View.VISIBLE : View.GONE);
                            }
                        },
                        OnErrorConsumer::showError
                ));
    }

    private void onGiftCert(){
        crashData.crumb(TAG, "onGiftCert::");
        flow.create().clazz(CheckoutGiftCertView.class).goForward();
    }

    private void updateSquareTaxBanner() {
        if (JavaUtils.isEmpty(orgInfoDb.getServiceprovider().getPaymentsprovider())) return;
        if (orgInfoDb.getServiceprovider().getPaymentsprovider().equalsIgnoreCase("stripe") || checkFor0DollarPayment() || checkoutDetails().isStripePaymentExist()) {
            squareTaxBanner.setVisibility(View.GONE);
        } else {
            squareTaxBanner.setVisibility(View.VISIBLE);
        }
    }

    private Bundle getInvoiceItemsBundle(String invoiceItemType) {
        Bundle args = new Bundle();
        HashMap<String, Integer> invoiceItems = new HashMap<>();
        List<InvoiceItemModel> invoiceItemModels = checkoutDetails().getInvoiceModel().getItems();
        String type;
        if (invoiceItemModels != null) {
            for (InvoiceItemModel iim : invoiceItemModels) {
                type = iim.getType();
                if (!type.equals(invoiceItemType))
                    continue;
                // A repeated reference overwrites the earlier count, so the last item wins.
                invoiceItems.put(iim.getReference(), iim.getCount());
            }
        }
        // HashMap is Serializable, so it can travel in the bundle as it is.
        args.putSerializable("BUNDLE_PARAM_INVOICE_ITEMS", invoiceItems);
        return args;

    }


    private void checkTaxSetupNotification(){
        // A stored preference flag suppresses the dialog. Its action logs analytics and asks the
        // view logic to navigate to the taxes screen.
        if (prefs.get("notified_about_tax", false)){
            return;
        }
        managerDialogs.showTaxesNotSetUp(() -> {
            mAnalytics.trackCheckoutSubItemClick("Tax", getResources().getString(R.string.checkout_tax_setup_notify_dlg_goto));
            add2Disp(viewLogic().gotoTaxesScreen().subscribeOn(Schedulers.io())
                    .observeOn(JavaUtils.getUiScheduler())
                    .subscribe(this::render));
        });
    }

    private void checkPermissions(){
        // Returns with no provider, or with the square provider when no Stripe payment exists.
        // Otherwise the terminal permission is required: if granted, the prompt is removed and the
        // reader initialised; if not, the prompt is shown unless the preference says it was shown
        // before or it is already showing.
        if (JavaUtils.isEmpty(orgInfoDb.getServiceprovider().getPaymentsprovider())) return;
        if (!checkoutDetails().isStripePaymentExist() && orgInfoDb.getServiceprovider().getPaymentsprovider().equalsIgnoreCase("square")) return;

        if (baseUtils.isStripeTerminalPermissionGranted()) {
            managerDialogs.removeDialog(permissionsDialogName);
            checkoutPayments.initReader();
        } else {
            if (!prefs.get("ENABLE_LOCATION_PERMISSION_DIALOG_SHOWN", false) && !managerDialogs.isDialogShowing(permissionsDialogName)) {
                permissionsDialogName = managerDialogs.requestPermissions();
            }
        }
    }

}
