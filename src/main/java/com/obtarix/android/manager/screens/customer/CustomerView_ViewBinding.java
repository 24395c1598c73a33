/*
 * ButterKnife binding for CustomerView. The constructor finds each of the seven form views in the
 * inflated source by id, casts it to its declared type and stores it in the screen's protected
 * field. unbind nulls those fields and its own target reference, so the binding no longer holds
 * the views. The same binding can be cleared only once.
 */
package com.obtarix.android.manager.screens.customer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class CustomerView_ViewBinding implements Unbinder {
  private CustomerView target;

  public CustomerView_ViewBinding(CustomerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type.
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.firstNameText, "field 'firstNameText'", EditText.class);
    target.lastNameText = Utils.findRequiredViewAsType(source, R.id.lastNameText, "field 'lastNameText'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", EditText.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", EditText.class);
    target.noteText = Utils.findRequiredViewAsType(source, R.id.noteText, "field 'noteText'", TextView.class);
    target.updateCustomerCheckBox = Utils.findRequiredViewAsType(source, R.id.updateCustomerCheckBox, "field 'updateCustomerCheckBox'", CheckBox.class);
    target.searchCustomerLayout = Utils.findRequiredViewAsType(source, R.id.searchCustomerLayout, "field 'searchCustomerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerView target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameText = null;
    target.lastNameText = null;
    target.phoneText = null;
    target.emailText = null;
    target.noteText = null;
    target.updateCustomerCheckBox = null;
    target.searchCustomerLayout = null;
  }
}
