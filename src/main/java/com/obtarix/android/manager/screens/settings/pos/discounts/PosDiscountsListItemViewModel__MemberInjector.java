/*
 * Fills the row view model's two injected fields, BaseUtils and CrashData, by looking each one up
 * in the given Toothpick scope.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosDiscountsListItemViewModel__MemberInjector implements MemberInjector<PosDiscountsListItemViewModel> {
  @Override public void inject(PosDiscountsListItemViewModel target, Scope scope) {
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
  }
}
