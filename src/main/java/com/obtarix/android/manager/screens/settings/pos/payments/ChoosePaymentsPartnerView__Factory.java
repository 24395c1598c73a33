/*
 * Toothpick factory for ChoosePaymentsPartnerView. It creates the view with its no-argument
 * constructor and runs ChoosePaymentsPartnerView__MemberInjector on it in the scope that
 * getTargetScope returns, which is simply the caller's scope, before returning it.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") 
public final class ChoosePaymentsPartnerView__Factory implements Factory<com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView> {
  /**
   * One injector instance, reused for every view this factory creates.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView> memberInjector = new com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView choosePaymentsPartnerView = new com.obtarix.android.manager.screens.settings.pos.payments.ChoosePaymentsPartnerView();
    // Injection happens after construction, so the view's constructor cannot rely on the org info
    // store.
    memberInjector.inject(choosePaymentsPartnerView, targetScope);
    return choosePaymentsPartnerView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * No scope, singleton or releasable flag is set, so each request builds and injects a fresh
   * view.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
