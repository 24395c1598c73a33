/*
 * Toothpick member injector that fills `CustomRadioGroup`'s four `@Inject` fields from the given
 * scope, assigning the protected fields directly because it sits in the same package.
 */
package com.obtarix.android.manager.viewhelpers;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.DisplayHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomRadioGroup__MemberInjector implements MemberInjector<CustomRadioGroup> {
  @Override public void inject(final CustomRadioGroup target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.displayHelper = scope.getInstance(DisplayHelper.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}
