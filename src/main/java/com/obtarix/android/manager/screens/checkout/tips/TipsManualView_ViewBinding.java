/*
 * Sixteen views are looked up in the constructor: mainLayout, txtResult, txtResultPrefix, btnNext,
 * btnDot, btn0 to btn9 and btnDel. Each lookup throws when its id is missing or the view has
 * another class. unbind nulls them in the same order after dropping the stored target, so a later
 * unbind throws and the view keeps no button references.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds TipsManualView's fields to the views of its layout and clears them again on unbind.
 */
public class TipsManualView_ViewBinding implements Unbinder {
  private TipsManualView target;

  public TipsManualView_ViewBinding(TipsManualView target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.txtResultPrefix = Utils.findRequiredViewAsType(source, R.id.txtResultPrefix, "field 'txtResultPrefix'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.btnDot = Utils.findRequiredViewAsType(source, R.id.btnDot, "field 'btnDot'", Button.class);
    // btn1 to btn9 are bound in order and btn0 after them; each needs its own id in the layout.
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", Button.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", Button.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", Button.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", Button.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'btn8'", Button.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'btn9'", Button.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'btn0'", Button.class);
    // btnDel is the last lookup, so if any earlier one throws, this field and the ones before it
    // that were not reached stay unset.
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", Button.class);
  }

  @Override
  public void unbind() {
    TipsManualView target = this.target;
    // The stored target is checked and cleared before the fields, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.txtResult = null;
    target.txtResultPrefix = null;
    target.btnNext = null;
    target.btnDot = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn0 = null;
    // Every field set in the constructor is nulled here, so a new field needs a line in both
    // places.
    target.btnDel = null;
  }
}
