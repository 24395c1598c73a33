/*
 * Toothpick factory that builds a ResourceOperatingHoursPagerAdapter with its no-arg constructor
 * and then fills its injected fields from the scope. Every annotation query answers false, and the
 * target scope is the caller's scope. Each call therefore yields a new, unscoped instance.
 */
package com.obtarix.android.manager.views.settings.resources;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceOperatingHoursPagerAdapter__Factory implements Factory<ResourceOperatingHoursPagerAdapter> {
  private MemberInjector<com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursPagerAdapter> memberInjector = new com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursPagerAdapter__MemberInjector();

  @Override
  public ResourceOperatingHoursPagerAdapter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The constructor itself calls JavaUtils.inject before the member injector below runs.
    com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursPagerAdapter resourceOperatingHoursPagerAdapter = new com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursPagerAdapter();
    memberInjector.inject(resourceOperatingHoursPagerAdapter, targetScope);
    return resourceOperatingHoursPagerAdapter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope change: the instance is built and injected in the scope passed in.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // This flag and the four after it report no singleton, releasable or scope annotations.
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
