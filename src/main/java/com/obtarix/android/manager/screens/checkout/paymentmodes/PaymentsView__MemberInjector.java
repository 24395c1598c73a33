package com.obtarix.android.manager.screens.checkout.paymentmodes;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutDetailsFactory;
import com.obtarix.android.manager.screens.checkout.helpers.CheckoutPayments;
import com.obtarix.android.manager.util.AppUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentsView__MemberInjector implements MemberInjector<PaymentsView> {

  @Override public void inject(PaymentsView target, Scope scope) {
    target.appUtils = (AppUtils) scope.getInstance(AppUtils.class);
    target.baseUtils = (BaseUtils) scope.getInstance(BaseUtils.class);
    target.crashData = (CrashData) scope.getInstance(CrashData.class);
    target.checkoutPayments = (CheckoutPayments) scope.getInstance(CheckoutPayments.class);
    target.orgInfoDb = (OrgInfoDb) scope.getInstance(OrgInfoDb.class);
    target.checkoutDetailsFactory = (CheckoutDetailsFactory) scope.getInstance(CheckoutDetailsFactory.class);
  }
}
