package com.obtarix.android.base.logging;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The member injector in charge of giving values to the fields annotated with @Inject of ApiAnalytics.
 */
public final class ApiAnalytics__MemberInjector implements MemberInjector<ApiAnalytics> {
  @Override
  public void inject(ApiAnalytics target, Scope scope) {
    // Only crashData is injected; it is looked up in the scope the factory passes in.
    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }

}
