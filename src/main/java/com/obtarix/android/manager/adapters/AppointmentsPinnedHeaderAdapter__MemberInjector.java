/*
 * Sets the adapter's injected fields. The base-class injector fills the inherited
 * SimpleBaseAdapter fields first, and then appHelper is taken from the same scope.
 */
package com.obtarix.android.manager.adapters;

import com.obtarix.android.base.utils.AppHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppointmentsPinnedHeaderAdapter__MemberInjector
    implements MemberInjector<AppointmentsPinnedHeaderAdapter> {

  private MemberInjector<SimpleBaseAdapter> superMemberInjector =
      new SimpleBaseAdapter__MemberInjector();

  @Override
  public void inject(AppointmentsPinnedHeaderAdapter target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.appHelper = scope.getInstance(AppHelper.class);
  }
}
