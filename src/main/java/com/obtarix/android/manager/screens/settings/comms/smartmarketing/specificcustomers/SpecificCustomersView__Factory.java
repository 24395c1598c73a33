/*
 * Toothpick factory that creates a SpecificCustomersView with its no-argument constructor and
 * injects it through SpecificCustomersView__MemberInjector, using the requesting scope for every
 * lookup.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpecificCustomersView__Factory implements Factory<SpecificCustomersView> {
  private MemberInjector<SpecificCustomersView> memberInjector = new SpecificCustomersView__MemberInjector();

  @Override public SpecificCustomersView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SpecificCustomersView specificCustomersView = new SpecificCustomersView();
    memberInjector.inject(specificCustomersView, targetScope);
    return specificCustomersView;
  }

  /**
   * Hands back the same scope, so the view draws its dependencies from wherever it was requested.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags return false, so Toothpick neither attaches the view to a scope nor
   * reuses one instance as a singleton.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
