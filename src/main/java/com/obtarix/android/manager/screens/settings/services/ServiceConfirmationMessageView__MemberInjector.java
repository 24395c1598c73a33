package com.obtarix.android.manager.screens.settings.services;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServiceConfirmationMessageView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.services.ServiceConfirmationMessageView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.services.ServiceConfirmationMessageView target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.setManagerDialogs((com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
    target.setRequestManager((com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
  }
}
