/*
 * Fills a RequestProcessView's dependencies from a Toothpick scope. BaseObject's members are
 * injected first by that class's injector. The request manager and the manager dialogs are then
 * looked up in the same scope and passed to the view's setters.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestProcessView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setManagerDialogs(scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
  }
}
