/*
 * Fills each of BaseCheckoutPayments' nine @Inject fields by asking the given scope for an
 * instance of the field's declared class and assigning it directly. That works because the fields
 * are protected and this injector lives in the same package.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseCheckoutPayments__MemberInjector implements MemberInjector<BaseCheckoutPayments> {
  /**
   * Only fields declared on BaseCheckoutPayments are set here; fields added by subclasses are not
   * touched.
   */
  @Override public void inject(BaseCheckoutPayments target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
    target.appHelper = scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.bookingService = scope.getInstance(com.obtarix.android.manager.services.BookingService.class);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.managerAnalytics = scope.getInstance(com.obtarix.android.manager.analytics.ManagerAnalytics.class);
    target.checkoutPaymentsEvents = scope.getInstance(com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents.class);
    target.checkoutDetailsFactory = scope.getInstance(com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory.class);
    target.stripeTerminalManager = scope.getInstance(com.obtarix.android.manager.stripeterminal.StripeTerminalManager.class);
  }
}
