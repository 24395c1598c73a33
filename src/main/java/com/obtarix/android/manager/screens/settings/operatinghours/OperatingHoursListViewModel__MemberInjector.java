/*
 * Sets the baseUtils field of an OperatingHoursListViewModel from a Toothpick scope; the field is
 * protected, so this injector must stay in the same package.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursListViewModel__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel> {

  @Override
  public void inject(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListViewModel target, Scope scope) {
    target.baseUtils = scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class);
  }
}
