/*
 * Injects a WaitListContainer through six setters: wait-list service, Rx helper, organisation info
 * database, activity helper, manager dialogs and flow. No BaseObject injector runs, so this
 * injector sets no inherited members.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for WaitListContainer. */
@SuppressWarnings("all")
public final class WaitListContainer__MemberInjector
    implements MemberInjector<WaitListContainer> {
  @Override public void inject(WaitListContainer target, Scope scope) {
    // ManageWaitListService resolves through its factory to the root-scope singleton, so
    // containers share one service instance.
    target.setManageWaitListService(scope.getInstance(ManageWaitListService.class));
    target.setRxHelper(scope.getInstance(RxHelper.class));
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
    target.setActivityHelper(scope.getInstance(ActivityHelper.class));
    target.setManageDialogs(scope.getInstance(ManagerDialogs.class));
    target.setFlow(scope.getInstance(Flow.class));
  }
}
