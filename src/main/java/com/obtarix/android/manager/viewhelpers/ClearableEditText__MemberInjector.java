/*
 * Sets ClearableEditText's baseUtils field from the BaseUtils instance that the given Toothpick
 * scope provides.
 */
package com.obtarix.android.manager.viewhelpers;

import com.obtarix.android.base.utils.BaseUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClearableEditText__MemberInjector implements MemberInjector<ClearableEditText> {
  @Override
  public void inject(ClearableEditText target, Scope scope) {
    target.baseUtils = scope.getInstance(BaseUtils.class);
  }
}
