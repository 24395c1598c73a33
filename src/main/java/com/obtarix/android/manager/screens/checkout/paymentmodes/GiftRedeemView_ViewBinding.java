/*
 * Connects GiftRedeemView's four extra view fields to the views with matching ids under the source
 * view, after the parent binding has set the CashBaseView fields; unbind undoes this in reverse.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.textfield.TextInputEditText;

public class GiftRedeemView_ViewBinding extends CashBaseView_ViewBinding {
    private GiftRedeemView target;

    public GiftRedeemView_ViewBinding(GiftRedeemView target) {
        // The view itself is the root in which the ids are looked up.
        this(target, target);
    }

    public GiftRedeemView_ViewBinding(GiftRedeemView target, View source) {
        // The parent binding runs first, so the inherited fields are set before these.
        super(target, source);

        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails with a message
        // naming the field.
        target.barcodeIcon = Utils.findRequiredViewAsType(source,
                R.id.barcodeIcon, "field 'barcodeIcon'", ImageView.class);

        target.barcode = Utils.findRequiredViewAsType(source,
                R.id.barcode, "field 'barcode'", TextInputEditText.class);

        target.lblRedemptionAmountNote = Utils.findRequiredViewAsType(source,
                R.id.lblRedemptionAmountNote, "field 'lblRedemptionAmountNote'", TextView.class);
        target.txtRedemptionAmountNote = Utils.findRequiredViewAsType(source,
                R.id.txtRedemptionAmountNote, "field 'txtRedemptionAmountNote'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftRedeemView target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.barcodeIcon = null;
        target.barcode = null;

        target.lblRedemptionAmountNote = null;
        target.txtRedemptionAmountNote = null;

        // The parent's fields are cleared last, reversing the binding order.
        super.unbind();
    }
}
