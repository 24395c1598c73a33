/*
 * Sets the helper's crashData field from the given scope, which the factory passes as the root
 * scope.
 */
package com.obtarix.android.manager.helpers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ActivityHelperImpl__MemberInjector implements MemberInjector<ActivityHelperImpl> {
  @Override public void inject(ActivityHelperImpl target, Scope scope) {

    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}
