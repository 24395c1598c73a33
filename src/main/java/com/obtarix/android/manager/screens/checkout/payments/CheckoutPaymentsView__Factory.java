/*
 * Builds CheckoutPaymentsView objects for the Toothpick injection library. createInstance calls
 * the no-argument constructor and then has CheckoutPaymentsView__MemberInjector fill the injected
 * fields from the scope. Every annotation query returns false and getTargetScope returns the scope
 * it was given, so each request yields a new object injected from the caller's own scope.
 */
package com.obtarix.android.manager.screens.checkout.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutPaymentsView__Factory implements Factory<CheckoutPaymentsView> {
  private MemberInjector<CheckoutPaymentsView> memberInjector = new CheckoutPaymentsView__MemberInjector();

  @Override
  public CheckoutPaymentsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CheckoutPaymentsView checkoutPaymentsView = new CheckoutPaymentsView();
    memberInjector.inject(checkoutPaymentsView, targetScope);
    return checkoutPaymentsView;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
