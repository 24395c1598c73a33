/*
 * Supplies CancellationPolicySettingsView's dependencies from a Toothpick scope. It runs the
 * BaseObject injector for inherited members first, then passes the request manager and the dialog
 * helper to the view through its setters.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link CancellationPolicySettingsView} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class CancellationPolicySettingsView__MemberInjector implements MemberInjector<CancellationPolicySettingsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CancellationPolicySettingsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Values go in through setters rather than by direct field assignment, and the request manager
    // is set before the dialog helper.
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setManagerDialogs(scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
  }
}
