/*
 * Fills LoginViewLogic's three injected fields from a Toothpick scope, after running the
 * BaseObject injector for the inherited members.
 */
package com.obtarix.android.manager.screens.login;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginViewLogic__MemberInjector implements MemberInjector<LoginViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(LoginViewLogic target, Scope scope) {
    // Runs first, so the base members are in place before the subclass fields are set; each lookup
    // below casts the scope's instance to the field's type.
    this.superMemberInjector.inject(target, scope);
    target.userDb = (UserDb) scope.getInstance(UserDb.class);
    target.requestManager = (RequestManager) scope.getInstance(RequestManager.class);
    target.managerAnalytics = (ManagerAnalytics) scope.getInstance(ManagerAnalytics.class);
  }
}
