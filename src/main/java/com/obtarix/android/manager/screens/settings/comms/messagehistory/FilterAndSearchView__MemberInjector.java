/*
 * Supplies a FilterAndSearchView's dependencies from a Toothpick scope. BaseObject's members are
 * injected first. Then the message history service, the manager dialogs and the customer service
 * are set. MessageHistoryService__Factory targets the root scope, so the service received here is
 * the root-level instance.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilterAndSearchView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.FilterAndSearchView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.comms.messagehistory.FilterAndSearchView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setMessageHistoryService(scope.getInstance(com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService.class));
    target.setDialogs(scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
    target.setCustomerService(scope.getInstance(com.obtarix.android.manager.services.CustomerService.class));
  }
}
