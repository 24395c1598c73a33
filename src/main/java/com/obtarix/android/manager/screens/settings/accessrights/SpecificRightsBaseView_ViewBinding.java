/*
 * Connects SpecificRightsBaseView's label, radio group and two radio buttons to views in the
 * inflated layout, and nulls them again on unbind. Each lookup uses findRequiredViewAsType, so a
 * missing id or a different widget type fails at bind time rather than leaving a null field.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class SpecificRightsBaseView_ViewBinding implements Unbinder {
  private SpecificRightsBaseView target;

  public SpecificRightsBaseView_ViewBinding(SpecificRightsBaseView target, View source) {
    this.target = target;

    target.txtEnable = Utils.findRequiredViewAsType(source, R.id.txtEnable, "field 'txtEnable'", TextView.class);
    target.rdoGroup = Utils.findRequiredViewAsType(source, R.id.rdoGroup, "field 'rdoGroup'", RadioGroup.class);
    target.rdoView = Utils.findRequiredViewAsType(source, R.id.rdoView, "field 'rdoView'", RadioButton.class);
    target.rdoModify = Utils.findRequiredViewAsType(source, R.id.rdoModify, "field 'rdoModify'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SpecificRightsBaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.txtEnable = null;
    target.rdoGroup = null;
    target.rdoView = null;
    target.rdoModify = null;
  }
}
