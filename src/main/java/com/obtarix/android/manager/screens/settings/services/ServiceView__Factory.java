/*
 * Builds ServiceView instances for Toothpick. createInstance resolves the target scope, constructs
 * the view with its no-argument constructor, then runs ServiceView__MemberInjector on it before
 * returning it.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServiceView__Factory implements Factory<com.obtarix.android.manager.screens.settings.services.ServiceView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.services.ServiceView> memberInjector = new com.obtarix.android.manager.screens.settings.services.ServiceView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.services.ServiceView createInstance(
      Scope scope) {
    // getTargetScope returns its argument unchanged, so the view is injected from the scope the
    // caller supplied.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.services.ServiceView view = new com.obtarix.android.manager.screens.settings.services.ServiceView();
    memberInjector.inject(view, targetScope);
    return view;
  }

  /**
   * Every annotation flag is false, so the view is not treated as a singleton, releasable or
   * scope-annotated binding.
   */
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
