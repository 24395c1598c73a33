/*
 * Fills the injected fields of a CheckoutPayments from a scope. It first delegates to the
 * superclass injector, then assigns eight dependencies that it fetches from the scope by class.
 * The factory calls it once, right after it constructs the singleton.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutPayments__MemberInjector implements MemberInjector<CheckoutPayments> {
  private MemberInjector<BaseCheckoutPayments> superMemberInjector = new BaseCheckoutPayments__MemberInjector();

  @Override
  public void inject(CheckoutPayments target, Scope scope) {
    // The superclass fields are injected first, so the BaseCheckoutPayments part is complete
    // before the subclass fields are set, and the subclass assignments below win over anything the
    // superclass assigned.
    this.superMemberInjector.inject(target, scope);
    target.flow = scope.getInstance(Flow.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.rxHelper = scope.getInstance(RxHelper.class);
    target.appHelper = scope.getInstance(AppHelper.class);
    // The order-info database comes from the same root scope as the network and preference
    // helpers.
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
  }
}
