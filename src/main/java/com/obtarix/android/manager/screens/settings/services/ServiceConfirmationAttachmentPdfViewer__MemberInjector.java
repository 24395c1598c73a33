/*
 * Injects a ServiceConfirmationAttachmentPdfViewer from a Toothpick scope. The BaseObject injector
 * sets inherited members first, then the scope's RequestManager is passed to setRequestManager.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServiceConfirmationAttachmentPdfViewer__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentPdfViewer> {
  private MemberInjector superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(ServiceConfirmationAttachmentPdfViewer target, Scope scope) {
    // The base class's members are filled before this viewer's own.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager((com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
  }
}
