/*
 * Toothpick member injector for HourMaskView that gives the view AppHelper, CrashData, UserDb,
 * DisplayHelper and ActivityHelper by resolving each type in the supplied Scope and calling the
 * matching setter.
 */
package com.obtarix.android.manager.calendar.mask;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.mask.HourMaskView}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class HourMaskView__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.mask.HourMaskView> {

  // The view is created elsewhere and only populated here, so any use of these helpers must wait
  // until inject has returned.
  @Override public void inject(com.obtarix.android.manager.calendar.mask.HourMaskView target, Scope scope) {
    com.obtarix.android.manager.calendar.mask.HourMaskView target$$2 = (com.obtarix.android.manager.calendar.mask.HourMaskView) target;
    target$$2.setAppHelper(scope.getInstance(com.obtarix.android.base.utils.AppHelper.class));
    target$$2.setCrashData(scope.getInstance(com.obtarix.android.base.utils.CrashData.class));
    target$$2.setUserDb(scope.getInstance(com.obtarix.android.manager.database.UserDb.class));
    target$$2.setDisplayHelper(scope.getInstance(com.obtarix.android.base.utils.DisplayHelper.class));
    target$$2.setActivityHelper(scope.getInstance(com.obtarix.android.base.utils.ActivityHelper.class));
  }
}
