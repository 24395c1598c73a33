/*
 * Gives an OperatingHoursListAdapter its BaseUtils from the scope by assigning the field directly,
 * so that field must stay non-private.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import com.obtarix.android.base.utils.BaseUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursListAdapter__MemberInjector implements MemberInjector<OperatingHoursListAdapter> {
  @Override public void inject(OperatingHoursListAdapter target, Scope scope) {
    target.baseUtils = scope.getInstance(BaseUtils.class);
  }
}
