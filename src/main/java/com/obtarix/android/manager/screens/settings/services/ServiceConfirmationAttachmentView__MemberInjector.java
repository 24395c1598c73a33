/*
 * Injects a ServiceConfirmationAttachmentView from a Toothpick scope. Inherited members go through
 * the BaseObject injector first, then ManagerDialogs and RequestManager are looked up in the scope
 * and passed to the view's setters, in that order.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServiceConfirmationAttachmentView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView> {
  private MemberInjector superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(ServiceConfirmationAttachmentView target, Scope scope) {
    // Inherited members are set before either of the view's own setters runs.
    this.superMemberInjector.inject(target, scope);
    target.setManagerDialogs((com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
    target.setRequestManager((com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
  }
}
