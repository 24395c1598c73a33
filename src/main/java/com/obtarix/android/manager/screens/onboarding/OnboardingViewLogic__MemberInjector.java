/*
 * Fills an OnboardingViewLogic from a Toothpick scope. The BaseObject injector runs first, so
 * inherited fields are set before the five database, prefs and customer-service fields that this
 * class uses. Each of those five is resolved from the same scope that the caller passes in.
 */
package com.obtarix.android.manager.screens.onboarding;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingViewLogic__MemberInjector implements MemberInjector<OnboardingViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(OnboardingViewLogic target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.prefs = scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.paymentSettingsDb = scope.getInstance(com.obtarix.android.manager.database.PaymentSettingsDb.class);
    target.customerService = scope.getInstance(com.obtarix.android.manager.services.CustomerService.class);
  }
}
