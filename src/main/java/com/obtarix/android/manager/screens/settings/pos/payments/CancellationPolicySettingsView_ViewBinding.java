/*
 * ButterKnife binding for CancellationPolicySettingsView. The constructor looks up a switch, two
 * AppCompat edit texts and a text view in the source view by id and stores them in the target's
 * fields, and unbind clears them again. Each lookup is required, so a missing or wrongly typed
 * view throws during construction and the binding is never built.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class CancellationPolicySettingsView_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind, and it also serves as the marker that
   * unbinding has already happened.
   */
  private CancellationPolicySettingsView target;

  public CancellationPolicySettingsView_ViewBinding(CancellationPolicySettingsView target,
      View source) {
    this.target = target;

    // The quoted field name is used in the exception message if the id is absent or the view is
    // not a Switch.
    target.enableCancellationFee = Utils.findRequiredViewAsType(source, R.id.enableCancellationFee, "field 'enableCancellationFee'", Switch.class);
    target.cancellationPolicyTime = Utils.findRequiredViewAsType(source, R.id.cancellationPolicyTime, "field 'cancellationPolicyTime'", AppCompatEditText.class);
    target.cancellationFee = Utils.findRequiredViewAsType(source, R.id.cancellationFee, "field 'cancellationFee'", AppCompatEditText.class);
    target.cancellationFeeMessage = Utils.findRequiredViewAsType(source, R.id.cancellationFeeMessage, "field 'cancellationFeeMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    CancellationPolicySettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind reaches the null check above and throws
    // instead of running twice.
    this.target = null;

    target.enableCancellationFee = null;
    target.cancellationPolicyTime = null;
    target.cancellationFee = null;
    target.cancellationFeeMessage = null;
  }
}
