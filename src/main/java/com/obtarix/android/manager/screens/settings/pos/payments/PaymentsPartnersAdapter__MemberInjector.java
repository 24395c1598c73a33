package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link PaymentsPartnersAdapter} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class PaymentsPartnersAdapter__MemberInjector implements MemberInjector<PaymentsPartnersAdapter> {
  /**
   * No superclass injector runs here. OrgInfoDb, set through its setter, is the only injected
   * dependency.
   */
  @Override public void inject(PaymentsPartnersAdapter target, Scope scope) {
    target.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
  }
}
