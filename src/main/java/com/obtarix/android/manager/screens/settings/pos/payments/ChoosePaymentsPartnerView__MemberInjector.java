/*
 * Injects ChoosePaymentsPartnerView from a Toothpick scope. Inherited BaseObject members are
 * filled first, then the org info store is handed to the view through its setter.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link ChoosePaymentsPartnerView} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class ChoosePaymentsPartnerView__MemberInjector implements MemberInjector<ChoosePaymentsPartnerView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ChoosePaymentsPartnerView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // This is the only dependency the view itself declares beyond those of BaseObject.
    target.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
  }
}
