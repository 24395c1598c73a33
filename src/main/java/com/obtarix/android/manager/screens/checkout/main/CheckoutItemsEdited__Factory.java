/*
 * Creates a CheckoutItemsEdited through its no-argument constructor, then fills its injected
 * fields from the requested scope. Every flag method returns false and getTargetScope returns the
 * scope it is given, so each request builds a new instance that is neither cached nor tied to a
 * scope.
 */
package com.obtarix.android.manager.screens.checkout.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutItemsEdited__Factory implements Factory<CheckoutItemsEdited> {

  private MemberInjector<CheckoutItemsEdited> memberInjector =
      new CheckoutItemsEdited__MemberInjector();

  @Override public CheckoutItemsEdited createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CheckoutItemsEdited instance = new CheckoutItemsEdited();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
