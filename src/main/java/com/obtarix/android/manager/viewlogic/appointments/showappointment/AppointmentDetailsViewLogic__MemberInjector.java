/*
 * Fills the injected fields of an AppointmentDetailsViewLogic from a Toothpick scope. It first
 * hands the target to the BaseObject injector so that the inherited fields are set. It then
 * resolves each of the subclass's own dependencies from the same scope: databases, preferences,
 * services, dialogs, the request manager, checkout helpers and analytics. Each resolved instance
 * is assigned straight to its field, so those fields must stay visible to this package.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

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
import com.obtarix.android.manager.services.InboxService;
import com.obtarix.android.manager.services.ProductService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppointmentDetailsViewLogic__MemberInjector implements MemberInjector<AppointmentDetailsViewLogic> {
  /**
   * Injector for the parent type. It is held per injector instance and reused on every inject
   * call.
   */
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(AppointmentDetailsViewLogic target, Scope scope) {
    // Parent fields go first, so the BaseObject state is in place before any subclass field is
    // assigned.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.inboxService = scope.getInstance(InboxService.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.productService = scope.getInstance(ProductService.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.bookingService = scope.getInstance(BookingService.class);
    target.checkoutPayments = scope.getInstance(CheckoutPayments.class);
    target.managerAnalytics = scope.getInstance(ManagerAnalytics.class);
    target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
  }
}
