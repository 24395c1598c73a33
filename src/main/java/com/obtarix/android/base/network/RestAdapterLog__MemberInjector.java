/*
 * Sets RestAdapterLog.crashData to the CrashData instance the given scope provides, writing the
 * protected field directly, which works because both classes share a package.
 */
package com.obtarix.android.base.network;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Code generated automatically by Toothpick
 * Do not modify this class.
 */
@SuppressWarnings("ALL")
public final class RestAdapterLog__MemberInjector implements MemberInjector<com.obtarix.android.base.network.RestAdapterLog> {

  @Override public void inject(com.obtarix.android.base.network.RestAdapterLog target, Scope scope) {
    target.crashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}
