/*
 * Injects an OnlineCancellationView from a Toothpick scope. Inherited members go through the
 * BaseObject injector first, then the scope's RequestManager goes to setRequestManager.
 */
package com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OnlineCancellationView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView> {
  private MemberInjector superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(OnlineCancellationView target, Scope scope) {
    // The base injector runs before the view's own setter.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager((com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
  }
}
