/*
 * Binds six views of a card form onto the fields of a CardDetails target and clears them again on
 * unbind. The constructor looks up each view by id in source and checks its type. unbind may run
 * only once.
 */
package com.obtarix.android.manager.screens.customer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.textfield.TextInputEditText;

public class CardDetails_ViewBinding implements Unbinder {
  private CardDetails target;

  public CardDetails_ViewBinding(CardDetails target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the description string, when the id is
    // absent from source or the view is not of the requested class.
    target.expiryDateLayout = Utils.findRequiredViewAsType(source, R.id.expiryDateLayout, "field 'expiryDateLayout'", LinearLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextInputEditText.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'editNumber'", TextInputEditText.class);
    target.editCvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'editCvv'", TextInputEditText.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiryDate, "field 'expiryDate'", TextView.class);
    target.storeCard = Utils.findRequiredViewAsType(source, R.id.store_card, "field 'storeCard'", Button.class);
  }

  @Override
  public void unbind() {
    CardDetails target = this.target;
    // this.target is nulled just below, so a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expiryDateLayout = null;
    target.editName = null;
    target.editNumber = null;
    target.editCvv = null;
    target.expiryDate = null;
    target.storeCard = null;
  }
}
