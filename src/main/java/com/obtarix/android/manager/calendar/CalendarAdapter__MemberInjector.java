/*
 * Supplies CalendarAdapter's five helpers through its setters rather than fields, each value
 * resolved from the scope by type. The setters run in the listed order, so AppHelper, CrashData,
 * BaseUtils and TimeUtils are set before OrientationHelper.
 */
package com.obtarix.android.manager.calendar;

import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.TimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalendarAdapter__MemberInjector implements MemberInjector<CalendarAdapter> {
  @Override
  public void inject(CalendarAdapter target, Scope scope) {
    target.setAppHelper(scope.getInstance(AppHelper.class));
    target.setCrashData(scope.getInstance(CrashData.class));
    target.setBaseUtils(scope.getInstance(BaseUtils.class));
    target.setTimeUtils(scope.getInstance(TimeUtils.class));
    target.setOrientationHelper(scope.getInstance(OrientationHelper.class));
  }
}
