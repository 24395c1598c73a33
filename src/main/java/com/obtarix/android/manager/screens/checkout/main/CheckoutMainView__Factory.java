/*
 * Toothpick factory that builds CheckoutMainView with its no-argument constructor and then injects
 * its fields through CheckoutMainView__MemberInjector in the same scope. The annotation flags are
 * all false, so no singleton or scope binding applies.
 */
package com.obtarix.android.manager.screens.checkout.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutMainView__Factory implements Factory<CheckoutMainView> {
  private MemberInjector<CheckoutMainView> memberInjector = new CheckoutMainView__MemberInjector();

  @Override public CheckoutMainView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CheckoutMainView checkoutMainView = new CheckoutMainView();
    // Fields are injected after construction, so they are still null inside the constructor.
    memberInjector.inject(checkoutMainView, targetScope);
    return checkoutMainView;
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
