/*
 * Supplies ReviewSettings' dependencies from a Toothpick scope. It runs the BaseObject injector
 * for inherited members, then hands a RequestManager and a UserDb to their setters, in that order.
 */
package com.obtarix.android.manager.screens.reviews;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ReviewSettings__MemberInjector implements MemberInjector<ReviewSettings> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ReviewSettings target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setUserDb(scope.getInstance(UserDb.class));
  }
}
