/*
 * Injects a CustomerNotificationsView from a Toothpick scope. It sets the BaseObject fields first,
 * then passes two dependencies through setter methods rather than assigning fields directly.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNotificationsView__MemberInjector implements MemberInjector<CustomerNotificationsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(CustomerNotificationsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Dependencies arrive through setters, so renaming or removing setRequestManager or
    // setCustomerService breaks this injector.
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setCustomerService(scope.getInstance(com.obtarix.android.manager.services.CustomerService.class));
  }
}
