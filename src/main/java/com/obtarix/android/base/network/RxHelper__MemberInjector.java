/*
 * Assigns appHelper and crashData from the given scope by writing the fields directly. Both must
 * be set before any RxHelper transformer or error mapper runs, since those methods call them.
 */
package com.obtarix.android.base.network;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Code generated automatically by Toothpick
 * Do not modify this class.
 */
@SuppressWarnings("ALL")
public final class RxHelper__MemberInjector implements MemberInjector<com.obtarix.android.base.network.RxHelper> {

  @Override public void inject(com.obtarix.android.base.network.RxHelper target, Scope scope) {
    target.appHelper = (com.obtarix.android.base.utils.AppHelper) scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.crashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}
