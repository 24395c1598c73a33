/*
 * Fills the crashData and prefs fields of JodaTimeUtils from a Toothpick scope.
 */
package com.obtarix.android.base.utils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class JodaTimeUtils__MemberInjector implements MemberInjector<JodaTimeUtils> {
  @Override
  public void inject(JodaTimeUtils target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
  }
}
