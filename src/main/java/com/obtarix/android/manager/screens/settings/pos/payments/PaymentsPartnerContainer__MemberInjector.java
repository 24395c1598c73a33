package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link PaymentsPartnerContainer} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class PaymentsPartnerContainer__MemberInjector implements MemberInjector<PaymentsPartnerContainer> {
  /**
   * Unlike the other injectors here, this one runs no superclass injector; only BaseUtils is set.
   */
  @Override public void inject(PaymentsPartnerContainer target, Scope scope) {
    target.setBaseUtils(scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class));
  }
}
