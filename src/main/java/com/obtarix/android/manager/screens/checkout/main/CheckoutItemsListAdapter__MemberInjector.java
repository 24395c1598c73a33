/*
 * Sets the adapter's crash-data field to the instance found in the given scope.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutItemsListAdapter__MemberInjector implements MemberInjector<CheckoutItemsListAdapter> {

  @Override
  public void inject(CheckoutItemsListAdapter target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
  }
}
