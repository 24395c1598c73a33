/*
 * Connects an InviteCustomersView to its contact list and invite button. The constructor looks
 * both views up in the given root view and stores them on the target, and unbind detaches them
 * again.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class InviteCustomersView_ViewBinding implements Unbinder {
  private InviteCustomersView target;

  public InviteCustomersView_ViewBinding(InviteCustomersView target, View source) {
    this.target = target;

    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", RecyclerView.class);
    target.inviteCustomers = Utils.findRequiredViewAsType(source, R.id.inviteCustomers, "field 'inviteCustomers'", Button.class);
  }

  @Override
  public void unbind() {
    InviteCustomersView target = this.target;
    // Clearing target before the view fields makes a second unbind call fail here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contacts = null;
    target.inviteCustomers = null;
  }
}
