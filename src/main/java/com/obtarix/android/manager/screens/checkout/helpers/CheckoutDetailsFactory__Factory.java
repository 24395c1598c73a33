/*
 * Supplies the dependency-injection container with a way to build CheckoutDetailsFactory
 * instances. The instance is built with its no-argument constructor, and no fields are injected.
 * Because the target scope is the root scope and the singleton flag is set, the container keeps
 * one shared instance for the whole application.
 */
package com.obtarix.android.manager.screens.checkout.helpers;

import toothpick.Factory;
import toothpick.Scope;

public final class CheckoutDetailsFactory__Factory implements Factory<CheckoutDetailsFactory> {
  @Override
  public CheckoutDetailsFactory createInstance(Scope scope) {
    return new CheckoutDetailsFactory();
  }

  @Override
  public Scope getTargetScope(Scope fromScope) {
    // Binding to the root scope is what makes every screen that injects the factory receive the
    // same object.
    return fromScope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
