/*
 * Injects PaymentsPartnerView from a Toothpick scope. The BaseObject injector fills inherited
 * members first, then the request manager, the org info store and the payment settings store are
 * passed to the view in that order through its setters.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link PaymentsPartnerView} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class PaymentsPartnerView__MemberInjector implements MemberInjector<PaymentsPartnerView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PaymentsPartnerView target, Scope scope) {
    // The superclass is injected before the subclass, so inherited members exist before any of
    // this view's setters are called.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
    target.setPaymentSettingsDb(scope.getInstance(com.obtarix.android.manager.database.PaymentSettingsDb.class));
  }
}
