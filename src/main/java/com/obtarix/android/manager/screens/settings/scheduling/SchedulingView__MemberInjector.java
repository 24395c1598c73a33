/*
 * Injects SchedulingView from a Toothpick scope. BaseObject's members come first, through that
 * type's injector. The RequestManager looked up in the same scope is then handed to
 * setRequestManager rather than written to a field.
 */
package com.obtarix.android.manager.screens.settings.scheduling;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members to com.obtarix.android.manager.screens.settings.scheduling.SchedulingView. */
@SuppressWarnings("rawtypes")
public final class SchedulingView__MemberInjector implements MemberInjector<SchedulingView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SchedulingView target, Scope scope)  {
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
