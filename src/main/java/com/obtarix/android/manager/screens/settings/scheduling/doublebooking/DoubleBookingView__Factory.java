/*
 * Creates DoubleBookingView objects for a Toothpick scope. createInstance calls the no-argument
 * constructor, then passes the new view to a member injector that supplies its dependencies from
 * that same scope.
 */
package com.obtarix.android.manager.screens.settings.scheduling.doublebooking;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DoubleBookingView__Factory implements Factory<com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView> {
  /**
   * Built once with the factory and shared by every createInstance call.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView> memberInjector = new com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView__MemberInjector();

  @Override
  public DoubleBookingView createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView doubleBookingView = new com.obtarix.android.manager.screens.settings.scheduling.doublebooking.DoubleBookingView(); // default constructor
    // Injection runs after construction, so the constructor itself runs before any setter-injected
    // dependency is set.
    memberInjector.inject(doubleBookingView, scope);
    return doubleBookingView;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // All five annotation checks answer false, so no instance is cached and each request returns a
    // new view.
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
