/*
 * Fills the injected fields of a ConflictsView from a Toothpick scope. The BaseObject injector
 * sets the inherited fields first, and then four ConflictsView fields are looked up by type in the
 * same scope.
 */
package com.obtarix.android.manager.screens.recurring;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConflictsView__MemberInjector implements MemberInjector<ConflictsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(ConflictsView target, Scope scope) {
    // Running the parent injector first puts base-class dependencies in place before the subclass
    // ones are assigned.
    this.superMemberInjector.inject(target, scope);
    target.appUtils = scope.getInstance(com.obtarix.android.manager.util.AppUtils.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.jodaTimeUtils = scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
  }
}
