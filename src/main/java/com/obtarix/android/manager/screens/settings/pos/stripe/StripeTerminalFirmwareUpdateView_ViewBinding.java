/*
 * Binds the four views of StripeTerminalFirmwareUpdateView with ButterKnife. The constructor finds
 * each id in the inflated source view and assigns it, type-checked, to the matching field; unbind
 * sets those fields back to null. The binding holds its target until unbind drops it.
 */
package com.obtarix.android.manager.screens.settings.pos.stripe;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class StripeTerminalFirmwareUpdateView_ViewBinding implements Unbinder {
  private StripeTerminalFirmwareUpdateView target;

  public StripeTerminalFirmwareUpdateView_ViewBinding(StripeTerminalFirmwareUpdateView target,
      View source) {
    this.target = target;

    // ButterKnife throws here if the id is missing or the view is not a TextView, naming the field
    // in the message.
    target.stripe_terminal_version = Utils.findRequiredViewAsType(source, R.id.stripe_terminal_version, "field 'stripe_terminal_version'", TextView.class);
    target.update_status = Utils.findRequiredViewAsType(source, R.id.update_status, "field 'update_status'", TextView.class);
    target.update_message = Utils.findRequiredViewAsType(source, R.id.update_message, "field 'update_message'", TextView.class);
    target.update_button = Utils.findRequiredViewAsType(source, R.id.update_button, "field 'update_button'", Button.class);
  }

  @Override
  public void unbind() {
    StripeTerminalFirmwareUpdateView target = this.target;
    // A second unbind finds target null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stripe_terminal_version = null;
    target.update_status = null;
    target.update_message = null;
    target.update_button = null;
  }
}
