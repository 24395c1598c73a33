/*
 * Gives the picker the ManagerDialogs instance from the Toothpick scope; build needs it to create
 * its dialog builder.
 */
package com.obtarix.android.manager.viewhelpers;

import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MonthYearPicker__MemberInjector implements MemberInjector<MonthYearPicker> {
  @Override
  public void inject(com.obtarix.android.manager.viewhelpers.MonthYearPicker target, Scope scope) {
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
  }
}
