/*
 * Supplies OnlineCancellationView instances to a Toothpick scope. Each createInstance call
 * constructs a new view with its no-argument constructor and lets the matching member injector set
 * its dependencies from the scope it was given.
 */
package com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OnlineCancellationView__Factory implements Factory<com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView> {
  /**
   * One injector instance serves every view this factory makes.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView> memberInjector = new com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView__MemberInjector();

  @Override
  public OnlineCancellationView createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so lookups use the caller's scope.
    scope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView onlineCancellationView = new com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation.OnlineCancellationView(); // default constructor
    memberInjector.inject(onlineCancellationView, scope);
    return onlineCancellationView;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With this and the other four flags false, the view is unscoped and a fresh one is built per
    // request.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
