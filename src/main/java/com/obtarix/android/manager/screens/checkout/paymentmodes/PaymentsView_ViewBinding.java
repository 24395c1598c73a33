/*
 * PaymentsView can be bound to itself: the one-argument constructor passes the view as both target
 * and source, so the lookups search its own children. Each lookup throws when an id is missing or
 * holds another class. unbind clears the stored target before the fields, so any later call
 * throws.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import android.view.View;
import com.google.android.material.tabs.TabLayout;
import com.obtarix.android.manager.viewhelpers.ViewPagerWithWrapContent;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds PaymentsView's fields to the views of its layout and clears them again on unbind.
 */
public class PaymentsView_ViewBinding implements Unbinder {
  private PaymentsView target;

  public PaymentsView_ViewBinding(PaymentsView target) {
    this(target, target);
  }

  public PaymentsView_ViewBinding(PaymentsView target, View source) {
    this.target = target;

    target.cardAndCashViewPager = Utils.findRequiredViewAsType(source, R.id.cardAndCashViewPager, "field 'cardAndCashViewPager'", ViewPagerWithWrapContent.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // paymentStatusView must be an instance of PaymentStatusView from this package at this id.
    target.paymentStatusView = Utils.findRequiredViewAsType(source, R.id.paymentStatusView, "field 'paymentStatusView'", PaymentStatusView.class);
  }

  @Override
  public void unbind() {
    PaymentsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardAndCashViewPager = null;
    target.tabLayout = null;
    target.paymentStatusView = null;
  }
}
