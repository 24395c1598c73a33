/*
 * Sets RangeView's OrgInfoDb from the scope; the DayView and WeekView injectors call this first
 * for their inherited part.
 */
package com.obtarix.android.manager.calendar.container;

import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RangeView__MemberInjector implements MemberInjector<RangeView> {
  @Override
  public void inject(RangeView target, Scope scope) {
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
  }
}
