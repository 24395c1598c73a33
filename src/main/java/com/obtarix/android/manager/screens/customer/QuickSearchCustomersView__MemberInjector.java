/*
 * Injects QuickSearchCustomersView: the CustomersBaseView injector runs first for inherited
 * members. CustomerService and ManagerDialogs are then passed in through setters instead of being
 * written to fields, so any logic in those setters runs during injection.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.services.CustomerService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class QuickSearchCustomersView__MemberInjector implements MemberInjector<QuickSearchCustomersView> {

  private MemberInjector<CustomersBaseView> superMemberInjector = new CustomersBaseView__MemberInjector();

  @Override
  public void inject(QuickSearchCustomersView target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.setCustomerService(scope.getInstance(CustomerService.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}
