/*
 * Injects an FbIgConnectionView from a Toothpick scope. The BaseObject injector sets the inherited
 * members first. The view's setters then receive an OrgInfoDb, a RequestManager and a
 * ManagerDialogs, each fetched from the scope.
 */
package com.obtarix.android.manager.views.settings.fbig;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView}. */
public final class FbIgConnectionView__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView target, Scope scope) {
    // Base members come first, so they are in place before any of the three setters below run.
    this.superMemberInjector.inject(target, scope);
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}
