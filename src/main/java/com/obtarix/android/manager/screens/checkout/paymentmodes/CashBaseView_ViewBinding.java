/*
 * Connects each annotated view field of CashBaseView to its view in the layout and clears them
 * again on unbind. The one-argument constructor uses the view itself as the root to search, which
 * matches binding after the layout has been inflated into it. Each lookup fails with an error
 * naming the field when the id is missing, or when the view is not of the field's type, so a
 * changed layout shows up at binding time. After unbind() the fields are null and the binding
 * cannot be used again.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;
import com.google.android.material.textfield.TextInputEditText;

public class CashBaseView_ViewBinding implements Unbinder {
	private CashBaseView target;

	public CashBaseView_ViewBinding(CashBaseView target) {
		this(target, target);
	}

	public CashBaseView_ViewBinding(CashBaseView target, View source) {
		this.target = target;

		target.imgCash = Utils.findRequiredView(source, R.id.imgCash, "field 'imgCash'");
		target.nameLayout = Utils.findRequiredView(source, R.id.nameLayout, "field 'nameLayout'");
		target.numberLayout = Utils.findRequiredView(source, R.id.numberLayout, "field 'numberLayout'");
		target.expiryDateLayout = Utils.findRequiredView(source, R.id.expiryDateLayout, "field 'expiryDateLayout'");
		target.cvvLayout = Utils.findRequiredView(source, R.id.cvvLayout, "field 'cvvLayout'");
		target.chargeAmountLayout = Utils.findRequiredView(source, R.id.chargeAmountLayout,
				"field 'chargeAmountLayout'");
		target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'",
				TextInputEditText.class);
		// The field name and the id differ here (and for edtCvv), so renaming the id in the layout
		// must be matched here.
		target.edtNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'edtNumber'",
				TextInputEditText.class);
		target.edtExpiryDate = Utils.findRequiredViewAsType(source, R.id.edtExpiryDate, "field 'edtExpiryDate'",
				TextView.class);
		target.edtCvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'edtCvv'", EditText.class);
		target.edtChargeAmount = Utils.findRequiredViewAsType(source, R.id.edtChargeAmount, "field 'edtChargeAmount'",
				CurrencyEditText.class);
		target.edtGiftCertChargeAmount = Utils.findRequiredViewAsType(source, R.id.edtGiftCertChargeAmount,
				"field 'edtGiftCertChargeAmount'", CurrencyEditText.class);
		target.txtInclTips = Utils.findRequiredViewAsType(source, R.id.txtInclTips, "field 'txtInclTips'",
				TextView.class);
		target.giftCodeLayout = Utils.findRequiredViewAsType(source, R.id.giftCodeLayout, "field 'giftCodeLayout'",
				RelativeLayout.class);
		target.giftCertLastRowLayout = Utils.findRequiredViewAsType(source, R.id.giftCertLastRowLayout,
				"field 'giftCertLastRowLayout'", LinearLayout.class);
		target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btnRedeem, "field 'btnRedeem'", Button.class);
	}

	@Override
	public void unbind() {
		CashBaseView target = this.target;
		// A second unbind() throws instead of silently doing nothing.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Dropping the target first means later calls see the cleared state even if clearing a
		// field throws.
		this.target = null;

		target.imgCash = null;
		target.nameLayout = null;
		target.numberLayout = null;
		target.expiryDateLayout = null;
		target.cvvLayout = null;
		target.chargeAmountLayout = null;
		target.edtName = null;
		target.edtNumber = null;
		target.edtExpiryDate = null;
		target.edtCvv = null;
		target.edtChargeAmount = null;
		target.edtGiftCertChargeAmount = null;
		target.txtInclTips = null;
		target.giftCodeLayout = null;
		target.giftCertLastRowLayout = null;
		target.btnRedeem = null;
	}
}
