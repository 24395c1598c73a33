/*
 * Injects a ServiceView. It runs BaseObject's injector for the inherited fields, then sets two
 * dependencies taken from the same scope.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServiceView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.services.ServiceView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.services.ServiceView target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // Unlike the direct field writes used for the other views, these dependencies go through
    // setters, so any logic in setRequestManager or setOrgInfoDb runs at injection time.
    target.setRequestManager((com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setOrgInfoDb((com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
  }
}
