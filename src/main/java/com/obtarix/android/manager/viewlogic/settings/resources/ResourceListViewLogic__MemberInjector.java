/*
 * Fills a ResourceListViewLogic's dependencies from a Toothpick scope. It first runs the
 * BaseObject injector for inherited fields, then looks up the user and organization databases by
 * class.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceListViewLogic__MemberInjector implements MemberInjector<ResourceListViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ResourceListViewLogic target, Scope scope) {
    // Runs before the class's own lookups so inherited fields are set on the same target.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
  }
}
