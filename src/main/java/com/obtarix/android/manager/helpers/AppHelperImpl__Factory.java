/*
 * Builds the AppHelperImpl for Toothpick: the root scope is resolved, the no-arg constructor runs,
 * and AppHelperImpl__MemberInjector fills its injected fields from that scope. The flags report a
 * scoped singleton that is not releasable, kept in the root scope.
 */
package com.obtarix.android.manager.helpers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppHelperImpl__Factory implements Factory<AppHelperImpl> {
  private MemberInjector<AppHelperImpl> memberInjector =
      new AppHelperImpl__MemberInjector();

  @Override public AppHelperImpl createInstance(Scope scope) {
    // Injection uses the target scope, so dependencies come from the root scope even when a child
    // scope asks.
    Scope targetScope = getTargetScope(scope);
    AppHelperImpl appHelperImpl = new AppHelperImpl();
    memberInjector.inject(appHelperImpl, targetScope);
    return appHelperImpl;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
