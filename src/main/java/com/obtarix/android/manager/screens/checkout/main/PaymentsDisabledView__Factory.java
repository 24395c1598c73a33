/*
 * Toothpick factory that builds PaymentsDisabledView with the no-argument constructor, which
 * passes a null Bundle, and then injects its RequestManager through
 * PaymentsDisabledView__MemberInjector. The annotation flags are all false.
 */
package com.obtarix.android.manager.screens.checkout.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentsDisabledView__Factory implements Factory<PaymentsDisabledView> {
  private MemberInjector<PaymentsDisabledView> memberInjector = new PaymentsDisabledView__MemberInjector();

  @Override public PaymentsDisabledView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Views built here always get null arguments, because the no-argument constructor passes none.
    PaymentsDisabledView paymentsDisabledView = new PaymentsDisabledView();
    memberInjector.inject(paymentsDisabledView, targetScope);
    return paymentsDisabledView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
