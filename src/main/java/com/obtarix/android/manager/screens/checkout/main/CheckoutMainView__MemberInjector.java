/*
 * Fills the injected fields of CheckoutMainView from a Toothpick scope: first the BaseObject
 * fields, then preferences, analytics, dialogs, the request manager, the product service, database
 * helpers, checkout payments and the checkout details factory. Both the view and
 * CheckoutMainViewLogic take a CheckoutDetailsFactory from the scope. They share the same checkout
 * details only when the scope returns one instance to both.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.PaymentSettingsDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.screens.settings.pos.square.SquarePos;
import com.obtarix.android.manager.services.ProductService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutMainView__MemberInjector implements MemberInjector<CheckoutMainView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CheckoutMainView target, Scope scope) {
    // The inherited fields are filled before the view's own, so the base state is in place first.
    this.superMemberInjector.inject(target, scope);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.mAnalytics = scope.getInstance(ManagerAnalytics.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.productService = scope.getInstance(ProductService.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.checkoutPayments = scope.getInstance(CheckoutPayments.class);
    target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
    target.squarePos = scope.getInstance(SquarePos.class);
    target.paymentSettingsDb = scope.getInstance(PaymentSettingsDb.class);
    target.userDb = scope.getInstance(UserDb.class);
  }
}
