/*
 * Fills LmbSettingsViewLogic's injected fields from a Toothpick scope. It first runs the
 * BaseObject injector for inherited fields, then resolves the class's three own fields by type.
 */
package com.obtarix.android.manager.viewlogic.settings.sublevel;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LmbSettingsViewLogic__MemberInjector implements MemberInjector<LmbSettingsViewLogic> {

  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(LmbSettingsViewLogic target, Scope scope) {
    // Inherited members are injected first, so base-class fields are set before the fields
    // declared on this class.
    this.superMemberInjector.inject(target, scope);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.requestManager = scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
  }
}
