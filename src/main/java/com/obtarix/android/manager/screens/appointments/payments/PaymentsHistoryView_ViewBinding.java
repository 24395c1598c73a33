/*
 * Binds PaymentsHistoryView's RecyclerView field from the inflated layout, failing if no view with
 * that ID exists, and clears the field on unbind. After one unbind, a second call throws because
 * the target reference is already null.
 */
package com.obtarix.android.manager.screens.appointments.payments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class PaymentsHistoryView_ViewBinding implements Unbinder {
  private PaymentsHistoryView target;

  public PaymentsHistoryView_ViewBinding(PaymentsHistoryView target, View source) {
    this.target = target;

    target.listPaymentsHistory = Utils.findRequiredViewAsType(source, R.id.listPaymentsHistory, "field 'listPaymentsHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentsHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPaymentsHistory = null;
  }
}
