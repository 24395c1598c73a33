/*
 * Builds the ManagerDialogs for Toothpick: the no-arg constructor runs, then
 * ManagerDialogs__MemberInjector fills its fields from the root scope. The flags describe a
 * scoped, non-releasable singleton, so every request shares one instance.
 */
package com.obtarix.android.manager.helpers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManagerDialogs__Factory implements Factory<ManagerDialogs> {
  private MemberInjector<ManagerDialogs> memberInjector =
      new ManagerDialogs__MemberInjector();

  @Override public ManagerDialogs createInstance(Scope scope) {
    // All nine injected fields resolve against the root scope returned by getTargetScope.
    Scope targetScope = getTargetScope(scope);
    ManagerDialogs managerDialogs = new ManagerDialogs();
    memberInjector.inject(managerDialogs, targetScope);
    return managerDialogs;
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
