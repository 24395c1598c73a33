/*
 * Uses ButterKnife to bind a CustomizedUrlView's bookingUrl TextView and its customizedUrl
 * Material TextInputEditText by resource id. unbind clears both fields and refuses to run a second
 * time.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CustomizedUrlView_ViewBinding implements Unbinder {
  private CustomizedUrlView target;

  public CustomizedUrlView_ViewBinding(CustomizedUrlView target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted field name is used in that error.
    target.bookingUrl = Utils.findRequiredViewAsType(source, R.id.bookingUrl, "field 'bookingUrl'", TextView.class);
    target.customizedUrl = Utils.findRequiredViewAsType(source, R.id.customizedUrl, "field 'customizedUrl'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    CustomizedUrlView target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingUrl = null;
    target.customizedUrl = null;
  }
}
