/*
 * Toothpick member injector for CustomersViewModel that fetches CustomerRepository from the scope
 * and passes it to the target's setter; no superclass members are injected.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers;

import com.obtarix.android.manager.customers.data.CustomerRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomersViewModel__MemberInjector implements MemberInjector<CustomersViewModel> {
  @Override public void inject(CustomersViewModel target, Scope scope) {
    target.setCustomerRepository(scope.getInstance(CustomerRepository.class));
  }
}
