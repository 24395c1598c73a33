/*
 * Supplies StaffSelectionOptionsView's dependencies from a Toothpick scope. The members declared
 * on BaseObject are injected first by the BaseObject injector. After that, the scope's
 * RequestManager is passed in through setRequestManager, not by a direct field write.
 */
package com.obtarix.android.manager.screens.settings.scheduling;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injects members to com.obtarix.android.manager.screens.settings.scheduling.StaffSelectionOptionsView. */
@SuppressWarnings("rawtypes")
public final class StaffSelectionOptionsView__MemberInjector implements MemberInjector<StaffSelectionOptionsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(StaffSelectionOptionsView target, Scope scope)  {
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
