/*
 * Injects DayView in two stages. RangeView__MemberInjector first sets the inherited OrgInfoDb, and
 * then DayView's own setters receive CrashData and ActivityHelper. Dropping the first call would
 * leave the RangeView dependency unset.
 */
package com.obtarix.android.manager.calendar.container;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DayView__MemberInjector implements MemberInjector<DayView> {
  private MemberInjector<RangeView> superMemberInjector = new RangeView__MemberInjector();

  @Override
  public void inject(DayView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setCrashData(scope.getInstance(CrashData.class));
    target.setActivityHelper(scope.getInstance(ActivityHelper.class));
  }
}
