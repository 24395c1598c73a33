/*
 * Fills the dependency fields of a SplashViewLogic from a Toothpick scope. It first runs the
 * BaseObject injector on the same target and scope. It then assigns the seven fields declared for
 * the splash logic, each resolved by its class with scope.getInstance.
 */
package com.obtarix.android.manager.screens.splash;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.base.AppLaunchInit;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.PaymentSettingsDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.CustomerService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashViewLogic__MemberInjector implements MemberInjector<SplashViewLogic> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SplashViewLogic target, Scope scope) {
    // Inherited fields are injected before the subclass fields, from the same scope; without this
    // call BaseObject's dependencies would stay unset on the target.
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.paymentSettingsDb = scope.getInstance(PaymentSettingsDb.class);
    target.customerService = scope.getInstance(CustomerService.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.appLaunchInit = scope.getInstance(AppLaunchInit.class);
    target.requestManager = scope.getInstance(RequestManager.class);
  }
}
