/*
 * Toothpick factory for BaseViewManager. It creates an instance through the package-private
 * constructor, which already registers it with Router, and then injects the fields from the scope
 * it was asked from. It reports no scope, singleton or releasable annotation, and getTargetScope
 * returns the requesting scope unchanged.
 */
package com.obtarix.android.base.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseViewManager__Factory implements Factory<BaseViewManager> {
  private MemberInjector<BaseViewManager> memberInjector = new BaseViewManager__MemberInjector();

  @Override public BaseViewManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseViewManager baseViewManager = new BaseViewManager();
    memberInjector.inject(baseViewManager, targetScope);
    return baseViewManager;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
