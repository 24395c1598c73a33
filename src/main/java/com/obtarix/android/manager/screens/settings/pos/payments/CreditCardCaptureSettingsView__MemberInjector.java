/*
 * Injects CreditCardCaptureSettingsView from a Toothpick scope. The BaseObject injector fills
 * inherited members first, then the view's request manager is set through its setter.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Set scope's instance value for injected fields of class {@link CreditCardCaptureSettingsView} and its super classes.
 */
@SuppressWarnings("ALL") 
public final class CreditCardCaptureSettingsView__MemberInjector implements MemberInjector<CreditCardCaptureSettingsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CreditCardCaptureSettingsView target, Scope scope) {
    // The inherited members are in place before the subclass dependency arrives.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
  }
}
