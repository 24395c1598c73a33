/*
 * Toothpick factory for PaymentsHistory that calls the package-private constructor and then fills
 * its @Inject fields from the scope it is passed. getTargetScope returns that scope unchanged, and
 * no singleton, scope or releasable flag is set, so every createInstance call makes a new
 * instance.
 */
package com.obtarix.android.manager.screens.appointments.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaymentsHistory__Factory implements Factory<PaymentsHistory> {
  private MemberInjector<PaymentsHistory> memberInjector = new PaymentsHistory__MemberInjector();

  @Override
  public PaymentsHistory createInstance(Scope scope) {
    Scope targetScope = scope;
    PaymentsHistory paymentsHistory = new PaymentsHistory();
    memberInjector.inject(paymentsHistory, targetScope);
    return paymentsHistory;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
