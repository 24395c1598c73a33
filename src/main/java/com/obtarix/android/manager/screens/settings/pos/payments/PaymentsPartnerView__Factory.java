/*
 * Toothpick factory for PaymentsPartnerView. createInstance resolves the target scope, which is
 * the caller's scope unchanged, builds the view with its no-argument constructor and runs
 * PaymentsPartnerView__MemberInjector on it before returning it.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") 
public final class PaymentsPartnerView__Factory implements Factory<com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView> {
  /**
   * A single injector, shared by all instances this factory creates.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView> memberInjector = new com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView paymentsPartnerView = new com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerView();
    // Injection runs after the constructor, so the view's constructor cannot reach the injected
    // stores or the request manager.
    memberInjector.inject(paymentsPartnerView, targetScope);
    return paymentsPartnerView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so the view is not scoped and is not kept as a singleton or releasable
   * instance.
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
