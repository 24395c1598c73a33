/*
 * Injects a StateListView. BaseObject's injector sets the inherited fields first, and then
 * statesUtil is resolved from the same scope.
 */
package com.obtarix.android.manager.screens.misc;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.util.StatesUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class StateListView__MemberInjector implements MemberInjector<StateListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(StateListView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // statesUtil must be set before onViewAttached, which calls it for both the list and the
    // selected name.
    target.statesUtil = scope.getInstance(StatesUtil.class);
  }
}
