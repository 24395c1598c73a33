/*
 * Builds a CheckoutItemsListAdapter with its no-argument constructor and then injects its fields
 * from the requested scope. All annotation flags are false and the target scope is the one passed
 * in, so every request yields a fresh adapter that is neither cached nor bound to a scope.
 */
package com.obtarix.android.manager.screens.checkout.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutItemsListAdapter__Factory implements Factory<CheckoutItemsListAdapter> {

  private MemberInjector<CheckoutItemsListAdapter> memberInjector =
      new CheckoutItemsListAdapter__MemberInjector();

  @Override public CheckoutItemsListAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CheckoutItemsListAdapter instance = new CheckoutItemsListAdapter();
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
