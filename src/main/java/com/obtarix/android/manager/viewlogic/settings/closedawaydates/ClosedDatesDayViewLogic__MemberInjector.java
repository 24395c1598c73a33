/*
 * Fills the five injected fields of ClosedDatesDayViewLogic from a Toothpick scope, after the
 * BaseObject injector has set the inherited ones. Each field is a single scope.getInstance lookup.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedDatesDayViewLogic__MemberInjector implements MemberInjector<ClosedDatesDayViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ClosedDatesDayViewLogic target, Scope scope) {
    // Inherited fields are filled first, then the subclass fields in declaration order; the day
    // view logic needs all of them before any save, delete or dialog call.
    this.superMemberInjector.inject(target, scope);
    target.timeUtils = scope.getInstance(TimeUtils.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.managerRouters = scope.getInstance(ManagerRouters.class);
    target.userDb = scope.getInstance(UserDb.class);
  }
}
