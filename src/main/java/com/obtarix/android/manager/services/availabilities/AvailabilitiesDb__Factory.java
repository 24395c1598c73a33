/*
 * Builds AvailabilitiesDb objects for the Toothpick injector. createInstance calls the no-argument
 * constructor, then fills mCrashData through AvailabilitiesDb__MemberInjector from the scope
 * returned by getTargetScope. The flag methods report a scoped singleton without provides or
 * releasable annotations.
 */
package com.obtarix.android.manager.services.availabilities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AvailabilitiesDb__Factory implements Factory<AvailabilitiesDb> {
  private MemberInjector<AvailabilitiesDb> memberInjector = new AvailabilitiesDb__MemberInjector();

  @Override public AvailabilitiesDb createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AvailabilitiesDb availabilitiesDb = new AvailabilitiesDb();
    memberInjector.inject(availabilitiesDb, targetScope);
    return availabilitiesDb;
  }

  /**
   * Whatever scope is passed in, its root is used.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
