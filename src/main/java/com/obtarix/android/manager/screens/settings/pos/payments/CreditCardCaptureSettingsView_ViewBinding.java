/*
 * ButterKnife binding that connects the two switches of CreditCardCaptureSettingsView to its
 * fields by id. unbind nulls those fields and throws if the binding has already been cleared.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class CreditCardCaptureSettingsView_ViewBinding implements Unbinder {
  private CreditCardCaptureSettingsView target;

  public CreditCardCaptureSettingsView_ViewBinding(CreditCardCaptureSettingsView target,
      View source) {
    this.target = target;

    // This lookup is required, so a missing id or a view that is not a Switch throws immediately.
    target.enableCaptureServices = Utils.findRequiredViewAsType(source, R.id.enableCaptureServices, "field 'enableCaptureServices'", Switch.class);
    target.enableNewClients = Utils.findRequiredViewAsType(source, R.id.enableNewClients, "field 'enableNewClients'", Switch.class);
  }

  @Override
  public void unbind() {
    CreditCardCaptureSettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.enableCaptureServices = null;
    target.enableNewClients = null;
  }
}
