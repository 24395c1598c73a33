/*
 * Toothpick factory for PaymentsPartnerSignUpView. It constructs the view without arguments and
 * runs PaymentsPartnerSignUpView__MemberInjector on it in the caller's scope, so the returned view
 * has all of its dependencies set.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") 
public final class PaymentsPartnerSignUpView__Factory implements Factory<com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerSignUpView> {
  /**
   * The injector is created once with the factory and used for every instance.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerSignUpView> memberInjector = new com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerSignUpView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerSignUpView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerSignUpView paymentsPartnerSignUpView = new com.obtarix.android.manager.screens.settings.pos.payments.PaymentsPartnerSignUpView();
    // Construction precedes injection, so none of the five dependencies is available to the
    // constructor.
    memberInjector.inject(paymentsPartnerSignUpView, targetScope);
    return paymentsPartnerSignUpView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag returns false, so a new unscoped view is built for each request and none is cached
   * as a singleton or releasable instance.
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
