/*
 * Injects a CustomizedUrlView. It first applies the BaseObject injector for the inherited members,
 * then resolves OrgInfoDb and RequestManager from the scope and passes each to its setter.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomizedUrlView__MemberInjector implements MemberInjector<CustomizedUrlView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CustomizedUrlView target, Scope scope) {
    // The parent injector runs first so the base members are set before the subclass receives
    // OrgInfoDb and RequestManager.
    superMemberInjector.inject(target, scope);
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
