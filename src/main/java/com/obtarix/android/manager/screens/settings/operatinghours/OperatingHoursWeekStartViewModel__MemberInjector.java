/*
 * Sets the baseUtils field of an OperatingHoursWeekStartViewModel from a Toothpick scope; the
 * field is protected, so this injector must stay in the same package.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursWeekStartViewModel__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel> {

  @Override
  public void inject(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartViewModel target, Scope scope) {
    target.baseUtils = scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class);
  }
}
