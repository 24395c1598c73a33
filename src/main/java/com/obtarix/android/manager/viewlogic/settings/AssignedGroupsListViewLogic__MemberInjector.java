/*
 * Toothpick member injector that sets this view logic's injected OrgInfoDb from a scope.
 */
package com.obtarix.android.manager.viewlogic.settings;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AssignedGroupsListViewLogic__MemberInjector implements MemberInjector<AssignedGroupsListViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(AssignedGroupsListViewLogic target, Scope scope) {
    // BaseObject's fields are injected first, so the base dependencies are set before this class's
    // own.
    this.superMemberInjector.inject(target, scope);
    // Takes the OrgInfoDb instance bound in the given scope.
    target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
  }
}
