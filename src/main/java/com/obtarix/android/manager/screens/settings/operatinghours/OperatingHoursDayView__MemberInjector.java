/*
 * Fills an OperatingHoursDayView's dependencies from the given scope: the organization info store,
 * the request manager that saves hours, and the router used to refresh the calendar.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursDayView__MemberInjector implements MemberInjector<OperatingHoursDayView> {
  /**
   * Handles the inherited BaseObject members, so this class only deals with the screen's own
   * fields.
   */
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(OperatingHoursDayView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Fields are assigned directly, so orgInfoDb, requestManager and managerRouters must stay non-private.
    // BaseObject members are injected before them.
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.managerRouters = scope.getInstance(ManagerRouters.class);
  }
}
