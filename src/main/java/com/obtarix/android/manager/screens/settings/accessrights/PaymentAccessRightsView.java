/*
 * Configures the specific-rights screen for customer payment information. The constructor gives
 * the view logic its view and edit keys, and the switch, radio labels and title come from payment
 * string resources.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.os.Bundle;

import com.obtarix.android.manager.R;

public class PaymentAccessRightsView extends SpecificRightsBaseView {

    private static final String TAG = PaymentAccessRightsView.class.getSimpleName();


    public PaymentAccessRightsView() {
        this(null);
    }

    public PaymentAccessRightsView(Bundle extras) {
        super(extras);
        viewLogic.setSpecificAccessStrings("viewcustomerpaymentinfo", "editcustomerpaymentinfo");
    }

    @Override
    protected void onViewAttached() {
        // The superclass call disables the radio buttons first; setting labels afterwards does not
        // change that enabled state.
        super.onViewAttached();

        setUiTxt(R.string.payment_access_rights_enable,
                R.string.payment_access_rights_rdoView,
                R.string.payment_access_rights_rdoModify);

    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.addl_access_payment);
    }
}
