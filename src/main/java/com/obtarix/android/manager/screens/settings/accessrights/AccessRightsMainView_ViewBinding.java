/*
 * Connects AccessRightsMainView's annotated fields to views in an inflated layout and later
 * releases them.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.CenteredTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public class AccessRightsMainView_ViewBinding implements Unbinder {
  private AccessRightsMainView target;

  public AccessRightsMainView_ViewBinding(AccessRightsMainView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with that id is missing or has a different type, so
    // the layout must contain all four.
    target.layoutEmail = Utils.findRequiredViewAsType(source, R.id.layoutEmail, "field 'layoutEmail'", CenteredTextInputLayout.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", TextInputEditText.class);
    target.txtArMainNote = Utils.findRequiredViewAsType(source, R.id.txtArMainNote, "field 'txtArMainNote'", TextView.class);
    target.txtAddlAccessRights = Utils.findRequiredViewAsType(source, R.id.txtAddlAccessRights, "field 'txtAddlAccessRights'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessRightsMainView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the views.
    target.layoutEmail = null;
    target.edtEmail = null;
    target.txtArMainNote = null;
    target.txtAddlAccessRights = null;
  }
}
