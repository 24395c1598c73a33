/*
 * Sets ManagerRouters.crashData from the scope; that field must be set before printAll is called.
 */
package com.obtarix.android.manager.flow;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManagerRouters__MemberInjector implements MemberInjector<ManagerRouters> {
  @Override public void inject(ManagerRouters target, Scope scope) {
    target.crashData = scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}
