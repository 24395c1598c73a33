/*
 * Fills AppHelperImpl's crashData field by asking the scope for a CrashData instance.
 */
package com.obtarix.android.manager.helpers;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppHelperImpl__MemberInjector implements MemberInjector<AppHelperImpl> {
  @Override public void inject(AppHelperImpl target, Scope scope) {

    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}
