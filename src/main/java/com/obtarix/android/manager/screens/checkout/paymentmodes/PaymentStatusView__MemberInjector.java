/*
 * Fills the six injected fields of PaymentStatusView from a Toothpick scope, looking up each one
 * by its class. Each field receives whatever instance the scope supplies for that class, so
 * whether instances are shared with other views depends on the scope's bindings, not on this code.
 */
package com.obtarix.android.manager.screens.checkout.paymentmodes;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentStatusView__MemberInjector implements MemberInjector<PaymentStatusView> {

  @Override public void inject(PaymentStatusView target, Scope scope) {
    target.crashData = (CrashData) scope.getInstance(CrashData.class);
    target.appHelper = (AppHelper) scope.getInstance(AppHelper.class);
    target.baseUtils = (BaseUtils) scope.getInstance(BaseUtils.class);
    target.checkoutPayments = (CheckoutPayments) scope.getInstance(CheckoutPayments.class);
    target.checkoutDetailsFactory = (CheckoutDetailsFactory) scope.getInstance(CheckoutDetailsFactory.class);
    target.prefs = (JavaPrefs) scope.getInstance(JavaPrefs.class);
  }
}
