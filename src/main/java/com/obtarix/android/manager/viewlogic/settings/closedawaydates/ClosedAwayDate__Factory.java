/*
 * Creates ClosedAwayDate objects for Toothpick with the no-argument constructor, then injects its
 * time helpers from the scope that made the request. Every annotation flag is false, so nothing
 * marks the object as scoped or singleton.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedAwayDate__Factory implements Factory<ClosedAwayDate> {
  private MemberInjector<ClosedAwayDate> memberInjector = new ClosedAwayDate__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public ClosedAwayDate createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ClosedAwayDate closedAwayDate = new ClosedAwayDate();
    memberInjector.inject(closedAwayDate, targetScope);
    return closedAwayDate;
  }

  @SuppressWarnings("unchecked")
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
