/*
 * Binds LoginView's nine widget fields to views found by id in a source View, and nulls them all
 * again on unbind. Every lookup is a required one, so a layout missing any of these ids fails in
 * the constructor instead of leaving a field null.
 */
package com.obtarix.android.manager.screens.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class LoginView_ViewBinding implements Unbinder {
  private LoginView target;

  public LoginView_ViewBinding(LoginView target, View source) {
    this.target = target;

    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layoutInput, "field 'layoutInput'", LinearLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.edtText1 = Utils.findRequiredViewAsType(source, R.id.edtText1, "field 'edtText1'", EditText.class);
    target.edtText2 = Utils.findRequiredViewAsType(source, R.id.edtText2, "field 'edtText2'", EditText.class);
    target.linkSecondary = Utils.findRequiredViewAsType(source, R.id.linkSecondary, "field 'linkSecondary'", Button.class);
    target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txtFeedback, "field 'txtFeedback'", TextView.class);
    // divider is the only field bound as a plain View, with no type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.btnMain = Utils.findRequiredViewAsType(source, R.id.btnMain, "field 'btnMain'", Button.class);
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.txtAppVersion, "field 'txtAppVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginView target = this.target;
    // unbind works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fields are cleared, so a repeat call hits the
    // check above.
    this.target = null;

    target.layoutInput = null;
    target.txtDesc = null;
    target.edtText1 = null;
    target.edtText2 = null;
    target.linkSecondary = null;
    target.txtFeedback = null;
    target.divider = null;
    target.btnMain = null;
    target.txtAppVersion = null;
  }
}
