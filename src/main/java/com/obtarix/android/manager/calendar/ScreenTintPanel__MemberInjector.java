/*
 * Gives ScreenTintPanel its OrientationHelper and OrgInfoDb from the scope by calling the panel's
 * setters in that order, with no parent-class injection step.
 */
package com.obtarix.android.manager.calendar;

import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ScreenTintPanel__MemberInjector implements MemberInjector<ScreenTintPanel> {
  @Override
  public void inject(ScreenTintPanel target, Scope scope) {
    target.setOrientationHelper(scope.getInstance(OrientationHelper.class));
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
  }
}
