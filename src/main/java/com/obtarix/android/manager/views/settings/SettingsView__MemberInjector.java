/*
 * Fills SettingsView's injected fields from a Toothpick scope. inject first runs the BaseObject
 * injector for inherited members, then sets userDb, orgInfoDb, requestManager, managerDialogs,
 * prefs and stripeTerminalManager with one scope.getInstance lookup each.
 */
package com.obtarix.android.manager.views.settings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsView__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.SettingsView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(com.obtarix.android.manager.views.settings.SettingsView target, Scope scope) {
    // Running this first puts the inherited members in place before the six fields below are set.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.requestManager = scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.prefs = scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target.stripeTerminalManager = scope.getInstance(com.obtarix.android.manager.stripeterminal.StripeTerminalManager.class);
  }
}
