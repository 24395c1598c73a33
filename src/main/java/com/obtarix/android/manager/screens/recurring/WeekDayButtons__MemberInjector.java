/*
 * Assigns the three helper fields of WeekDayButtons straight from a Toothpick scope. No superclass
 * injector runs here, and the direct writes require those fields to stay non-private.
 */
package com.obtarix.android.manager.screens.recurring;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.DisplayHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class WeekDayButtons__MemberInjector implements MemberInjector<WeekDayButtons> {
  @Override public void inject(WeekDayButtons target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);
    target.displayHelper = scope.getInstance(DisplayHelper.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}
