/*
 * Toothpick factory for ManagerAnalytics. It always targets the root scope, so the @Singleton
 * instance is created there and shared by every child scope. Its crashData and appHelper come from
 * the root bindings.
 */
package com.obtarix.android.manager.analytics;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManagerAnalytics__Factory implements Factory<ManagerAnalytics> {
  private MemberInjector<ManagerAnalytics> memberInjector = new ManagerAnalytics__MemberInjector();

  @Override public ManagerAnalytics createInstance(Scope scope) {
    Scope toothpickParentScope = getTargetScope(scope);
    ManagerAnalytics managerAnalytics = new ManagerAnalytics();
    memberInjector.inject(managerAnalytics, toothpickParentScope);
    return managerAnalytics;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasSingletonAnnotation() {
    // Mirrors the @Singleton on ManagerAnalytics. Together with the scope flag, this tells
    // Toothpick to cache one instance.
    return true;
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
}
