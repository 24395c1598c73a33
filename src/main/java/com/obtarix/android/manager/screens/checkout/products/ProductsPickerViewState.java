/*
 * Defines the view states the picker logic emits. DataState carries product data for a full list
 * build, and UpdateData carries it for count and total updates only. UpdateInvoice signals a
 * finished invoice update. Because UpdateData extends DataState, instanceof checks must test
 * UpdateData first.
 */
package com.obtarix.android.manager.screens.checkout.products;

import com.obtarix.android.base.base.BaseViewState;

public abstract class ProductsPickerViewState extends BaseViewState {
    private final static String TAG = ProductsPickerViewState.class.getSimpleName();
    static public final String PACKAGE_KEY_PRODUCT_DATA = "PACKAGE_KEY_PRODUCT_DATA";

    ProductsPickerViewState() {
    }

    public static class DataState extends ProductsPickerViewState {
        private final String TAG = ProductsPickerViewState.TAG + ":" + getClass().getSimpleName();
        public ProductsPickerData productsPickerData;
        public DataState(ProductsPickerData productsPickerData) {
            this.productsPickerData = productsPickerData;
        }
    }

    static final class UpdateData extends ProductsPickerViewState.DataState {
        private final String TAG = ProductsPickerViewState.TAG + ":" + getClass().getSimpleName();

        UpdateData(ProductsPickerData productsPickerData) {
            super(productsPickerData);
        }
    }

    static final class UpdateInvoice extends ProductsPickerViewState {
        private final String TAG = ProductsPickerViewState.TAG + ":" + getClass().getSimpleName();
    }
}
