/*
 * Injects an InviteCustomersView. The BaseObject injector fills the inherited members first; then
 * the dialog helper and request manager are fetched from the scope and passed through their
 * setters, so those setters run only after the base members are in place.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InviteCustomersView__MemberInjector implements MemberInjector<InviteCustomersView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(InviteCustomersView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
