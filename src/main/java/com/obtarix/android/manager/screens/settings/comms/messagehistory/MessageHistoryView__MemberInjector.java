/*
 * Fills a MessageHistoryView's dependencies from a Toothpick scope. BaseObject's members are
 * injected first. The message history service is then set; because its factory targets the root
 * scope, this is the same instance FilterAndSearchView receives. The manager dialogs are set last.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessageHistoryView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setMessageHistoryService(scope.getInstance(com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService.class));
    target.setManagerDialogs(scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
  }
}
