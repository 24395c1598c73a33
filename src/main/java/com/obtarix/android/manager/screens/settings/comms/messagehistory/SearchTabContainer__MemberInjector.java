/*
 * Gives a SearchTabContainer its ManagerDialogs from a Toothpick scope. It has no BaseObject step,
 * so this one setter is the whole injection.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchTabContainer__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.comms.messagehistory.SearchTabContainer> {
  @Override public void inject(com.obtarix.android.manager.screens.settings.comms.messagehistory.SearchTabContainer target, Scope scope) {
    target.setManagerDialogs(scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
  }
}
