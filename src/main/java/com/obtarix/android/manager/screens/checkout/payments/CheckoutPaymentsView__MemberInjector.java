/*
 * Fills the injected fields of a CheckoutPaymentsView from a Toothpick scope. inject first hands
 * the target to BaseObject__MemberInjector, so fields declared in the BaseObject superclass are
 * set before this class's own fields. It then assigns each remaining field with scope.getInstance
 * for that field's type. CheckoutPaymentsView__Factory calls this right after construction, so the
 * view's dependencies are usable only once inject returns.
 */
package com.obtarix.android.manager.screens.checkout.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.viewstates.pos.statemachine.CheckoutPaymentsEvents;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutPaymentsView__MemberInjector implements MemberInjector<CheckoutPaymentsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(CheckoutPaymentsView target, Scope scope) {
    // Superclass injection comes first, so base-class dependencies already exist when the subclass
    // fields are assigned.
    superMemberInjector.inject(target, scope);
    // The assignments run in order. If any getInstance call throws, the fields after it stay
    // unset.
    target.mAnalytics = scope.getInstance(ManagerAnalytics.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.bookingService = scope.getInstance(BookingService.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.checkoutPayments = scope.getInstance(CheckoutPayments.class);
    target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
    target.userDb = scope.getInstance(UserDb.class);
    target.checkoutPaymentsEvents = scope.getInstance(CheckoutPaymentsEvents.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
  }
}
