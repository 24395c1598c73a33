/*
 * Toothpick member injector for SettingsViewLogic. It injects the BaseObject fields first and then
 * sets the user store, organization store, request manager and dialog helper from the same scope.
 */
package com.obtarix.android.manager.viewlogic.settings;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsViewLogic__MemberInjector implements MemberInjector<SettingsViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SettingsViewLogic target, Scope scope) {
    // Runs first so the base class's dependencies are in place before this class's fields.
    this.superMemberInjector.inject(target, scope);
    // Each following line takes the instance bound for its class in the given scope and assigns it
    // to the matching protected field.
    target.userDb = (com.obtarix.android.manager.database.UserDb) scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
  }
}
