/*
 * Connects AddlRightsView's seven annotated text views to an inflated layout by id and releases
 * them again on unbind.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class AddlRightsView_ViewBinding implements Unbinder {
  private AddlRightsView target;

  public AddlRightsView_ViewBinding(AddlRightsView target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view is not a TextView, so every one of the
    // seven ids must exist in the layout passed in as source.
    target.txtAddlAccessNote = Utils.findRequiredViewAsType(source, R.id.txtAddlAccessNote, "field 'txtAddlAccessNote'", TextView.class);
    target.txtCalendarAccess = Utils.findRequiredViewAsType(source, R.id.txtCalendarAccess, "field 'txtCalendarAccess'", TextView.class);
    target.txtReviewAccess = Utils.findRequiredViewAsType(source, R.id.txtReviewAccess, "field 'txtReviewAccess'", TextView.class);
    target.txtCustomersAccess = Utils.findRequiredViewAsType(source, R.id.txtCustomersAccess, "field 'txtCustomersAccess'", TextView.class);
    target.txtSettingsAccess = Utils.findRequiredViewAsType(source, R.id.txtSettingsAccess, "field 'txtSettingsAccess'", TextView.class);
    target.txtPaymentAccess = Utils.findRequiredViewAsType(source, R.id.txtPaymentAccess, "field 'txtPaymentAccess'", TextView.class);
    target.commsAccess = Utils.findRequiredViewAsType(source, R.id.commsAccess, "field 'commsAccess'", TextView.class);
  }

  @Override
  public void unbind() {
    AddlRightsView target = this.target;
    // Unbinding is allowed once; the target is cleared before the fields so a repeat call hits
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to the views.
    target.txtAddlAccessNote = null;
    target.txtCalendarAccess = null;
    target.txtReviewAccess = null;
    target.txtCustomersAccess = null;
    target.txtSettingsAccess = null;
    target.txtPaymentAccess = null;
    target.commsAccess = null;
  }
}
