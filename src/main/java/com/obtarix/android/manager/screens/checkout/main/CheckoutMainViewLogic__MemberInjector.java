/*
 * Fills the four injected fields of CheckoutMainViewLogic from a Toothpick scope, after the
 * BaseObject injector has set the inherited fields.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.analytics.ManagerAnalytics;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.services.ProductService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutMainViewLogic__MemberInjector implements MemberInjector<CheckoutMainViewLogic> {
    private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

    @Override
    public void inject(CheckoutMainViewLogic target, Scope scope) {
        // The base fields come first; each line after it is a direct field assignment, so these
        // fields must not be private.
        this.superMemberInjector.inject(target, scope);
        target.productService = scope.getInstance(ProductService.class);
        target.requestManager = scope.getInstance(RequestManager.class);
        target.managerAnalytics = scope.getInstance(ManagerAnalytics.class);
        target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
    }
}
