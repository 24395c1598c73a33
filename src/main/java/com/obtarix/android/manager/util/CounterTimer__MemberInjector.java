/*
 * Sets a CounterTimer's crashData field from the CrashData instance that the given scope provides.
 */
package com.obtarix.android.manager.util;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CounterTimer__MemberInjector implements MemberInjector<CounterTimer> {
  @Override public void inject(CounterTimer target, Scope scope) {
    target.crashData = (com.obtarix.android.base.utils.CrashData)scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}
