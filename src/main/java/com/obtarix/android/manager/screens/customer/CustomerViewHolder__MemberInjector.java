/*
 * Toothpick member injector for CustomerViewHolder: it takes ManagerDialogs and then BaseUtils
 * from the given scope and passes each through the holder's setter.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerViewHolder__MemberInjector implements MemberInjector<CustomerViewHolder> {
  @Override
  public void inject(CustomerViewHolder target, Scope scope) {
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
    target.setBaseUtils(scope.getInstance(BaseUtils.class));
  }
}
