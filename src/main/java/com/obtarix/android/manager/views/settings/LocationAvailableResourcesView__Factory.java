/*
 * Supplies LocationAvailableResourcesView instances to Toothpick. createInstance builds one with
 * the no-argument constructor, then injects its members in the scope that getTargetScope returns,
 * which is the given scope unchanged. Every annotation query answers false, so instances are
 * neither scoped nor singletons, and each call creates a new one.
 */
package com.obtarix.android.manager.views.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAvailableResourcesView__Factory implements Factory<LocationAvailableResourcesView> {
  private MemberInjector<LocationAvailableResourcesView> memberInjector = new LocationAvailableResourcesView__MemberInjector();

  @Override public LocationAvailableResourcesView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    LocationAvailableResourcesView locationAvailableResourcesView = new LocationAvailableResourcesView();
    memberInjector.inject(locationAvailableResourcesView, targetScope);
    return locationAvailableResourcesView;
  }

  @Override public boolean hasScopeAnnotation() {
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {

    return scope;
  }
}
