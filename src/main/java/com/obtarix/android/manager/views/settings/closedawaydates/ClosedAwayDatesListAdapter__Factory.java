/*
 * Builds a ClosedAwayDatesListAdapter for Toothpick. It calls the no-argument constructor, then
 * lets ClosedAwayDatesListAdapter__MemberInjector set the injected field from the scope. Every
 * annotation query answers false and the target scope is the one passed in. So the adapter is not
 * held as a singleton and is not tied to any particular scope.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedAwayDatesListAdapter__Factory implements Factory<ClosedAwayDatesListAdapter> {
  private MemberInjector<ClosedAwayDatesListAdapter> memberInjector = new ClosedAwayDatesListAdapter__MemberInjector();

  @Override
  public ClosedAwayDatesListAdapter createInstance(Scope scope) {
    // With no scope annotation, resolution stays in the scope that asked for the adapter.
    Scope targetScope = getTargetScope(scope);
    ClosedAwayDatesListAdapter closedAwayDatesListAdapter = new ClosedAwayDatesListAdapter();
    memberInjector.inject(closedAwayDatesListAdapter, targetScope);
    return closedAwayDatesListAdapter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

}
