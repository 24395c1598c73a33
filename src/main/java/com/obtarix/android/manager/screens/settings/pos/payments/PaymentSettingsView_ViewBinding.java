/*
 * ButterKnife binding for PaymentSettingsView. The constructor fetches two linear layouts and a
 * text view from the source view by id into the target's fields, and unbind clears them. A missing
 * or mistyped view throws while the binding is being constructed.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class PaymentSettingsView_ViewBinding implements Unbinder {
  private PaymentSettingsView target;

  /**
   * The source view must contain all three ids, because each lookup is required.
   */
  public PaymentSettingsView_ViewBinding(PaymentSettingsView target, View source) {
    this.target = target;

    target.creditCardCapture = Utils.findRequiredViewAsType(source, R.id.creditCardCapture, "field 'creditCardCapture'", LinearLayout.class);
    target.cancellationPolicy = Utils.findRequiredViewAsType(source, R.id.cancellationPolicy, "field 'cancellationPolicy'", LinearLayout.class);
    target.customerMessage = Utils.findRequiredViewAsType(source, R.id.customerMessage, "field 'customerMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentSettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a second unbind throws rather than repeating the
    // work.
    this.target = null;

    target.creditCardCapture = null;
    target.cancellationPolicy = null;
    target.customerMessage = null;
  }
}
