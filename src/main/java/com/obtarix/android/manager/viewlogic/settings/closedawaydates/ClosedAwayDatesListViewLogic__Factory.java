/*
 * Builds ClosedAwayDatesListViewLogic instances for Toothpick. createInstance calls the
 * no-argument constructor and then hands the object to the member injector, which fills its
 * injected fields from the scope. Every annotation query returns false, so each request gets a
 * new, unscoped instance, and getTargetScope returns the given scope unchanged.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedAwayDatesListViewLogic__Factory implements Factory<ClosedAwayDatesListViewLogic> {
  private MemberInjector<ClosedAwayDatesListViewLogic> memberInjector = new ClosedAwayDatesListViewLogic__MemberInjector();

  @Override public ClosedAwayDatesListViewLogic createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ClosedAwayDatesListViewLogic closedAwayDatesListViewLogic = new ClosedAwayDatesListViewLogic();
    // Injection runs only after construction, so the constructor cannot use any injected field;
    // those fields are set once inject returns.
    memberInjector.inject(closedAwayDatesListViewLogic, targetScope);
    return closedAwayDatesListViewLogic;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope ;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
