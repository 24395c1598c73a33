/*
 * Toothpick member injector for CalendarUtils that resolves OrientationHelper, AppHelper,
 * ActivityHelper and CrashData from the given Scope and passes each to its setter.
 */
package com.obtarix.android.manager.calendar.utils;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.utils.CalendarUtils}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class CalendarUtils__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.utils.CalendarUtils> {

  // Lookups go through the scope handed in, so that scope's bindings decide which helper instances
  // CalendarUtils receives.
  @Override public void inject(com.obtarix.android.manager.calendar.utils.CalendarUtils target, Scope scope) {
    com.obtarix.android.manager.calendar.utils.CalendarUtils target$$2 = (com.obtarix.android.manager.calendar.utils.CalendarUtils) target;
    target$$2.setOrientationHelper(scope.getInstance(com.obtarix.android.base.flow.OrientationHelper.class));
    target$$2.setAppHelper(scope.getInstance(com.obtarix.android.base.utils.AppHelper.class));
    target$$2.setActivityHelper(scope.getInstance(com.obtarix.android.base.utils.ActivityHelper.class));
    target$$2.setCrashData(scope.getInstance(com.obtarix.android.base.utils.CrashData.class));
  }
}
