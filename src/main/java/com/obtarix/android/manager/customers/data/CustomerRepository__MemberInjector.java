/*
 * Hands the repository the LocalDb instance from the given scope through setLocalDb, not by
 * writing a field directly.
 */
package com.obtarix.android.manager.customers.data;

import com.obtarix.android.manager.database.LocalDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerRepository__MemberInjector implements MemberInjector<CustomerRepository> {
  @Override 
  public void inject(CustomerRepository target, Scope scope) {
    target.setLocalDb(scope.getInstance(LocalDb.class));
  }
}
