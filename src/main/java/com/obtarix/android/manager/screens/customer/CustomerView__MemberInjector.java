/*
 * Toothpick member injector for CustomerView. It first runs BaseObject's injector for the
 * inherited fields, then sets the five services and helpers declared on CustomerView from the same
 * scope. The factory calls it right after construction.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.CustomerService;
import com.obtarix.android.manager.util.AppUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerView__MemberInjector implements MemberInjector<CustomerView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(CustomerView target, Scope scope) {
    // Inherited fields are filled first, so base-class members are set before the screen's own
    // ones.
    superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.bookingService = scope.getInstance(BookingService.class);
    target.customerService = scope.getInstance(CustomerService.class);
    target.appUtils = scope.getInstance(AppUtils.class);
  }
}
