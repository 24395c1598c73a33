/*
 * Fills the injected fields of a CustomerDetailsView from a Toothpick scope. The fields inherited
 * from BaseObject are set first through that class's injector, then the view's five own
 * dependencies, each fetched by its class.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerDetailsView__MemberInjector implements MemberInjector<CustomerDetailsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(CustomerDetailsView target, Scope scope) {
    // If this delegation were dropped, the fields declared on BaseObject would stay unset.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.timeUtils = scope.getInstance(com.obtarix.android.base.utils.TimeUtils.class);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.customerService = scope.getInstance(com.obtarix.android.manager.services.CustomerService.class);
    target.customerBookingsList = scope.getInstance(com.obtarix.android.manager.services.CustomerBookingsList.class);
  }
}
