/*
 * Toothpick factory for WaitListDetailsView: it builds the view with the no-argument constructor
 * and then fills its injected fields from the scope it is given.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WaitListDetailsView__Factory implements Factory<WaitListDetailsView> {
  private MemberInjector<WaitListDetailsView> memberInjector = new WaitListDetailsView__MemberInjector();

  @Override
  public WaitListDetailsView createInstance(Scope scope) {
    // The target scope is the caller's scope, unchanged.
    Scope targetScope = getTargetScope(scope);
    WaitListDetailsView waitListDetailsView = new WaitListDetailsView();
    memberInjector.inject(waitListDetailsView, targetScope);
    return waitListDetailsView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags return false, so instances are neither singletons nor tied to a
   * named scope.
   */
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
