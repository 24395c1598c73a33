/*
 * Builds a ResourceListAdapter for a Toothpick scope. The new adapter is passed to the paired
 * member injector, which sets its baseUtils and activityHelper from that scope before it is
 * returned.
 */
package com.obtarix.android.manager.views.settings.resources;

/** Factory for {@link com.obtarix.android.manager.views.settings.resources.ResourceListAdapter}. */
public final class ResourceListAdapter__Factory implements toothpick.Factory<com.obtarix.android.manager.views.settings.resources.ResourceListAdapter> {
  /**
   * One injector is created with the factory and serves every adapter it builds.
   */
  private toothpick.MemberInjector<com.obtarix.android.manager.views.settings.resources.ResourceListAdapter> memberInjector =
      new com.obtarix.android.manager.views.settings.resources.ResourceListAdapter__MemberInjector();

  @Override
  public com.obtarix.android.manager.views.settings.resources.ResourceListAdapter createInstance(toothpick.Scope scope) {
    scope = getTargetScope(scope);
    // The package-private constructor is reachable because this factory is in the same package.
    // The constructor also calls JavaUtils.inject.
    com.obtarix.android.manager.views.settings.resources.ResourceListAdapter resourceListAdapter = new com.obtarix.android.manager.views.settings.resources.ResourceListAdapter();
    memberInjector.inject(resourceListAdapter, scope);

    return resourceListAdapter;
  }

  /**
   * Every annotation query returns false, so the factory asks Toothpick for no caching or scope
   * binding and hands back a new adapter each time.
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
