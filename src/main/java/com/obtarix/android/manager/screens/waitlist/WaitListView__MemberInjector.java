package com.obtarix.android.manager.screens.waitlist;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.util.AppUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the six dependency fields of a WaitListView from a Toothpick scope. The BaseObject
 * injector runs first on the same target and scope so inherited fields are set. Each field of the
 * view is then resolved by its class with scope.getInstance.
 */
public final class WaitListView__MemberInjector implements MemberInjector<WaitListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(WaitListView target, Scope scope) {
    // Runs ahead of the subclass assignments; without it the fields inherited from BaseObject
    // would not be injected.
    this.superMemberInjector.inject(target, scope);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.userDb = scope.getInstance(UserDb.class);
    target.appUtils = scope.getInstance(AppUtils.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
  }
}
