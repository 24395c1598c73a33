/*
 * Assigns ManagerApplication's appLaunchInit directly from the scope, so that field must stay
 * visible inside this package.
 */
package com.obtarix.android.manager.base;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManagerApplication__MemberInjector implements MemberInjector<ManagerApplication> {
  @Override
  public void inject(ManagerApplication target, Scope scope) {
    target.appLaunchInit = scope.getInstance(AppLaunchInit.class);
  }
}
