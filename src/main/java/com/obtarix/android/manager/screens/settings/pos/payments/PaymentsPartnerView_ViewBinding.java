/*
 * ButterKnife binding for PaymentsPartnerView. The constructor finds the partner logo, the enable
 * switch, three text views and the disconnect button in the source view by id and assigns them to
 * the target's fields, and unbind sets the same six fields back to null.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Every field bound in the constructor is cleared in unbind, so the two lists have to be kept in
 * step.
 */
public final class PaymentsPartnerView_ViewBinding implements Unbinder {
  private PaymentsPartnerView target;

  public PaymentsPartnerView_ViewBinding(PaymentsPartnerView target, View source) {
    this.target = target;

    target.paymentPartnerLogo = Utils.findRequiredViewAsType(source, R.id.paymentPartnerLogo, "field 'paymentPartnerLogo'", ImageView.class);
    // A required lookup, so a missing id or a view that is not a SwitchCompat throws an exception
    // naming the field.
    target.enablePayments = Utils.findRequiredViewAsType(source, R.id.enablePayments, "field 'enablePayments'", SwitchCompat.class);
    target.paymentSettings = Utils.findRequiredViewAsType(source, R.id.paymentSettings, "field 'paymentSettings'", TextView.class);
    target.pointOfSale = Utils.findRequiredViewAsType(source, R.id.pointOfSale, "field 'pointOfSale'", TextView.class);
    target.squareLocations = Utils.findRequiredViewAsType(source, R.id.squareLocations, "field 'squareLocations'", TextView.class);
    target.disconnectButton = Utils.findRequiredViewAsType(source, R.id.disconnectButton, "field 'disconnectButton'", Button.class);
  }

  @Override
  public void unbind() {
    PaymentsPartnerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    this.target = null;

    target.paymentPartnerLogo = null;
    target.enablePayments = null;
    target.paymentSettings = null;
    target.pointOfSale = null;
    target.squareLocations = null;
    target.disconnectButton = null;
  }
}
