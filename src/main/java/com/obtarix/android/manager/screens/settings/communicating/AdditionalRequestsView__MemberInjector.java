/*
 * Fills an AdditionalRequestsView's dependencies from a Toothpick scope. Fields inherited from
 * BaseObject are handled first by that class's own injector, and then the RequestManager is set
 * through its setter.
 */
package com.obtarix.android.manager.screens.settings.communicating;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AdditionalRequestsView__MemberInjector implements MemberInjector<AdditionalRequestsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(AdditionalRequestsView target, Scope scope) {
    // The base part runs first, so the inherited members are already in place when the subclass
    // setter runs.
    superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
