/*
 * Keeps the picker's state in one cached ProductsPickerData and turns each screen request into a
 * Single of a view state. load fetches products and seeds counts from a map of product key to
 * count. productCountChange and the barcode path adjust counts and recompute the total.
 * onDoneClick replaces the invoice's product lines with the counts above zero. Every state hands
 * the view the same cachedData instance.
 */
package com.obtarix.android.manager.screens.checkout.products;

import android.os.Bundle;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Cluster;
import com.obtarix.android.manager.models.pos.InvoiceItemModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.pos.settings.PosProductsModel;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetails;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.services.ProductService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ProductsPickerViewLogic extends BaseViewLogic {
    private final static String TAG = ProductsPickerViewLogic.class.getSimpleName();

    @Inject
    protected ProductService productService;
    @Inject
    protected CheckoutDetailsFactory checkoutDetailsFactory;

    /**
     * Shared by all requests. It is replaced only when cacheProducts receives a non-empty product
     * list.
     */
    private ProductsPickerData cachedData = new ProductsPickerData();

    @Inject
    public ProductsPickerViewLogic(Bundle args) {
    }

    private CheckoutDetails checkoutDetails(){
        return checkoutDetailsFactory.getCheckoutDetails();
    }
    Single<? extends BaseViewState> load(Map<String, Integer> productItems) {
        crashData.crumb(TAG, "checkInitialState::productItemsMap: " + productItems);
        // The fetch is subscribed on the io scheduler. productItems maps product keys to counts
        // from an earlier pick and may be null.
        return productService
                .getProducts(false)
                .subscribeOn(Schedulers.io())
                .flatMap(products -> {
                    cacheProducts(products, productItems);
                    return Single.just(new ProductsPickerViewState.DataState(cachedData));
                });
    }

    /**
     * Example: products A at 2.5 and B at 4 with existing map {A:2} give counts A=2 and B=0, for a
     * total of 5.0. A null map or a missing key counts as zero. An empty product list keeps the
     * previous cache.
     */
    private void cacheProducts(PosProductsModel products, Map<String, Integer> existingProducts) {
        if (products.isEmpty()) {
            return;
        }
        cachedData = new ProductsPickerData();
        float totalAmount = 0;
        for (PosProductModel product : products.getProducts()) {
            Integer count = 0;
            if (existingProducts != null) count = existingProducts.get(product.getKey());
            if (count == null) count = 0;
            totalAmount += product.getAmount() * count;
            cachedData.addProductItem(new ProductsPickerData.ListItem(product, count));
        }
        cachedData.setTotalAmount(totalAmount);
    }

    /**
     * Adds each change found in the cluster to the matching product's count, then recomputes the
     * total over all items. Example: with A=2 at 2.5, a change of "-1" for A gives A=1 and a total
     * of 2.5. If no key matches, it returns NOP and leaves the total unchanged. Each change must
     * parse as an integer.
     */
    Single<? extends BaseViewState> productCountChange(Cluster cluster) {
        float totalAmount = 0;
        boolean found = false;
        for (ProductsPickerData.ListItem item : cachedData.getItemList()) {
            Object object = cluster.getObject(item.product.getKey());
            if (object != null) {
                found = true;
                item.count += Integer.parseInt((String) object);
            }
            totalAmount += item.product.getAmount() * item.count;
        }
        if (!found) return Single.just(new BaseViewState.NOP());
        cachedData.setTotalAmount(totalAmount);
        return Single.just(new ProductsPickerViewState.UpdateData(cachedData));
    }

    Single<? extends BaseViewState> onDoneClick() {
        List<InvoiceItemModel> items = addProductsToClonedList();
        // Progress shows at once and is hidden in doFinally, whether the update succeeds or fails.
        appHelper.showProgress();
        return checkoutDetails()
                .updateInvoiceObservable(items, false, true)
                .subscribeOn(Schedulers.io())
                .doFinally(() -> appHelper.hideProgress())
                .flatMap(this::processUpdateInvoice);
    }

    private List<InvoiceItemModel> addProductsToClonedList() {
        CheckoutDetails checkout = checkoutDetails();
        // Starts from a cloned invoice list with PRODUCT items removed, so repeated picks replace
        // product lines instead of duplicating them. Only counts above zero are added.
        List<InvoiceItemModel> items = checkout.removeItemOfTypeOnClonedList("PRODUCT");
        if (items == null){
            items = new ArrayList<>();
        }
        for (ProductsPickerData.ListItem product : cachedData.getItemList()) {
            if (product.count > 0) {
                InvoiceItemModel newItem = checkout.getProductInvoiceItem(product.product, product.count);
                items.add(newItem);
            }
        }
        return items;
    }

    private Single<? extends BaseViewState> processUpdateInvoice(InvoiceModel model) {
        // An error model becomes ErrorState; otherwise the result is UpdateInvoice, which sends
        // the view back.
        if (model.isError()) {
            return Single.just(new BaseViewState.ErrorState(model.getError()));
        } else {
            return Single.just(new ProductsPickerViewState.UpdateInvoice());
        }
    }

    Single<? extends BaseViewState> addProductFromBarcode(String barcode) {
        // A GenericViewState from the service carries a PosProductModel, and that product's count
        // goes up by one. Any other state passes straight to the view.
        return productService.addProductFromBarcode(barcode)
                .flatMap( item -> {
                    if (item instanceof BaseViewState.GenericViewState){
                        return incrementProductCount((PosProductModel)((BaseViewState.GenericViewState) item).getObject());
                    }
                    return Single.just(item);
                });
    }

    private Single<? extends BaseViewState> incrementProductCount(PosProductModel product) {
        // Integer.parseInt reads "+1" as 1. A product missing from the cache yields NOP.
        return productCountChange(Cluster.createWithObject(product.getKey(), "+1"));
    }
}
