/*
 * Toothpick factory for CancellationPolicySettingsView. It constructs the view with no arguments
 * and immediately runs CancellationPolicySettingsView__MemberInjector on it in the resolved scope,
 * so callers only ever receive a view whose dependencies are set.
 */
package com.obtarix.android.manager.screens.settings.pos.payments;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL") 
public final class CancellationPolicySettingsView__Factory implements Factory<com.obtarix.android.manager.screens.settings.pos.payments.CancellationPolicySettingsView> {
  /**
   * Created once per factory and shared by every instance it builds.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.pos.payments.CancellationPolicySettingsView> memberInjector = new com.obtarix.android.manager.screens.settings.pos.payments.CancellationPolicySettingsView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.pos.payments.CancellationPolicySettingsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Construction comes before injection, so the view's constructor cannot use any injected
    // member.
    com.obtarix.android.manager.screens.settings.pos.payments.CancellationPolicySettingsView cancellationPolicySettingsView = new com.obtarix.android.manager.screens.settings.pos.payments.CancellationPolicySettingsView();
    memberInjector.inject(cancellationPolicySettingsView, targetScope);
    return cancellationPolicySettingsView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every flag is false, so the view is not bound to a scope and no instance is cached as a
   * singleton or marked releasable.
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
