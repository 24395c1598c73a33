/*
 * Fills each injected field of PaymentsListAdapter from a Toothpick scope, asking the scope for an
 * instance of each field's declared type. The adapter's constructor depends on these fields
 * already being set when it reads appHelper and checkoutDetailsFactory.
 */
package com.obtarix.android.manager.screens.appointments.payments;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentsListAdapter__MemberInjector implements MemberInjector<PaymentsListAdapter> {
  /**
   * Assigns the protected fields directly, which works because this class is in the adapter's
   * package. The scope decides whether each instance is shared or newly made.
   */
  @Override public void inject(PaymentsListAdapter target, Scope scope) {
    target.rxHelper = scope.getInstance(RxHelper.class);
    target.appHelper = scope.getInstance(AppHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.mAnalytics = scope.getInstance(ManagerAnalytics.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.checkoutPayments = scope.getInstance(CheckoutPayments.class);
    target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
  }
}
