/*
 * Each required lookup throws when source lacks the id or the view has another class, so the
 * constructor either sets all five fields or stops partway through. unbind drops the stored target
 * before the fields, so a second call throws.
 */
package com.obtarix.android.manager.screens.checkout.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.obtarix.android.manager.viewhelpers.currencyedittext.CurrencyEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds CheckoutGiftCertView's fields to the views of its layout and clears them again on unbind.
 */
public class CheckoutGiftCertView_ViewBinding implements Unbinder {
  private CheckoutGiftCertView target;

  public CheckoutGiftCertView_ViewBinding(CheckoutGiftCertView target, View source) {
    this.target = target;

    // editValue is bound as the app's CurrencyEditText, so the layout must declare that class at
    // this id, not a plain EditText.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.editTitle, "field 'editTitle'", TextInputEditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", TextInputEditText.class);
    target.editValue = Utils.findRequiredViewAsType(source, R.id.editValue, "field 'editValue'", CurrencyEditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CheckoutGiftCertView target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTitle = null;
    target.editEmail = null;
    target.editValue = null;
    target.button = null;
    target.layoutBottom = null;
  }
}
