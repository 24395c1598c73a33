/*
 * Toothpick member injector for TipsBaseView. It first lets the BaseObject injector fill the
 * inherited fields, then resolves each of TipsBaseView's six injected fields from the given scope
 * by class.
 */
package com.obtarix.android.manager.screens.checkout.tips;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TipsBaseView__MemberInjector implements MemberInjector<TipsBaseView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(TipsBaseView target, Scope scope) {
    // This injector assigns only TipsBaseView's own fields below, so the inherited BaseObject
    // members depend on this delegated call.
    this.superMemberInjector.inject(target, scope);
    // The fields are protected, and this class is in the same package, so it can assign them
    // directly without reflection.
    target.userDb = scope.getInstance(UserDb.class);
    target.mAnalytics = scope.getInstance(ManagerAnalytics.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.checkoutPayments = scope.getInstance(CheckoutPayments.class);
    target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
  }
}
