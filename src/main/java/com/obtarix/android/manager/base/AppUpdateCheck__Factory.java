/*
 * Builds AppUpdateCheck instances for Toothpick. Each instance is created with the no-argument
 * constructor in the root scope, and its injected fields are then filled by the member injector.
 * The flags report a singleton and a scope annotation, with no provides or releasable annotations.
 */
package com.obtarix.android.manager.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppUpdateCheck__Factory implements Factory<AppUpdateCheck> {
  private MemberInjector<AppUpdateCheck> memberInjector = new AppUpdateCheck__MemberInjector();

  @Override public AppUpdateCheck createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppUpdateCheck appUpdateCheck = new AppUpdateCheck();
    memberInjector.inject(appUpdateCheck, targetScope);
    return appUpdateCheck;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Always resolves in the root scope, so every caller shares one instance.
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
