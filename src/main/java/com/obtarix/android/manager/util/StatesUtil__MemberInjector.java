/*
 * Sets StatesUtil's protected context and managerDialogs fields straight from the instances the
 * given scope provides for those types.
 */
package com.obtarix.android.manager.util;

import android.content.Context;

import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StatesUtil__MemberInjector implements MemberInjector<StatesUtil> {
  @Override
  public void inject(StatesUtil target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
  }
}
