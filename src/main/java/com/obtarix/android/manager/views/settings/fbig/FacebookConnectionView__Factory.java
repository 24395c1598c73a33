/*
 * Builds a FacebookConnectionView for a Toothpick scope. createInstance calls the view's
 * no-argument constructor, then passes the new object to the paired member injector so its
 * dependencies come from the same scope before it is returned.
 */
package com.obtarix.android.manager.views.settings.fbig;

/** Factory for {@link com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView}. */
public final class FacebookConnectionView__Factory implements toothpick.Factory<com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView> {
  /**
   * A single injector is created with the factory and reused for every view the factory builds.
   */
  private toothpick.MemberInjector<com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView> memberInjector =
      new com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView__MemberInjector();

  @Override
  public com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView createInstance(toothpick.Scope scope) {
    // getTargetScope returns its argument unchanged, so injection uses the caller's own scope.
    scope = getTargetScope(scope);
    com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView facebookConnectionView = new com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView();
    memberInjector.inject(facebookConnectionView, scope);

    return facebookConnectionView;
  }

  /**
   * Each annotation query returns false, so nothing here asks Toothpick to cache the view or bind
   * it to a particular scope.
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
