/*
 * Assigns FcmFlagManager's prefs and crashData from the Toothpick scope; the fields are protected,
 * so this class relies on sharing their package.
 */
package com.obtarix.android.manager.fcm;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FcmFlagManager__MemberInjector implements MemberInjector<FcmFlagManager> {
  @Override public void inject(FcmFlagManager target, Scope scope) {
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.crashData = scope.getInstance(CrashData.class);
  }
}
