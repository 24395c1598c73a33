/*
 * Wires a ConnectingView. The BaseObject injector sets the inherited members first. Then the
 * UserDb and the RequestManager are resolved from the scope and set in that order.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectingView__MemberInjector implements MemberInjector<ConnectingView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ConnectingView target, Scope scope) {
    // The parent injector must run first so the base members are in place before the UserDb and
    // RequestManager setters.
    superMemberInjector.inject(target, scope);
    target.setUserDb(scope.getInstance(UserDb.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
