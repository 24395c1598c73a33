/*
 * Connects RafSettingsView's four ButterKnife fields to views in a given view tree and clears them
 * on unbind. The constructor looks up each view by id and type, and findRequiredViewAsType throws
 * if a view is missing or has another type. unbind drops the target before nulling the fields, so
 * it works once and a second call throws IllegalStateException.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class RafSettingsView_ViewBinding implements Unbinder {
  private RafSettingsView target;

  public RafSettingsView_ViewBinding(RafSettingsView target, View source) {
    this.target = target;

    target.cashOut = Utils.findRequiredViewAsType(source, R.id.cashOut, "field 'cashOut'", Button.class);
    target.shareReferLink = Utils.findRequiredViewAsType(source, R.id.shareReferLink, "field 'shareReferLink'", Button.class);
    target.txtCreditAvail = Utils.findRequiredViewAsType(source, R.id.txtCreditAvail, "field 'txtCreditAvail'", TextView.class);
    target.txtCreditEarned = Utils.findRequiredViewAsType(source, R.id.txtCreditEarned, "field 'txtCreditEarned'", TextView.class);
  }

  @Override
  public void unbind() {
    RafSettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashOut = null;
    target.shareReferLink = null;
    target.txtCreditAvail = null;
    target.txtCreditEarned = null;
  }
}
