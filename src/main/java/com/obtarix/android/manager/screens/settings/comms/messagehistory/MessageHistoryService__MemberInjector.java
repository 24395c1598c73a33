/*
 * Supplies MessageHistoryService's dependencies. There is no BaseObject step, only the two
 * setters. Its factory passes the root scope, so the request manager and the RxHelper are both
 * taken from the root.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessageHistoryService__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService> {
  @Override public void inject(com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryService target, Scope scope) {
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setRxHelper(scope.getInstance(com.obtarix.android.base.network.RxHelper.class));
  }
}
