package com.obtarix.android.base.logging;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The member injector in charge of giving values to the fields annotated with @Inject of ApiCallAnalytics.
 */
public final class ApiCallAnalytics__MemberInjector implements MemberInjector<ApiCallAnalytics> {
  @Override
  public void inject(ApiCallAnalytics target, Scope scope) {
    // Only crashData is set, taken from the scope passed in.
    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }

}
