/*
 * Fills LocationDetailsView's injected fields from a Toothpick scope. The fields inherited from
 * BaseObject are handled by that class's injector, then this class's four fields are filled.
 */
package com.obtarix.android.manager.views.settings;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.util.StatesUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationDetailsView__MemberInjector implements MemberInjector<LocationDetailsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(LocationDetailsView target, Scope scope) {
    // Inherited fields are filled before this class's own fields.
    this.superMemberInjector.inject(target, scope);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.statesUtil = scope.getInstance(StatesUtil.class);
  }
}
