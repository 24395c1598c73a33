/*
 * Toothpick factory that creates a ResourceOperatingHoursView with its no-arg constructor and then
 * injects its fields from the caller's scope. All five annotation queries answer false, so each
 * call returns a new, unscoped view.
 */
package com.obtarix.android.manager.views.settings.resources;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceOperatingHoursView__Factory implements Factory<ResourceOperatingHoursView> {
  private MemberInjector<com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursView> memberInjector = new com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursView__MemberInjector();

  @Override
  public ResourceOperatingHoursView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The no-arg constructor delegates to this(null), which calls JavaUtils.inject and writes the
    // preference before the member injector below runs.
    com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursView resourceOperatingHoursView = new com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursView();
    memberInjector.inject(resourceOperatingHoursView, targetScope);
    return resourceOperatingHoursView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the given scope unchanged.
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
