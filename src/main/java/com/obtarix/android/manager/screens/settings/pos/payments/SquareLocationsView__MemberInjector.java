/*
 * Injects a SquareLocationsView. It first runs the BaseObject injector for inherited members, then
 * sets OrgInfoDb, ManagerDialogs and RequestManager through the view's setters, all taken from the
 * same scope.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SquareLocationsView__MemberInjector implements MemberInjector<SquareLocationsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SquareLocationsView target, Scope scope) {
    // Superclass members are injected first, so base-class dependencies are set before the view's
    // own setters run.
    this.superMemberInjector.inject(target, scope);
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
