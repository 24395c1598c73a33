/*
 * Builds CheckoutGiftCertView instances for the injection container. Each call constructs the view
 * with its no-argument constructor and then runs CheckoutGiftCertView__MemberInjector against the
 * requesting scope. All singleton and scope flags are false, so every request creates a new view.
 */
package com.obtarix.android.manager.screens.checkout.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CheckoutGiftCertView__Factory implements Factory<CheckoutGiftCertView> {
  private MemberInjector<CheckoutGiftCertView> memberInjector = new CheckoutGiftCertView__MemberInjector();

  @Override
  public CheckoutGiftCertView createInstance(Scope scope) {
    // The target scope is the caller's scope, so the view's dependencies are resolved from there
    // and its parent scopes.
    Scope targetScope = getTargetScope(scope);
    CheckoutGiftCertView checkoutGiftCertView = new CheckoutGiftCertView();
    // Injection runs after the constructor, which already calls JavaUtils.inject(this), so the
    // fields are assigned again here.
    memberInjector.inject(checkoutGiftCertView, targetScope);
    return checkoutGiftCertView;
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
    // Not cached, so each screen instance has its own view object.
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
