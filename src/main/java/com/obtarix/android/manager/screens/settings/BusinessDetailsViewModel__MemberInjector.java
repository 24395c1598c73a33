package com.obtarix.android.manager.screens.settings;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class for BusinessDetailsViewModel that field and method inject the members of the
 * class.
 */
@SuppressWarnings("unchecked") 
public final class BusinessDetailsViewModel__MemberInjector implements MemberInjector<BusinessDetailsViewModel> {
  @Override
  public void inject(BusinessDetailsViewModel target, Scope scope) {
    // Each field is looked up by its class in the scope passed in.
    target.appHelper = scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.statesUtil = scope.getInstance(com.obtarix.android.manager.util.StatesUtil.class);
    target.displayHelper = scope.getInstance(com.obtarix.android.base.utils.DisplayHelper.class);
  }
}
