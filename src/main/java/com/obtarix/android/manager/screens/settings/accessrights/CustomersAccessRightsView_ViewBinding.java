/*
 * Binds and clears the customers view's extra import switch on top of the base binding. The
 * constructor lets the superclass bind the shared controls before looking up switchImportEnable.
 * unbind nulls that field and then delegates to the superclass unbind.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class CustomersAccessRightsView_ViewBinding extends SpecificRightsBaseView_ViewBinding {
  private CustomersAccessRightsView target;

  public CustomersAccessRightsView_ViewBinding(CustomersAccessRightsView target, View source) {
    super(target, source);

    this.target = target;

    target.switchImportEnable = Utils.findRequiredViewAsType(source, R.id.switchImportEnable, "field 'switchImportEnable'", Switch.class);
  }

  @Override
  public void unbind() {
    CustomersAccessRightsView target = this.target;
    // This class keeps its own target, so a second unbind fails here before reaching the
    // superclass check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchImportEnable = null;

    super.unbind();
  }
}
