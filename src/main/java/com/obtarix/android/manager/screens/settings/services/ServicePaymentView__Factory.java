/*
 * Builds ServicePaymentView instances for Toothpick. createInstance resolves the target scope,
 * calls the no-argument constructor, then passes the new view to
 * ServicePaymentView__MemberInjector so its injected fields are filled before the view is
 * returned.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServicePaymentView__Factory implements Factory<com.obtarix.android.manager.screens.settings.services.ServicePaymentView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.services.ServicePaymentView> memberInjector = new com.obtarix.android.manager.screens.settings.services.ServicePaymentView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.services.ServicePaymentView createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so injection always uses the caller's own
    // scope.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.services.ServicePaymentView view = new com.obtarix.android.manager.screens.settings.services.ServicePaymentView();
    memberInjector.inject(view, targetScope);
    return view;
  }

  /**
   * All five annotation flags return false, so the view is reported as neither singleton,
   * releasable nor bound to a scope annotation.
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
