/*
 * Fills Flow's three @Inject fields, ViewManager among them, from the scope Flow__Factory passes
 * in.
 */
package com.obtarix.android.base.flow;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Flow__MemberInjector implements MemberInjector<Flow> {
  @Override public void inject(Flow target, Scope scope) {
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.viewManager = scope.getInstance(ViewManager.class);
  }
}
