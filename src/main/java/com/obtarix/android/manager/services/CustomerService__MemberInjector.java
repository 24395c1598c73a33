/*
 * Sets each @Inject field of CustomerService by asking the scope for an instance of that field's
 * class. It assigns the protected fields directly, which works because it sits in the same
 * package. The factory calls it right after construction, so the fields stay null until it has
 * run.
 */
package com.obtarix.android.manager.services;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class for the
 * {@link CustomerService} class fields, getting the instances
 * from a given {@link Scope}.
 */

public final class CustomerService__MemberInjector implements MemberInjector<CustomerService> {
  @Override
   public void inject(CustomerService target, Scope scope) {
    target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.localDb = (com.obtarix.android.manager.database.LocalDb) scope.getInstance(com.obtarix.android.manager.database.LocalDb.class);
    target.crashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.rxHelper = (com.obtarix.android.base.network.RxHelper) scope.getInstance(com.obtarix.android.base.network.RxHelper.class);
    target.bookingService = (com.obtarix.android.manager.services.BookingService) scope.getInstance(com.obtarix.android.manager.services.BookingService.class);
  }
}
