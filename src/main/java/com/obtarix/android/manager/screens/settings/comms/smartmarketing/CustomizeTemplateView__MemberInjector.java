/*
 * Toothpick member injector for CustomizeTemplateView: it first runs the BaseObject injector on
 * the same target and scope, then sets RequestManager, OrgInfoDb and ManagerDialogs through
 * setters, each looked up in that scope.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomizeTemplateView__MemberInjector implements MemberInjector<CustomizeTemplateView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CustomizeTemplateView target, Scope scope) {
    // Superclass members are injected before the subclass setters, so removing this call would
    // leave BaseObject's injected dependencies unset.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}
