/*
 * Injects WeekView by first running RangeView__MemberInjector for the inherited OrgInfoDb and then
 * calling the three WeekView setters for BaseUtils, CrashData and ActivityHelper. This order puts
 * the parent dependency in place before the subclass's own.
 */
package com.obtarix.android.manager.calendar.container;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WeekView__MemberInjector implements MemberInjector<WeekView> {
  private MemberInjector<RangeView> superMemberInjector = new RangeView__MemberInjector();

  @Override
  public void inject(WeekView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setBaseUtils(scope.getInstance(BaseUtils.class));
    target.setCrashData(scope.getInstance(CrashData.class));
    target.setActivityHelper(scope.getInstance(ActivityHelper.class));
  }
}
