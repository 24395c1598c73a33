/*
 * Fills the injected fields of a ClosedAwayDatesListViewLogic from a Toothpick scope, after the
 * BaseObject injector has set the inherited ones.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedAwayDatesListViewLogic__MemberInjector implements MemberInjector<ClosedAwayDatesListViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ClosedAwayDatesListViewLogic target, Scope scope) {
    // The superclass injector runs first so inherited members are ready before TimeUtils and
    // RequestManager are looked up in the same scope.
    this.superMemberInjector.inject(target, scope);
    target.timeUtils = scope.getInstance(TimeUtils.class);
    target.requestManager = scope.getInstance(RequestManager.class);
  }
}
