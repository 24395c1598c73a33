/*
 * Builds AppLaunchInit instances for Toothpick. Each instance is created with the no-argument
 * constructor in the root scope, and its injected fields are then filled by the member injector.
 * The flags report a singleton and a scope annotation, with no provides or releasable annotations.
 */
package com.obtarix.android.manager.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppLaunchInit__Factory implements Factory<AppLaunchInit> {
  private MemberInjector<AppLaunchInit> memberInjector = new AppLaunchInit__MemberInjector();

  @Override public AppLaunchInit createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppLaunchInit appLaunchInit = new AppLaunchInit();
    memberInjector.inject(appLaunchInit, targetScope);
    return appLaunchInit;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Whatever scope is asked, resolution moves to the root, so the singleton is shared app-wide.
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
