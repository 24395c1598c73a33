/*
 * Tells Toothpick how to create ManagerRouters: it builds one with the no-argument constructor and
 * injects crashData through ManagerRouters__MemberInjector.
 */
package com.obtarix.android.manager.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManagerRouters__Factory implements Factory<ManagerRouters> {
  private MemberInjector<ManagerRouters> memberInjector = new ManagerRouters__MemberInjector();

  @Override public ManagerRouters createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ManagerRouters managerRouters = new ManagerRouters();
    memberInjector.inject(managerRouters, targetScope);
    return managerRouters;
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * The root scope is the target, so the instance outlives any narrower scope that requested it.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
