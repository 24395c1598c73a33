/*
 * Fills LoginView's UserDb, FcmHelper and ManagerDialogs fields from a Toothpick scope, after
 * running the BaseObject injector for the inherited members.
 */
package com.obtarix.android.manager.screens.login;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LoginView__MemberInjector implements MemberInjector<LoginView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(LoginView target, Scope scope) {
    // Runs first, so the base members are set before the view's own three fields are looked up.
    this.superMemberInjector.inject(target, scope);
    target.userDb = (UserDb) scope.getInstance(UserDb.class);
    target.fcmHelper = (FcmHelper) scope.getInstance(FcmHelper.class);
    target.managerDialogs = (ManagerDialogs) scope.getInstance(ManagerDialogs.class);
  }
}
