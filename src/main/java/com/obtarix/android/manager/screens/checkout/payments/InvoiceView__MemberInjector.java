/*
 * Fills InvoiceView's injected fields from a Toothpick scope. The BaseObject superclass injector
 * runs first. Then each of this class's five injected fields is assigned with scope.getInstance
 * for its type. InvoiceView__Factory calls this right after construction, so none of these
 * dependencies should be read before inject returns.
 */
package com.obtarix.android.manager.screens.checkout.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.services.BookingService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InvoiceView__MemberInjector implements MemberInjector<InvoiceView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(InvoiceView target, Scope scope) {
    // Superclass fields are set before subclass fields, matching the order used for
    // CheckoutPaymentsView.
    superMemberInjector.inject(target, scope);
    target.mAnalytics = scope.getInstance(ManagerAnalytics.class);
    target.bookingService = scope.getInstance(BookingService.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
  }
}
