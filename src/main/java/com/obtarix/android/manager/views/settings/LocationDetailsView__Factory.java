/*
 * Builds LocationDetailsView instances through the no-arg constructor, then fills their injected
 * members from the scope it is given. Every annotation flag returns false, so instances are
 * neither scoped nor kept as singletons.
 */
package com.obtarix.android.manager.views.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationDetailsView__Factory implements Factory<LocationDetailsView> {
  /**
   * One member injector is shared by every instance this factory creates.
   */
  private MemberInjector<LocationDetailsView> memberInjector = new LocationDetailsView__MemberInjector();

  @Override public LocationDetailsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationDetailsView locationDetailsView = new LocationDetailsView();
    memberInjector.inject(locationDetailsView, targetScope);
    return locationDetailsView;
  }

  /**
   * Uses the caller's scope unchanged.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
