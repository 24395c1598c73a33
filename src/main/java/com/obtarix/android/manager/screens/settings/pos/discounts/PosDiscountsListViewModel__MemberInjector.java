/*
 * Sets the list view model's BaseUtils field from the given Toothpick scope; it is the only field
 * this injector fills.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import com.obtarix.android.base.utils.BaseUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosDiscountsListViewModel__MemberInjector implements MemberInjector<PosDiscountsListViewModel> {
  @Override public void inject(PosDiscountsListViewModel target, Scope scope) {
    target.baseUtils = scope.getInstance(BaseUtils.class);
  }
}
