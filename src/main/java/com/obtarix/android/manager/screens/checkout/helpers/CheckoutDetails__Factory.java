/*
 * Builds CheckoutDetails objects for the injection container. Each call creates a fresh instance
 * and fills its fields through CheckoutDetails__MemberInjector, resolving them from the scope the
 * request came from. All scope and singleton flags are false, so nothing is cached.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutDetails__Factory implements Factory<CheckoutDetails> {
  private MemberInjector<CheckoutDetails> memberInjector = new CheckoutDetails__MemberInjector();

  @Override
  public CheckoutDetails createInstance(Scope scope) {
    // The target scope is the caller's own scope, so injected fields are looked up from there and
    // then its parents.
    Scope targetScope = getTargetScope(scope);
    CheckoutDetails checkoutDetails = new CheckoutDetails();
    // Injection runs after construction, so the fields are still unset while the CheckoutDetails
    // constructor runs.
    memberInjector.inject(checkoutDetails, targetScope);
    return checkoutDetails;
  }

  @Override
  public Scope getTargetScope(Scope fromScope) {
    return fromScope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Not a singleton, so each request gets a new instance.
    return false;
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
    return false;
  }
}
