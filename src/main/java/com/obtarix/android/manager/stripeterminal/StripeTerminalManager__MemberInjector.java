/*
 * Fills the six injected fields of a StripeTerminalManager. Each field is assigned by looking up
 * its type in the given scope and casting the result. The direct assignment from this class needs
 * those fields to be non-private in the same package.
 */
package com.obtarix.android.manager.stripeterminal;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StripeTerminalManager__MemberInjector implements MemberInjector<StripeTerminalManager> {
  @Override public void inject(StripeTerminalManager target, Scope scope) {
    // No lookup depends on another, so the order of these assignments has no effect.
    target.requestManager = (com.obtarix.android.manager.network.RequestManager)scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs)scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.context = (android.content.Context)scope.getInstance(android.content.Context.class);
    target.crashData = (com.obtarix.android.base.utils.CrashData)scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.prefs = (com.obtarix.android.base.utils.JavaPrefs)scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target.baseUtils = (com.obtarix.android.base.utils.BaseUtils)scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class);
  }
}
