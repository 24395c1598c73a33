/*
 * Fills a SquarePos with fourteen collaborators through its setters, fetching each from the
 * Toothpick scope it is given. When SquarePos__Factory calls it, that scope is the root scope, so
 * every dependency comes from there. No value is checked or transformed: each getInstance result
 * goes straight to the matching setter.
 */
package com.obtarix.android.manager.screens.settings.pos.square;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SquarePos__MemberInjector implements MemberInjector<SquarePos> {
  /**
   * Setters run strictly in the listed order. If one getInstance call throws, the setters after it
   * are never called, which leaves those collaborators unset on the target. Injection uses setters
   * rather than field writes, so SquarePos controls how each value is stored.
   */
  @Override public void inject(SquarePos target, Scope scope) {
    target.setDisplayHelper(scope.getInstance(DisplayHelper.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
    target.setActivityHelper(scope.getInstance(ActivityHelper.class));
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
    target.setBookingService(scope.getInstance(BookingService.class));
    target.setRxHelper(scope.getInstance(RxHelper.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setAppHelper(scope.getInstance(AppHelper.class));
    target.setCrashData(scope.getInstance(CrashData.class));
    target.setCheckoutDetailsFactory(scope.getInstance(CheckoutDetailsFactory.class));
    target.setCheckoutPaymentsEvents(scope.getInstance(CheckoutPaymentsEvents.class));
    target.setManagerAnalytics(scope.getInstance(ManagerAnalytics.class));
    target.setCheckoutPayments(scope.getInstance(CheckoutPayments.class));
    target.setAppUtils(scope.getInstance(AppUtils.class));
  }
}
