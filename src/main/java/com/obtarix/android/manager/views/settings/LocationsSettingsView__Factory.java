/*
 * Builds LocationsSettingsView instances for Toothpick: createInstance constructs one with the
 * no-argument constructor and then fills its injected fields from the scope it is given. Every
 * annotation query returns false, so the factory declares no scope, singleton or releasable
 * behaviour, and the target scope is the caller's own.
 */
package com.obtarix.android.manager.views.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationsSettingsView__Factory implements Factory<com.obtarix.android.manager.views.settings.LocationsSettingsView> {
  private MemberInjector<com.obtarix.android.manager.views.settings.LocationsSettingsView> memberInjector = new com.obtarix.android.manager.views.settings.LocationsSettingsView__MemberInjector();

  @Override
  public com.obtarix.android.manager.views.settings.LocationsSettingsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Member injection follows construction, so the fields it sets are not yet filled by it while
    // the constructor runs.
    com.obtarix.android.manager.views.settings.LocationsSettingsView target = new com.obtarix.android.manager.views.settings.LocationsSettingsView();
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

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
