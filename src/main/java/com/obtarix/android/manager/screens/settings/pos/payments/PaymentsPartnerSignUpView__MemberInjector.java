/*
 * Injects PaymentsPartnerSignUpView from a Toothpick scope. The BaseObject injector handles
 * inherited members first, then five dependencies go in through setters: the user and org info
 * stores, the app helper, the request manager and the dialog helper.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link PaymentsPartnerSignUpView} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class PaymentsPartnerSignUpView__MemberInjector implements MemberInjector<PaymentsPartnerSignUpView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(PaymentsPartnerSignUpView target, Scope scope) {
    // Running the superclass injector first means the inherited state already exists when the
    // subclass setters run.
    this.superMemberInjector.inject(target, scope);
    // The setters are called in this fixed order, and each dependency is resolved from the scope
    // just before it is set.
    target.setUserDb(scope.getInstance(com.obtarix.android.manager.database.UserDb.class));
    target.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
    target.setAppHelperImpl(scope.getInstance(com.obtarix.android.manager.helpers.AppHelperImpl.class));
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setManagerDialogs(scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
  }
}
