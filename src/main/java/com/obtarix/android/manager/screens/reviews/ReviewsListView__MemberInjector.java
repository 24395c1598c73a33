/*
 * Fills ReviewsListView's injected fields from a Toothpick scope. It first runs the BaseObject
 * injector for inherited members, then assigns UserDb, AppUtils, ManagerDialogs and RequestManager
 * through scope.getInstance. Those fields are protected, so this injector can set them from the
 * same package.
 */
package com.obtarix.android.manager.screens.reviews;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.util.AppUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReviewsListView__MemberInjector implements MemberInjector<ReviewsListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ReviewsListView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
    target.appUtils = scope.getInstance(AppUtils.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.requestManager = scope.getInstance(RequestManager.class);
  }
}
