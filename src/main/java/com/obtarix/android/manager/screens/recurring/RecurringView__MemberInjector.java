/*
 * Fills RecurringView's injected members from a Toothpick scope. It first runs the BaseObject
 * injector for the inherited members, then assigns four helpers that it looks up by class.
 */
package com.obtarix.android.manager.screens.recurring;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.util.AppUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class RecurringView__MemberInjector implements MemberInjector<RecurringView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(RecurringView target, Scope scope) {
    // Superclass members are injected before this class's own members. The four fields below are
    // written directly, so they must stay non-private and visible within this package.
    superMemberInjector.inject(target, scope);
    target.appUtils = scope.getInstance(AppUtils.class);
    target.timeUtils = scope.getInstance(TimeUtils.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
  }
}
