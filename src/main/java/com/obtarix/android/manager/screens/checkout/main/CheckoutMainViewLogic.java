/*
 * Turns checkout-screen actions into RxJava Singles of view states: going to the payments, taxes
 * or discounts screens, error states, dialogs to show, or a signal to redraw the invoice. Every
 * invoice edit works on a cloned item list taken from the shared CheckoutDetails that the injected
 * factory supplies. That list is sent through updateInvoiceObservable, and the result becomes
 * UpdateInvoice or ResetItemInEditMode. Requests subscribe on the io scheduler, and each path that
 * shows the progress indicator hides it in doFinally, so it clears on success, error or disposal.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.os.Bundle;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Cluster;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.flow.EScreen;
import com.obtarix.android.manager.flow.GotoView;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountModel;
import com.obtarix.android.manager.models.pos.settings.PosDiscountsModel;
import com.obtarix.android.manager.models.pos.settings.PosItemBaseModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.pos.settings.PosSettingsTaxesModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.services.ProductService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CheckoutMainViewLogic extends BaseViewLogic {
    private static final String TAG = CheckoutMainViewLogic.class.getSimpleName();

    /**
     * The injected fields are set by CheckoutMainViewLogic__MemberInjector after the constructor
     * returns, so they are null during construction.
     */
    @Inject protected ProductService productService;
    @Inject protected RequestManager requestManager;
    @Inject protected ManagerAnalytics managerAnalytics;
    @Inject protected CheckoutDetailsFactory checkoutDetailsFactory;

    /**
     * The arguments are ignored, and no injected field may be used here because injection has not
     * run yet.
     */
    @Inject public CheckoutMainViewLogic(Bundle args) {
    }

    /**
     * The details are looked up on every call rather than cached, so each step reads whatever
     * CheckoutDetails the factory holds at that moment.
     */
    private CheckoutDetails checkoutDetails(){
        return checkoutDetailsFactory.getCheckoutDetails();
    }

    /**
     * A nonzero total goes straight to the payments fetch. A zero total first saves a cloned item
     * list, with the flag from canCheckoutNow(true) and no tax add, and continues to payments only
     * if that save returns no error; an error invoice ends as an ErrorState.
     */
    Single<? extends BaseViewState> onNextClick() {

        //if no charge, update the invoice so they can check out before going to payments
        if (checkoutDetails().getInvoiceModel().getTotalamount() != 0) {
            return onGotoCheckoutPaymentsView();
        } else {
            List<InvoiceItemModel> clonedInvoiceItemModels;
            clonedInvoiceItemModels = checkoutDetails().cloneCheckoutItems();
            boolean canCheckout = checkoutDetails().canCheckoutNow(true);
            // This save shows no progress indicator itself; the indicator appears once
            // onGotoCheckoutPaymentsView is reached.
            return checkoutDetails().updateInvoiceObservable(clonedInvoiceItemModels, canCheckout, false)
                    .subscribeOn(Schedulers.io())
                    .flatMap(invoiceModel -> {
                        if(invoiceModel.isError()){
                            return Single.just(new BaseViewState.ErrorState(invoiceModel.getError()));
                        }
                        return onGotoCheckoutPaymentsView();
                    });
        }
    }

    /**
     * Fetches payments for the current booking and stores them on CheckoutDetails before emitting
     * the navigation, so the payments screen can read them from the shared details; analytics is
     * tracked only on success.
     */
    private Single<? extends BaseViewState> onGotoCheckoutPaymentsView() {
        crashData.crumb(TAG, "onGotoCheckoutPaymentsView::");
        // Progress is shown as soon as this method is called, before anyone subscribes; doFinally
        // below hides it once the request ends, fails or is disposed.
        appHelper.showProgress();

        return requestManager.getPayments(checkoutDetails().getBookingId())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> appHelper.hideProgress())
                .flatMap(paymentsModel -> {

                    if(paymentsModel.isError()){
                        return Single.just(new BaseViewState.ErrorState(paymentsModel.getError()));
                    }
                    checkoutDetails().setPaymentsModel(paymentsModel);
                    managerAnalytics.trackCheckoutNextButtonClick("Payments Screen");
                    return Single.just(new GotoView(EScreen.CHECKOUT_PAYMENTS_VIEW));
                });

    }

    /**
     * Loads tax settings and passes them to the taxes screen in a Cluster under
     * PACKAGE_KEY_POSSETTINGSTAXESMODEL, the key the receiver must use to read them.
     */
    Single<? extends BaseViewState> gotoTaxesScreen() {
        appHelper.showProgress();
        return requestManager.getTaxSettings()
                .subscribeOn(Schedulers.io())
                .doFinally(() -> appHelper.hideProgress())
                .flatMap(posSettingsTaxesModel -> {

                    if(posSettingsTaxesModel.isError()){
                        return Single.just(new BaseViewState.ErrorState(posSettingsTaxesModel.getError()));
                    }
                    Cluster cluster = new Cluster();
                    cluster.putObject(CheckoutMainViewState.PACKAGE_KEY_POSSETTINGSTAXESMODEL, posSettingsTaxesModel);

                    return Single.just(new GotoView(EScreen.TAXES_VIEW, cluster));
                });
    }

    /**
     * The checks run in order: discount items present leads to the rate choice; otherwise a
     * discount amount above zero leads to the removal dialog; otherwise settings are fetched. For
     * example, with no discount items and a discountamount of 5, ShowDiscountRemovalDialog is
     * returned with no network call.
     */
    Single<? extends BaseViewState> onDiscountClick() {
        if (checkoutDetails().isDiscountItemsPresent()) {
            return Single.just(new CheckoutMainViewState.ShowDiscountRateChoice());

        } else if (checkoutDetails().getInvoiceModel().getDiscountamount() > 0) {
            return Single.just(new CheckoutMainViewState.ShowDiscountRemovalDialog());

        } else {
            appHelper.showProgress();
            return requestManager.getDiscountSettings()
                    .subscribeOn(Schedulers.io())
                    .doFinally(() -> appHelper.hideProgress())
                    .flatMap(model -> processGotoDiscountsView(model));
        }
    }

    /**
     * Turns fetched discount settings into an ErrorState, or into navigation that carries them
     * under PACKAGE_KEY_POSDISCOUNTSMODEL.
     */
    private Single<? extends BaseViewState> processGotoDiscountsView(PosDiscountsModel posDiscountsModel) {
        if (posDiscountsModel.isError()) {
            return Single.just(new BaseViewState.ErrorState(posDiscountsModel.getError()));
        }
        Cluster cluster = new Cluster();
        cluster.putObject(CheckoutMainViewState.PACKAGE_KEY_POSDISCOUNTSMODEL, posDiscountsModel);
        return Single.just(new GotoView(EScreen.DISCOUNTS_LIST_VIEW, cluster));
    }

    /**
     * A null model keeps the current tax settings; in either case the invoice is saved again with
     * isTaxAdd true.
     */
    Single<? extends BaseViewState> processReturnFromTaxSettingsView(PosSettingsTaxesModel posSettingsTaxesModel) {
        if (posSettingsTaxesModel != null) {
            checkoutDetails().setTaxsettings(posSettingsTaxesModel);
        }
        return applyDefaultTax();
    }

    private Single<? extends BaseViewState> applyDefaultTax() {
        List<InvoiceItemModel> invoiceItemModelsClone = checkoutDetails().cloneCheckoutItems();
        return updateInvoice(invoiceItemModelsClone, true);
    }

    /**
     * A non-empty list replaces the discounts in the POS settings, and a null or empty one keeps
     * the old list. Then no discount items gives NOP, exactly one discount is applied directly,
     * and any other count shows the rate choice.
     */
    Single<? extends BaseViewState> processReturnFromDiscountSettingsView(List<PosDiscountModel> discounts) {
        if (JavaUtils.isNotEmpty(discounts)) {
            checkoutDetails().getPosSettings().setDiscounts(discounts);
        }

        if (!checkoutDetails().isDiscountItemsPresent()) {
            return Single.just(new BaseViewState.NOP());
        }
        List<PosDiscountModel> discountModels = checkoutDetails().getDiscountList();
        if (discountModels.size() == 1) {
            return changeDiscount(discountModels.get(0));
        } else {
            return Single.just(new CheckoutMainViewState.ShowDiscountRateChoice());
        }
    }

    /**
     * The discount item is swapped on a cloned list, and the list is saved with isTaxAdd false.
     */
    Single<? extends BaseViewState> changeDiscount(PosItemBaseModel discount) {
        List<InvoiceItemModel> invoiceItems = checkoutDetails().changeDiscountItemOnClonedList(discount);
        return updateInvoice(invoiceItems, false);
    }

    /**
     * Removes items of type "DISCOUNT" from a cloned list and saves the rest without adding tax.
     */
    Single<? extends BaseViewState> removeDiscount() {
        List<InvoiceItemModel> invoiceItems = checkoutDetails().removeItemOfTypeOnClonedList("DISCOUNT");
        return updateInvoice(invoiceItems, false);
    }

    /**
     * Shared save path: canCheckout is always false here, isTaxAdd is passed through, and the
     * progress indicator wraps the call.
     */
    Single<? extends BaseViewState> updateInvoice(List<InvoiceItemModel> invoiceItems, boolean isTaxAdd) {
        appHelper.showProgress();
        return checkoutDetails().updateInvoiceObservable(invoiceItems, false, isTaxAdd)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> appHelper.hideProgress())
                .flatMap(invoiceModel -> processUpdateInvoice(invoiceModel));
    }

    private Single<? extends BaseViewState> processUpdateInvoice(InvoiceModel invoiceModel) {
        // showIfError displays the error itself and returns true, so the view only has to reset
        // the item it was editing.
        if (OnErrorConsumer.showIfError(invoiceModel)) {
            return Single.just(new CheckoutMainViewState.ResetItemInEditMode());
        }
        return Single.just(new CheckoutMainViewState.UpdateInvoice());
    }

    /**
     * Only a GenericViewState counts as a found product; its object is cast to PosProductModel and
     * added to the invoice. Any other state is passed through unchanged.
     */
    Single<? extends BaseViewState> addProductFromBarcode(String barcodeString) {
        return productService.addProductFromBarcode(barcodeString)
                .subscribeOn(Schedulers.io())
                .flatMap(baseViewState -> {
                    if(baseViewState instanceof BaseViewState.GenericViewState){
                        return incrementProductCount((PosProductModel) ((BaseViewState.GenericViewState) baseViewState).getObject());

                    }
                    else{
                        return Single.just(baseViewState);
                    }
                });
    }

    private Single<? extends BaseViewState> incrementProductCount(PosProductModel posProductModel){
        List<InvoiceItemModel> invoiceItems = incrementProductCountToClonedList(posProductModel);
        // Adding a product saves with isTaxAdd true, so tax is applied to the grown list.
        return updateInvoice(invoiceItems, true);
    }

    /**
     * Lines are matched by item reference against the product key. The first match is incremented
     * and the list is returned at once, so a line with count 2 becomes 3 and no other line
     * changes. With no match, a new line with count 1 is appended; a null clone gives null.
     */
    private List<InvoiceItemModel> incrementProductCountToClonedList(PosProductModel posProductModel) {
        List<InvoiceItemModel> invoiceItems = checkoutDetails().cloneCheckoutItems();
        if (invoiceItems == null) {
            return null;
        }
        // find item and update count
        for (InvoiceItemModel invoiceItemModel : invoiceItems) {
            if (invoiceItemModel.getReference().equals(posProductModel.getKey())) {
                invoiceItemModel.setCount(invoiceItemModel.getCount() + 1);
                return invoiceItems;
            }
        }
        //item not found, add new item with count 1
        invoiceItems.add(checkoutDetails().getProductInvoiceItem(posProductModel, 1));
        return invoiceItems;
    }

}
