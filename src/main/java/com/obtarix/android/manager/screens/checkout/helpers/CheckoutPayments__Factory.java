/*
 * Builds the single application-wide CheckoutPayments instance for the injection container.
 * Construction is followed by member injection, which includes the fields of the
 * BaseCheckoutPayments superclass. The root target scope together with the singleton flag means
 * the container creates the object once and reuses it everywhere.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutPayments__Factory implements Factory<CheckoutPayments> {
  private MemberInjector<CheckoutPayments> memberInjector = new CheckoutPayments__MemberInjector();

  @Override
  public CheckoutPayments createInstance(Scope scope) {
    // getTargetScope returns the root scope, so dependencies are resolved from the root even when
    // the request comes from a child scope.
    Scope targetScope = getTargetScope(scope);
    CheckoutPayments checkoutPayments = new CheckoutPayments();
    memberInjector.inject(checkoutPayments, targetScope);
    return checkoutPayments;
  }

  @Override
  public Scope getTargetScope(Scope fromScope) {
    return fromScope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Combined with the root scope, this makes CheckoutPayments a single shared instance.
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
