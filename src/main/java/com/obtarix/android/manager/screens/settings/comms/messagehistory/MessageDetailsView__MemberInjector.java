/*
 * Fills a MessageDetailsView's dependencies from a Toothpick scope. BaseObject's members are
 * injected first through that class's own injector. The customer service, the JodaTimeUtils
 * helper, the booking service and the user database are then looked up in the same scope, in that
 * order, and passed to their setters.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessageDetailsView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageDetailsView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageDetailsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setCustomerService(scope.getInstance(com.obtarix.android.manager.services.CustomerService.class));
    target.setJodaTimeUtils(scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class));
    target.setBookingService(scope.getInstance(com.obtarix.android.manager.services.BookingService.class));
    target.setUserDb(scope.getInstance(com.obtarix.android.manager.database.UserDb.class));
  }
}
