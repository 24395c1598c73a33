/*
 * Creates an FbIgConnectionAuthView for a Toothpick scope. The view is built with its no-argument
 * constructor and filled by the paired member injector before it is handed back.
 */
package com.obtarix.android.manager.views.settings.fbig;

/** Factory for {@link com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView}. */
public final class FbIgConnectionAuthView__Factory implements toothpick.Factory<com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView> {
  /**
   * Held for the factory's lifetime and shared by every createInstance call.
   */
  private toothpick.MemberInjector<com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView> memberInjector =
      new com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView__MemberInjector();

  @Override
  public com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView createInstance(toothpick.Scope scope) {
    // The scope passes through unchanged because getTargetScope returns its argument.
    scope = getTargetScope(scope);
    com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView fbIgConnectionAuthView = new com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView();
    memberInjector.inject(fbIgConnectionAuthView, scope);

    return fbIgConnectionAuthView;
  }

  /**
   * With every annotation query returning false, nothing here marks the view as scoped, singleton
   * or releasable, so the factory does not ask Toothpick to keep the instance.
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
