/*
 * Fills a DoubleBookingView's dependencies from a Toothpick scope. The BaseObject injector handles
 * the inherited members first, then the scope's RequestManager and OrgInfoDb are passed to the
 * view's setters.
 */
package com.obtarix.android.manager.screens.settings.scheduling.doublebooking;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DoubleBookingView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView> {
  private MemberInjector superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(DoubleBookingView target, Scope scope) {
    // Inherited members are set before the view's own setters run.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager((com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setOrgInfoDb((com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
  }
}
