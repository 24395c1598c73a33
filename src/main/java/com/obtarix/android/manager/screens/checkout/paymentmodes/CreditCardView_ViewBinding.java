/*
 * Connects CreditCardView's three @BindView fields to views found by id in the source view, after
 * the superclass binding has filled the inherited fields. findRequiredView throws when an id is
 * missing, quoting the field description. unbind nulls these fields, then lets the superclass
 * clear its own; a second unbind throws because target is already null.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class CreditCardView_ViewBinding extends CashBaseView_ViewBinding {
  private CreditCardView target;

  public CreditCardView_ViewBinding(CreditCardView target) {
    this(target, target);
  }

  public CreditCardView_ViewBinding(CreditCardView target, View source) {
    super(target, source);

    this.target = target;

    target.imgCreditCard = Utils.findRequiredView(source, R.id.imgCreditCard, "field 'imgCreditCard'");
    target.txtCreditCardLast4 = Utils.findRequiredViewAsType(source, R.id.txtCreditCardLast4, "field 'txtCreditCardLast4'", TextView.class);
    target.imgCameraCard = Utils.findRequiredViewAsType(source, R.id.imgCameraCard, "field 'imgCameraCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreditCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCreditCard = null;
    target.txtCreditCardLast4 = null;
    target.imgCameraCard = null;

    super.unbind();
  }
}
