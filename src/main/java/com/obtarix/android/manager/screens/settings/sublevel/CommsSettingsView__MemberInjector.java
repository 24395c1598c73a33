/*
 * Injects a CommsSettingsView by running BaseObject's injector for the inherited fields. It then
 * sets the request manager through its setter.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CommsSettingsView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView target, Scope scope) {
    // The base fields are set first, so they exist before setRequestManager runs.
    superMemberInjector.inject(target, scope);
    target.setRequestManager((com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
  }
}
