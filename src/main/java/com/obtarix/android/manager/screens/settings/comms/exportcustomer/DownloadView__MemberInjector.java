/*
 * Supplies a DownloadView's dependencies from a Toothpick scope. BaseObject's members are injected
 * first through that class's own injector. The org-info database, the user database, the manager
 * dialogs and the request manager are then fetched from the scope, in that order, and passed to
 * their setters.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
    target.setUserDb(scope.getInstance(com.obtarix.android.manager.database.UserDb.class));
    target.setManagerDialogs(scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
  }
}
