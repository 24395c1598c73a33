/*
 * Holds the one CheckoutDetails instance that BaseCheckoutPayments reads through
 * checkoutDetails(). Being @Singleton, it shares that instance for its scope, and the instance is
 * null until setCheckoutDetails is called.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import javax.inject.Singleton;

@Singleton
public class CheckoutDetailsFactory {
    @SuppressWarnings("unused")
    private static final String TAG = CheckoutDetailsFactory.class.getSimpleName();

    private CheckoutDetails checkoutDetails;

    public CheckoutDetails getCheckoutDetails() {
        return checkoutDetails;
    }

    public void setCheckoutDetails(CheckoutDetails checkoutDetails) {
        this.checkoutDetails = checkoutDetails;
    }
}
