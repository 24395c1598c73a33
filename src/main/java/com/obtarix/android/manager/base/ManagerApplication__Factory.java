/*
 * Builds ManagerApplication instances for Toothpick. createInstance constructs the object with its
 * no-argument constructor and then runs ManagerApplication__MemberInjector against the same scope,
 * so appLaunchInit is filled before the instance is returned. Every annotation query answers
 * false, so this type declares no singleton, releasable or scope binding.
 */
package com.obtarix.android.manager.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManagerApplication__Factory implements Factory<ManagerApplication> {
  private MemberInjector<ManagerApplication> memberInjector = new ManagerApplication__MemberInjector();

  @Override
  public ManagerApplication createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ManagerApplication managerApplication = new ManagerApplication();
    memberInjector.inject(managerApplication, targetScope);
    return managerApplication;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
