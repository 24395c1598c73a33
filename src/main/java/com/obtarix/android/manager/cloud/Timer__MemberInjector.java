/*
 * Fills Timer's package-visible crashData field with the CrashData instance that the given scope
 * supplies.
 */
package com.obtarix.android.manager.cloud;

import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Timer__MemberInjector implements MemberInjector<Timer> {
  @Override 
  public void inject(Timer target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
  }
}
