/*
 * Wires the layout's widgets into the fields of an EditCustomerView and later clears them. The
 * constructor looks up each widget by id inside the given source view, checks its type and stores
 * it on the target. unbind drops the target and nulls those same fields, so the widgets are no
 * longer referenced through them. Construction comes first, and unbind may run only once per
 * binding.
 */
package com.obtarix.android.manager.screens.customer;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.textfield.TextInputLayout;

public class EditCustomerView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which object's fields to clear; null afterwards marks the binding as
   * released.
   */
  private EditCustomerView target;

  public EditCustomerView_ViewBinding(EditCustomerView target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the widget
    // is not of the requested class, and the quoted field name goes into that error message. Every
    // id below must therefore exist in the layout passed in as source.
    target.firstNameText = Utils.findRequiredViewAsType(source, R.id.firstNameText, "field 'firstNameText'", EditText.class);
    target.lastNameText = Utils.findRequiredViewAsType(source, R.id.lastNameText, "field 'lastNameText'", EditText.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", EditText.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.cityText, "field 'cityText'", EditText.class);
    target.zipText = Utils.findRequiredViewAsType(source, R.id.zipText, "field 'zipText'", EditText.class);
    // The input layout around the zip field gets its own field, separate from the zipText EditText
    // it contains.
    target.zipTextInputLayout = Utils.findRequiredViewAsType(source, R.id.zipTextInputLayout, "field 'zipTextInputLayout'", TextInputLayout.class);
    target.dobView = Utils.findRequiredViewAsType(source, R.id.dobView, "field 'dobView'", TextView.class);
    target.creditCardCheckBox = Utils.findRequiredViewAsType(source, R.id.creditCardCheckBox, "field 'creditCardCheckBox'", CheckBox.class);
    target.blockedCheckBox = Utils.findRequiredViewAsType(source, R.id.blockedCheckBox, "field 'blockedCheckBox'", CheckBox.class);
    target.stateProvinceLabel = Utils.findRequiredViewAsType(source, R.id.stateProvinceLabel, "field 'stateProvinceLabel'", TextView.class);
    target.stateProvinceName = Utils.findRequiredViewAsType(source, R.id.stateProvinceName, "field 'stateProvinceName'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button.class);
  }

  @Override
  public void unbind() {
    EditCustomerView target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, so any later call hits the check above.
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there must be added here
    // too, or its widget stays referenced after unbind.
    target.firstNameText = null;
    target.lastNameText = null;
    target.addressText = null;
    target.cityText = null;
    target.zipText = null;
    target.zipTextInputLayout = null;
    target.dobView = null;
    target.creditCardCheckBox = null;
    target.blockedCheckBox = null;
    target.stateProvinceLabel = null;
    target.stateProvinceName = null;
    target.phoneLayout = null;
    target.emailLayout = null;
    target.deleteButton = null;
  }
}
