/*
 * ButterKnife binding that gives PaymentsPartnerSignUpView its WebView and success image from the
 * source view by id. unbind clears both fields and throws on any later call.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class PaymentsPartnerSignUpView_ViewBinding implements Unbinder {
  private PaymentsPartnerSignUpView target;

  public PaymentsPartnerSignUpView_ViewBinding(PaymentsPartnerSignUpView target, View source) {
    this.target = target;

    // This lookup is required, so the layout must contain a WebView with this id or construction
    // fails.
    target.signUpWebView = Utils.findRequiredViewAsType(source, R.id.signUpWebView, "field 'signUpWebView'", WebView.class);
    target.signUpSuccess = Utils.findRequiredViewAsType(source, R.id.signUpSuccess, "field 'signUpSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentsPartnerSignUpView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is cleared, any further unbind hits the check above.
    this.target = null;

    target.signUpWebView = null;
    target.signUpSuccess = null;
  }
}
