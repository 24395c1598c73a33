/*
 * Connects LmbSettingsView's annotated widget fields to views found in an inflated layout, and
 * clears them again. The constructor looks up each id in source and assigns it with a type check;
 * unbind nulls every field so the controller holds no views afterwards.
 */
package com.obtarix.android.manager.views.settings.sublevel;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.RadioGridGroup;

public class LmbSettingsView_ViewBinding implements Unbinder {
  private LmbSettingsView target;

  public LmbSettingsView_ViewBinding(LmbSettingsView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.switchEnable = Utils.findRequiredViewAsType(source, R.id.switchEnable, "field 'switchEnable'", Switch.class);
    target.rdoGroup = Utils.findRequiredViewAsType(source, R.id.rdoGroup, "field 'rdoGroup'", RadioGridGroup.class);
    target.rdoOption1 = Utils.findRequiredViewAsType(source, R.id.rdoOption1, "field 'rdoOption1'", AppCompatRadioButton.class);
    target.rdoOption2 = Utils.findRequiredViewAsType(source, R.id.rdoOption2, "field 'rdoOption2'", AppCompatRadioButton.class);
    target.rdoOption3 = Utils.findRequiredViewAsType(source, R.id.rdoOption3, "field 'rdoOption3'", AppCompatRadioButton.class);
    target.rdoOption4 = Utils.findRequiredViewAsType(source, R.id.rdoOption4, "field 'rdoOption4'", AppCompatRadioButton.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    LmbSettingsView target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the field resets makes any further unbind call fail at the check
    // above.
    this.target = null;

    target.switchEnable = null;
    target.rdoGroup = null;
    target.rdoOption1 = null;
    target.rdoOption2 = null;
    target.rdoOption3 = null;
    target.rdoOption4 = null;
    target.txtDiscount = null;
  }
}
