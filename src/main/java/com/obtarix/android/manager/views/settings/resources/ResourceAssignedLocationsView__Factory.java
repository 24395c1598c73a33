/*
 * Creates a ResourceAssignedLocationsView for a Toothpick scope and runs the paired member
 * injector on it, so orgInfoDb is set from that scope before the view is returned.
 */
package com.obtarix.android.manager.views.settings.resources;

/** Factory for {@link com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView}. */
public final class ResourceAssignedLocationsView__Factory implements toothpick.Factory<com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView> {
  /**
   * Built once with the factory and shared by every instance it creates.
   */
  private toothpick.MemberInjector<com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView> memberInjector =
      new com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView__MemberInjector();

  @Override
  public com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    // The no-argument constructor passes a null bundle and calls JavaUtils.inject itself before
    // the member injector below runs.
    com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView resourceAssignedLocationsView = new com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView();
    memberInjector.inject(resourceAssignedLocationsView, scope);

    return resourceAssignedLocationsView;
  }

  /**
   * Each annotation query returns false, so the factory asks Toothpick for no singleton or scope
   * binding, and each call yields a new view.
   */
  @Override
  public boolean hasScopeAnnotation() {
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
  public toothpick.Scope getTargetScope(toothpick.Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
