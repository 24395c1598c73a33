/*
 * Checkout-screen states emitted by CheckoutMainViewLogic. Each of the four empty classes tells
 * the view what to do by its type alone, and the two keys name the Cluster entries for data passed
 * to the taxes and discounts screens.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.base.base.BaseViewState;

abstract class CheckoutMainViewState extends BaseViewState {

    static final String PACKAGE_KEY_POSSETTINGSTAXESMODEL = "PACKAGE_KEY_POSSETTINGSTAXESMODEL";
    static final String PACKAGE_KEY_POSDISCOUNTSMODEL = "PACKAGE_KEY_POSDISCOUNTSMODEL";

    static final class ResetItemInEditMode extends CheckoutMainViewState {}

    static final class ShowDiscountRateChoice extends CheckoutMainViewState {}

    static final class ShowDiscountRemovalDialog extends CheckoutMainViewState {}

    static final class UpdateInvoice extends CheckoutMainViewState {}

    /**
     * Carries an error message, which can be read only from within this package.
     */
    public static final class InvoiceOverpaidError extends CheckoutMainViewState {
        private String strErr;
        public InvoiceOverpaidError(String strErr) {
            this.strErr = strErr;
        }
        String getStrErr() {
            return strErr;
        }
    }
}
