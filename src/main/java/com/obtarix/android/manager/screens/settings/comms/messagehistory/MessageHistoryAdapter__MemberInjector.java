/*
 * Gives a MessageHistoryAdapter its JodaTimeUtils from a Toothpick scope. Unlike the view
 * injectors, it has no BaseObject step, so this one setter is the only injection performed.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MessageHistoryAdapter__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryAdapter> {
  @Override public void inject(com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryAdapter target, Scope scope) {
    target.setJodaTimeUtils(scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class));
  }
}
