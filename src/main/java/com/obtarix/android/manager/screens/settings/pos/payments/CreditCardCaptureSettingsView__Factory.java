/*
 * Toothpick factory for CreditCardCaptureSettingsView. createInstance resolves the target scope,
 * which is the caller's own scope, builds the view with its no-argument constructor and runs
 * CreditCardCaptureSettingsView__MemberInjector on it, so the returned view already has its
 * dependencies.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") 
public final class CreditCardCaptureSettingsView__Factory implements Factory<com.obtarix.android.manager.screens.settings.pos.payments.CreditCardCaptureSettingsView> {
  /**
   * Instantiated once and shared across all createInstance calls.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.pos.payments.CreditCardCaptureSettingsView> memberInjector = new com.obtarix.android.manager.screens.settings.pos.payments.CreditCardCaptureSettingsView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.pos.payments.CreditCardCaptureSettingsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.pos.payments.CreditCardCaptureSettingsView creditCardCaptureSettingsView = new com.obtarix.android.manager.screens.settings.pos.payments.CreditCardCaptureSettingsView();
    // Injection follows construction, so nothing injected is available inside the view's
    // constructor.
    memberInjector.inject(creditCardCaptureSettingsView, targetScope);
    return creditCardCaptureSettingsView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so the view is neither scoped nor cached as a singleton or releasable
   * instance.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
