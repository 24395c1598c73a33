/*
 * Fills Appirater's two injected fields from the given scope. Appirater__Factory calls it right
 * after construction, so the fields are null until then.
 */
package com.obtarix.android.manager.base;

import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.util.AppUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class Appirater__MemberInjector implements MemberInjector<Appirater> {
  @Override public void inject(Appirater target, Scope scope) {
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.appUtils = scope.getInstance(AppUtils.class);
  }
}
