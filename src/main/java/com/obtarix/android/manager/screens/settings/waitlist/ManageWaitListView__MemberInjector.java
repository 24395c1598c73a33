/*
 * Fills ManageWaitListView's injected fields. The BaseObject injector handles inherited members
 * first. Then the base utilities, user database and organisation info database are taken from the
 * scope and assigned straight to the protected fields.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for ManageWaitListView. */
@SuppressWarnings("all")
public final class ManageWaitListView__MemberInjector
    implements MemberInjector<ManageWaitListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ManageWaitListView target, Scope scope) {
    // Inherited members declared on BaseObject are set here, before the view's own fields.
    this.superMemberInjector.inject(target, scope);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.userDb = scope.getInstance(UserDb.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
  }
}
