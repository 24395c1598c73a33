/*
 * Builds OrientationHelper for Toothpick: it constructs the object with its no-argument
 * constructor, fills its injected fields through OrientationHelper__MemberInjector, and resolves
 * those dependencies from the root scope. The scope and singleton flags mirror the @Singleton on
 * the class, and getTargetScope moves creation to the root scope rather than the scope that asked.
 */
package com.obtarix.android.base.flow;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class OrientationHelper__Factory implements Factory<OrientationHelper> {
  private MemberInjector<OrientationHelper> memberInjector = new OrientationHelper__MemberInjector();

  @Override
  public OrientationHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    OrientationHelper orientationHelper = new OrientationHelper();
    this.memberInjector.inject(orientationHelper, targetScope);
    return orientationHelper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
