/*
 * Gives a WaitListDateRangeView its manager dialogs and then its activity helper through setters,
 * both taken from the given scope. No superclass injector runs first.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for WaitListDateRangeView. */
@SuppressWarnings("all")
public final class WaitListDateRangeView__MemberInjector
    implements MemberInjector<WaitListDateRangeView> {
  @Override public void inject(WaitListDateRangeView target, Scope scope) {
    target.setManageDialogs(scope.getInstance(ManagerDialogs.class));
    target.setActivityHelper(scope.getInstance(ActivityHelper.class));
  }
}
