/*
 * Sets the CustomerRepository on a CustomersViewModel by looking it up in the given Toothpick
 * scope, the only member this injector fills.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.manager.customers.data.CustomerRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomersViewModel__MemberInjector implements MemberInjector<CustomersViewModel> {
  @Override
  public void inject(CustomersViewModel target, Scope scope) {
    target.setCustomerRepository(scope.getInstance(CustomerRepository.class));
  }
}
