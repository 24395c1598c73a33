/*
 * Fills the injected fields of a CheckoutDetails from a scope. It fetches each of the five
 * dependencies by class from the scope and assigns it directly to the target's field. The factory
 * calls it right after construction.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.CustomerService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutDetails__MemberInjector implements MemberInjector<CheckoutDetails> {
  @Override
  public void inject(CheckoutDetails target, Scope scope) {
    // Each getInstance call resolves the binding for that class in the given scope or an ancestor
    // scope, so a missing binding fails here during injection.
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.appHelper = scope.getInstance(AppHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.customerService = scope.getInstance(CustomerService.class);
  }
}
