/*
 * Fills a CheckoutItem's crash-data and base-utility fields with instances taken from the given
 * dependency scope.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutItem__MemberInjector implements MemberInjector<CheckoutItem> {

  @Override
  public void inject(CheckoutItem target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
  }
}
