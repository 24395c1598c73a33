/*
 * Wires DurationPicker's cancel and save buttons and its hour and minute pickers from a view tree,
 * and clears them again on unbind; the constructor fills the fields and unbind nulls them, once
 * only.
 */
package com.obtarix.android.manager.viewhelpers;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class DurationPicker_ViewBinding implements Unbinder {
  private DurationPicker target;

  public DurationPicker_ViewBinding(DurationPicker target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.pickerHours = Utils.findRequiredViewAsType(source, R.id.pickerHours, "field 'pickerHours'", NumberPickerView.class);
    target.pickerMins = Utils.findRequiredViewAsType(source, R.id.pickerMins, "field 'pickerMins'", NumberPickerView.class);
  }

  @Override
  public void unbind() {
    DurationPicker target = this.target;
    // A second unbind throws, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnSave = null;
    target.pickerHours = null;
    target.pickerMins = null;
  }
}
