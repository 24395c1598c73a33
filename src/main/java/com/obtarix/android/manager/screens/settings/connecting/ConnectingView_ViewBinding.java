/*
 * Binds the four TextViews of a ConnectingView (referafriend, inviteCustomers, bookingUrl and
 * fbig) to its fields by resource id using ButterKnife. unbind sets them back to null. The binding
 * holds its target until unbind, which can succeed only once.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class ConnectingView_ViewBinding implements Unbinder {
  private ConnectingView target;

  public ConnectingView_ViewBinding(ConnectingView target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source or the view there is not a TextView; the
    // quoted field name appears in the message.
    target.referafriend = Utils.findRequiredViewAsType(source, R.id.referafriend, "field 'referafriend'", TextView.class);
    target.inviteCustomers = Utils.findRequiredViewAsType(source, R.id.inviteCustomers, "field 'inviteCustomers'", TextView.class);
    target.bookingUrl = Utils.findRequiredViewAsType(source, R.id.bookingUrl, "field 'bookingUrl'", TextView.class);
    target.fbig = Utils.findRequiredViewAsType(source, R.id.fbig, "field 'fbig'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectingView target = this.target;
    // A repeated unbind is rejected here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the view no longer holds references to the layout widgets once it
    // is unbound.
    target.referafriend = null;
    target.inviteCustomers = null;
    target.bookingUrl = null;
    target.fbig = null;
  }
}
