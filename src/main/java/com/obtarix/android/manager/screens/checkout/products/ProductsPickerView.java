/*
 * Shows a portrait screen that lists every product with quantity counters and a running total, and
 * writes the chosen quantities back to the checkout invoice. Each resume asks
 * ProductsPickerViewLogic to load products, seeded from any quantities passed in the bundle. Each
 * user action (a counter tap, a scanned barcode, the done button) goes to the logic as a Single.
 * Its view state is observed on the UI scheduler and dispatched through render. Rows are built
 * once per DataState, and later states change only their counts and the total text. A successful
 * invoice update sends the flow back with a refresh.
 */
package com.obtarix.android.manager.screens.checkout.products;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.base.BaseViewState;
import com.obtarix.android.base.base.Cluster;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.checkout.main.CheckoutItem;
import com.obtarix.android.manager.screens.checkout.main.CheckoutItemsListAdapter;
import com.obtarix.android.manager.screens.misc.BarcodeScannerView;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductsPickerView extends BaseController {
    private final static String TAG = ProductsPickerView.class.getSimpleName();

    @BindView(R.id.checkoutItemsListView)
    protected ListView checkoutItemsListView;
    @BindView(R.id.layoutBottom)
    protected LinearLayout layoutBottom;
    @BindView(R.id.button)
    protected Button button;

    /**
     * Holds the CheckoutItem rows. onUpdateItemsQuantity finds rows here by position and tag, so
     * processDataState must fill it first.
     */
    private CheckoutItemsListAdapter checkoutItemsListAdapter = new CheckoutItemsListAdapter();

    /**
     * Row added below the list that shows the products total. It is created in onViewAttached, and
     * afterwards only its value changes.
     */
    private CheckoutItem itemTotal;

    public ProductsPickerView(Bundle args) {
        super(args);
    }

    public ProductsPickerView() {
        this(null);
    }

    @Override
    @CallSuper
    public void onViewAttached() {
        // Wires the list adapter, the total row and the done button. The click subscription goes
        // through add2Disp, so it is disposed along with the controller's other subscriptions.
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
        checkoutItemsListView.setAdapter(checkoutItemsListAdapter);
        itemTotal = getTotalItemView();
        layoutBottom.addView(itemTotal);
        add2Disp(RxView.clicks(button)
                .subscribe(__ -> onDoneClick()));
    }

    @Override
    @CallSuper
    protected void onViewResume() {
        super.onViewResume();
        baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Reloads on every resume, so the rows are rebuilt from the bundle and the product service
        // each time the screen returns to the front.
        load();
    }

    @Override
    @CallSuper
    protected void onViewRestore() {
        super.onViewRestore();
        baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // On restore, a barcode stored in the bundle under BUNDLE_PARAM_BARCODE is processed
        // instead of doing a full reload.
        checkReturnResult();
    }

    @Override
    @CallSuper
    protected void onViewDestroy() {
        super.onViewDestroy();
        // Undoes the soft input mode set in onViewResume and onViewRestore.
        baseUtils.resetSoftInputMode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_products_picker;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_products_picker);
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
        inflater.inflate(R.menu.menu_cancel, menu);
    }

    @Override
    public boolean setCustomActionBarUpCaret(ActionBar actionBar) {
        // Replaces the up caret with a "Scan" label that opens BarcodeScannerView. Returning true
        // reports that the custom view was applied.
        View layout_products = inflater.inflate(R.layout.action_bar_left_custom_text, null);
        ((TextView) layout_products.findViewById(R.id.txtMenuLeft)).setText("Scan");
        layout_products.setOnClickListener((view) -> goForward(BarcodeScannerView.class));
        actionBar.setCustomView(layout_products);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the cancel item is handled. It leaves without writing anything to the invoice.
        switch (item.getItemId()) {
            case R.id.action_cancel:
                goBack();
                return true;
        }
        return false;
    }

    @Override
    protected BaseViewLogic createViewLogic() {
        // The logic gets a null bundle; the saved quantities reach it through load() instead.
        return new ProductsPickerViewLogic(null);
    }

    private ProductsPickerViewLogic viewLogic() {
        // Narrows the base-class field. The cast holds because createViewLogic always builds a
        // ProductsPickerViewLogic.
        return (ProductsPickerViewLogic) viewLogic;
    }

    private void load() {
        // The product fetch runs on an io thread inside the logic, and results switch to the UI
        // scheduler before render.
        add2Disp(viewLogic().load(getProductItemsFromBundle())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }

    @Override
    public void render(BaseViewState viewState) {
        Log.i(TAG, "render::viewState: " + viewState);
        // UpdateData must be tested before DataState because UpdateData extends DataState. In the
        // other order, every count change would rebuild the whole list.
        if (viewState instanceof ProductsPickerViewState.UpdateData) {
            onUpdateItemsQuantity(((ProductsPickerViewState.UpdateData) viewState).productsPickerData);
        } else if (viewState instanceof ProductsPickerViewState.DataState) {
            processDataState(((ProductsPickerViewState.DataState) viewState).productsPickerData);
        } else if (viewState instanceof ProductsPickerViewState.UpdateInvoice) {
            processUpdateInvoice();
        } else {
            super.render(viewState);
        }
    }

    /**
     * Rebuilds every row: one read-only row per product showing its price, tagged with the product
     * key so counter taps can name the product. Null or empty data leaves the current rows in
     * place.
     */
    private void processDataState(ProductsPickerData productsPickerData) {
        Log.i(TAG, "processDataState::data: " + productsPickerData);
        if (productsPickerData == null){
            return;
        }
        List<ProductsPickerData.ListItem> items = productsPickerData.getItemList();
        if (JavaUtils.isEmpty(items)) {
            return;
        }
        List<CheckoutItem> checkoutItems = new ArrayList<>();
        int size = items.size();

        for (int i = 0; i < size; i++) {
            ProductsPickerData.ListItem item = items.get(i);
            CheckoutItem checkoutItem = new CheckoutItem(getContext())
                    .isTopLayout()
                    .convertToOrdinaryEditText()
                    .setLabel(item.product.getName())
                    .setValueEditable(false)
                    .setValue(JavaUtils.getDollarsInString(item.product.getAmount().floatValue()));
            checkoutItem.setTag(item.product.getKey());
            // Counter taps send the change as a string, "-1" or "1", which the logic parses and
            // adds to that product's count.
            checkoutItem.countDecrementListener(__ -> onItemQuantityChange((String) checkoutItem.getTag(), "-1"));
            checkoutItem.countIncrementListener(__ -> onItemQuantityChange((String) checkoutItem.getTag(), "1"));
            checkoutItems.add(checkoutItem);
        }
        checkoutItemsListAdapter.setItems(checkoutItems);
        // Counts and the total are filled in by the same path later updates use.
        onUpdateItemsQuantity(productsPickerData);
    }

    private void checkReturnResult() {
        Bundle bundle = getBundle();
        if (bundle.containsKey("BUNDLE_PARAM_BARCODE")) {
            String barcode = bundle.getString("BUNDLE_PARAM_BARCODE");
            // The key is removed before use, so a later restore does not add the same product
            // again. An empty barcode is ignored.
            bundle.remove("BUNDLE_PARAM_BARCODE");
            if (JavaUtils.isEmpty(barcode)) {
                return;
            }
            add2Disp(viewLogic().addProductFromBarcode(barcode)
                    .observeOn(JavaUtils.getUiScheduler())
                    .subscribe(this::render));
        }
    }

    /**
     * Sets each row's count by matching row tags to product keys, then sets the total text. For
     * example, if key "a" has count 2, the row tagged "a" shows 2. The inner loop indexes the
     * adapter by the data size, so it relies on the adapter holding one row per data item, as
     * processDataState builds it.
     */
    private void onUpdateItemsQuantity(ProductsPickerData productsPickerData) {
        Log.i(TAG, "onUpdateItemsQuantity::data: " + productsPickerData);
        if (productsPickerData == null){
            return;
        }
        List<ProductsPickerData.ListItem> items = productsPickerData.getItemList();
        if (JavaUtils.isEmpty(items)) {
            return;
        }
        for (int i = 0, size = items.size(); i < size; i++) {
            ProductsPickerData.ListItem item = items.get(i);
            for (int j = 0, size1 = items.size(); j < size1; j++) {
                CheckoutItem checkoutItem = (CheckoutItem) checkoutItemsListAdapter.getItem(j);
                if (checkoutItem.getTag().equals(item.product.getKey())) {
                    checkoutItem.setItemCount(item.count, true);
                }
            }
        }
        itemTotal.setValue(JavaUtils.getDollarsInString(productsPickerData.getTotalAmount()));
    }

    private void onItemQuantityChange(String key, String countModifierValue) {
        // Cluster.createWithObject pairs the product key with the change string, and
        // productCountChange looks up the change by that key.
        add2Disp(viewLogic().productCountChange(Cluster.createWithObject(key, countModifierValue))
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }

    /**
     * Total row: unlike product rows, it skips isTopLayout and has a bold label.
     */
    private CheckoutItem getTotalItemView() {
        return new CheckoutItem(getContext())
                .convertToOrdinaryEditText()
                .setLabel("Products total:")
                .isLabelBold()
                .setValueEditable(false);
    }

    private void onDoneClick() {
        // Sends the quantities above zero to the invoice; the logic shows progress while the
        // update runs.
        add2Disp(viewLogic().onDoneClick()
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(this::render));
    }

    private void processUpdateInvoice() {
        // Reached only after a successful invoice update. It goes back and asks the previous
        // screen to refresh, with skipOnBackCall(true).
        flow.create()
                .setGoBackAndRefresh()
                .skipOnBackCall(true)
                .goBack();
    }

    /*
    Check if we returning to this controller with previously selected products.
     */
    private Map<String, Integer> getProductItemsFromBundle() {
        Serializable invoiceItems = getBundle().getSerializable("BUNDLE_PARAM_INVOICE_ITEMS");
        // Returns null when the key is absent or holds anything but a HashMap. load then counts
        // every product as zero.
        if ((invoiceItems == null) || !(invoiceItems instanceof HashMap)){
            return null;
        }
        return (Map<String, Integer>) invoiceItems;
    }
}
