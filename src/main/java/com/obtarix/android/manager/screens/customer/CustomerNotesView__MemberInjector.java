/*
 * Fills a CustomerNotesView from a Toothpick scope. It sets the inherited BaseObject fields first,
 * then userDb, customerService and notesAdapter, each fetched by its class.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerNotesView__MemberInjector implements MemberInjector<CustomerNotesView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(CustomerNotesView target, Scope scope) {
    // If this call were skipped, the fields declared on BaseObject would stay unset.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.customerService = scope.getInstance(com.obtarix.android.manager.services.CustomerService.class);
    target.notesAdapter = scope.getInstance(com.obtarix.android.manager.adapters.CustomerNotesListAdapter.class);
  }
}
