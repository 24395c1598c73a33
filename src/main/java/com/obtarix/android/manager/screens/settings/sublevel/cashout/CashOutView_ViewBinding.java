/*
 * Attaches CashOutView's web view field to the view found in the given layout, and detaches it
 * again on unbind, which can run only once.
 */
package com.obtarix.android.manager.screens.settings.sublevel.cashout;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class CashOutView_ViewBinding implements Unbinder {
  private CashOutView target;

  public CashOutView_ViewBinding(CashOutView target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a WebView.
    target.cashOutWebView = Utils.findRequiredViewAsType(source, R.id.cashOutWebView, "field 'cashOutWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    CashOutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashOutWebView = null;
  }
}
