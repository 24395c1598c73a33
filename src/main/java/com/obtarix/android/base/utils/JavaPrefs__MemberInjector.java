/*
 * Fills the appHelper and crashData fields of JavaPrefs from a Toothpick scope.
 */
package com.obtarix.android.base.utils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class JavaPrefs__MemberInjector implements MemberInjector<JavaPrefs> {
  @Override
  public void inject(JavaPrefs target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
  }
}
