/*
 * Toothpick member injector that sets DurationViewModel's baseUtils to the BaseUtils instance
 * resolved from the given scope.
 */
package com.obtarix.android.manager.screens.duration;

import com.obtarix.android.base.utils.BaseUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector/Provider for DurationViewModel
 *
 * @see DurationViewModel
 */
public final class DurationViewModel__MemberInjector
    implements MemberInjector<DurationViewModel> {
  @Override public void inject(DurationViewModel target, Scope scope) {

    target.baseUtils = scope.getInstance(BaseUtils.class);
  }
}
