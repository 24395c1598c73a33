/*
 * Fills the dependency fields of a ResourceDetailsViewLogic from a Toothpick scope. It first runs
 * the BaseObject injector for inherited fields, then looks up the user and organization databases,
 * the request manager and the dialog helper by class.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceDetailsViewLogic__MemberInjector implements MemberInjector<ResourceDetailsViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ResourceDetailsViewLogic target, Scope scope) {
    // Runs the parent injector on the same target and scope so inherited fields are set before
    // this class's own.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.requestManager = scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
  }
}
