/*
 * Fills the injected fields of a ServicePaymentView from a Toothpick scope. It first runs
 * BaseObject's injector for the inherited fields. It then writes six fields of the view itself,
 * each looked up by class in the same scope.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServicePaymentView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.services.ServicePaymentView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.services.ServicePaymentView target, Scope scope) {
    // The inherited BaseObject fields are set first, so they are ready before the view's own
    // dependencies arrive.
    superMemberInjector.inject(target, scope);
    // Each field is assigned directly rather than through a setter, so these fields must stay
    // visible to this package. Each cast matches the declared field type.
    target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.rxHelper = (com.obtarix.android.base.network.RxHelper) scope.getInstance(com.obtarix.android.base.network.RxHelper.class);
    target.appHelper = (com.obtarix.android.base.utils.AppHelper) scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.crashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}
