/*
 * Fills the injected fields of a CheckoutGiftCertView. It first runs the BaseObject injector for
 * the inherited fields, then resolves the view's four own dependencies from the scope by class.
 */
package com.obtarix.android.manager.screens.checkout.main;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutGiftCertView__MemberInjector implements MemberInjector<CheckoutGiftCertView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(CheckoutGiftCertView target, Scope scope) {
    // The inherited fields are filled first, so the base part of the view is complete before the
    // view's own fields are assigned.
    this.superMemberInjector.inject(target, scope);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    // The factory comes from the root-scope singleton binding, so this view shares CheckoutDetails
    // state with the rest of checkout.
    target.checkoutDetailsFactory = scope.getInstance(CheckoutDetailsFactory.class);
  }
}
