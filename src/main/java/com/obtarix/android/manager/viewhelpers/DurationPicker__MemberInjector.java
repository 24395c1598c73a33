/*
 * Toothpick member injector that sets `DurationPicker`'s `managerDialogs` from the scope, which
 * the constructor needs before it calls `createAlertDialog`.
 */
package com.obtarix.android.manager.viewhelpers;

import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DurationPicker__MemberInjector implements MemberInjector<DurationPicker> {
  @Override public void inject(final DurationPicker target, Scope scope) {
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
  }
}
