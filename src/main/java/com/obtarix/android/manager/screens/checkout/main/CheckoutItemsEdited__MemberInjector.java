/*
 * Supplies a CheckoutItemsEdited with its analytics tracker and its checkout details factory, both
 * looked up in the given scope; the object needs them when edited amounts are confirmed.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutItemsEdited__MemberInjector implements MemberInjector<CheckoutItemsEdited> {

  @Override
  public void inject(CheckoutItemsEdited target, Scope scope) {
    target.managerAnalytics = scope.getInstance(ManagerAnalytics.class);
    target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
  }
}
