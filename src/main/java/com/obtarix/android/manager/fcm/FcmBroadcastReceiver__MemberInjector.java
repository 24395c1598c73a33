/*
 * Fills the four @Inject fields of FcmBroadcastReceiver by looking up each type in the given
 * Toothpick scope; the fields are protected, so this class must share their package.
 */
package com.obtarix.android.manager.fcm;

import android.content.Context;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FcmBroadcastReceiver__MemberInjector implements MemberInjector<FcmBroadcastReceiver> {
  @Override public void inject(FcmBroadcastReceiver target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.fcmHelper = scope.getInstance(FcmHelper.class);
  }
}
