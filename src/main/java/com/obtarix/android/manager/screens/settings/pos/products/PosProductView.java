/*
 * Edit screen for a single POS product, used both to create a new product and to change or delete
 * an existing one. When the bundle carries a product key, initArguments loads that product on an
 * IO thread, and initUi fills the name, price and barcode fields. With no key, posProductModel
 * stays null, the delete button is hidden and saving adds a new product. The menu's accept action
 * runs onDone, which validates input, builds a request model and then adds or edits through
 * ProductService; delete goes through a ManagerDialogs confirmation, and both end with a toast and
 * goBackAndRefresh.
 */
package com.obtarix.android.manager.screens.settings.pos.products;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.screens.misc.BarcodeScannerView;
import com.obtarix.android.manager.services.ProductService;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PosProductView extends BaseController {
    private static final String TAG = PosProductView.class.getSimpleName();
    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected ProductService productService;

    @BindView(R.id.productName)
    protected EditText productName;
    @BindView(R.id.salesPrice)
    protected EditText salesPrice;
    @BindView(R.id.barcode)
    protected EditText barcode;
    @BindView(R.id.barcodeIcon)
    protected ImageView barcodeIcon;
    @BindView(R.id.btnDelete)
    protected Button btnDelete;

    /**
     * The loaded product, or null while creating a new one or before the load finishes; its null
     * state decides whether delete is shown and whether saving adds or edits.
     */
    private PosProductModel posProductModel;

    /**
     * PosProductView__Factory uses this constructor, which passes a null bundle to the base
     * constructor.
     */
    public PosProductView() {
        this(null);
    }

    public PosProductView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    /**
     * This method binds views to intents.
     */
    @Override
    protected void bindViewsToIntents(){
        super.bindViewsToIntents();
        // The click value is ignored; every tap goes to requestDelete, which re-checks that a
        // saved product is loaded.
        add2Disp(RxView.clicks(btnDelete).subscribe(clearBackground -> requestDelete()));
        // onViewRestore reads BUNDLE_PARAM_BARCODE from the bundle when this view comes back into
        // view.
        add2Disp(RxView.clicks(barcodeIcon).subscribe(o -> goForward(BarcodeScannerView.class)));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Runs again on each resume; if the load has not finished yet, this only hides the delete
        // button, and initUi runs again when the product arrives.
        initUi();
    }

    /**
     * Fills in a barcode passed back in the bundle, if any.
     */
    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        String barcode = getBundle().getString("BUNDLE_PARAM_BARCODE");
        // A missing or empty barcode leaves the field as it is, so coming back without a result
        // keeps the previous value.
        if (JavaUtils.isEmpty(barcode)) {
            return;
        }

        this.barcode.setText(barcode);
    }

    /**
     * Parses arguments passed to the View.
     */
    @Override
    protected void initArguments() {
        getParamsFromBundle();
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.settings_pos_title_product);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_pos_product;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the accept item is handled here; returning false leaves other items to the default
        // handling.
        if (id != R.id.action_accept) {
            return false;
        }
        onDone();
        return true;
    }

    private void getParamsFromBundle() {
        // No key means a new product, so nothing is loaded and posProductModel stays null.
        String posProductKey = getBundle().getString("BUNDLE_PARAM_SETTINGS_PRODUCT_KEY");
        if (JavaUtils.isEmpty(posProductKey)) {
            return;
        }

        add2Disp(productService.getProduct(posProductKey, false)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(posProductModel -> {
                    // If the response carries an error, showIfError reports it and the form stays
                    // as it is.
                    if (OnErrorConsumer.showIfError(posProductModel)) return;

                    // Stored before initUi so that both the form and a later save treat this as an
                    // edit.
                    this.posProductModel = posProductModel;
                    initUi();
                }, OnErrorConsumer::showError));
    }

    private void initUi() {
        if (posProductModel == null) {
            btnDelete.setVisibility(View.GONE);
            return;
        }

        btnDelete.setVisibility(View.VISIBLE);

        productName.setText(posProductModel.getName());
        // The amount is shown through getDollarsInString, and onDone parses the text back with
        // getFloatFromCurrencyString.
        salesPrice.setText(JavaUtils.getDollarsInString(posProductModel.getAmount()));
        barcode.setText(posProductModel.getBarcode());
    }

    private void onDone() {
        String pName = productName.getText().toString();
        // The name is the only required field; nothing is sent while it is empty.
        if (JavaUtils.isEmpty(pName)) {
            displayHelper.showToast("Product name cannot be empty");
            return;
        }

        String price = salesPrice.getText().toString();
        // A blank price is saved as zero, for example an empty field becomes
        // setAmount(getFloatFromCurrencyString("0")).
        if (JavaUtils.isEmpty(price)) {
            price = "0";
        }

        String scannedCode = this.barcode.getText().toString();

        PosProductModel requestModel;
        String productKey = null;
        if (posProductModel == null) {
            requestModel = new PosProductModel();
        } else {
            // For an existing product, getRequestModel supplies the base of the request, and the
            // non-null key selects the edit path in savePosProduct.
            requestModel = posProductModel.getRequestModel();
            productKey = posProductModel.getKey();
        }

        requestModel.setName(pName);
        requestModel.setAmount(JavaUtils.getFloatFromCurrencyString(price));
        requestModel.setBarcode(scannedCode);

        savePosProduct(requestModel, productKey);
    }

    private void savePosProduct(PosProductModel requestModel, String productKey) {
        Single<PosProductModel> request;
        // A null key adds a product; any non-null key edits the product with that key.
        if (productKey == null) {
            request = productService.addProduct(requestModel);
        } else {
            request = productService.editProduct(requestModel, productKey);
        }

        add2Disp(request
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::processProductSettings, OnErrorConsumer::showError));
    }

    private void processProductSettings(PosProductModel posProductModel) {
        // Errors carried in the response model stop here, before the success toast and navigation.
        if (OnErrorConsumer.showIfError(posProductModel)) return;

        displayHelper.showToast(R.string.changes_saved_successfully);
        // After going back, PosProductsListView reloads in onViewRestore when isRefreshRequired
        // reports a refresh.
        goBackAndRefresh();
    }

    private void requestDelete() {
        // The delete button is hidden when no product is loaded, so reaching this branch is logged
        // as an unexpected state and a generic error dialog is shown.
        if (posProductModel == null || JavaUtils.isEmpty(posProductModel.getKey())) {
            crashData.e(TAG, new Exceptions.ObtarixException("Delete button should be disabled for a new product!"));
            displayHelper.displayDialog(this, R.string.sthing_wrong);
            return;
        }

        // deleteProduct is passed as the callback to the confirmation dialog rather than being
        // called directly.
        managerDialogs.requestProductDelete(this::deleteProduct);
    }

    private void deleteProduct() {
        // Uses the key of the loaded product, which requestDelete has already checked is
        // non-empty.
        add2Disp(productService.deleteProduct(posProductModel.getKey())
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::processProductDeletion, OnErrorConsumer::showError));
    }

    private void processProductDeletion(PosProductModel posProductModel) {
        // Handles the result the same way as a save: errors stop here, otherwise a toast is shown
        // and the screen returns.
        if (OnErrorConsumer.showIfError(posProductModel)) return;

        displayHelper.showToast(R.string.changes_saved_successfully);
        goBackAndRefresh();
    }
}
