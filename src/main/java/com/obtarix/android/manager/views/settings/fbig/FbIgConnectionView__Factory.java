/*
 * Supplies FbIgConnectionView instances to a Toothpick scope. Each call constructs a new view and
 * runs the paired member injector on it with that scope, so the view arrives with its dependencies
 * set.
 */
package com.obtarix.android.manager.views.settings.fbig;

/** Factory for {@link com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView}. */
public final class FbIgConnectionView__Factory implements toothpick.Factory<com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView> {
  /**
   * One injector instance serves every view this factory creates.
   */
  private toothpick.MemberInjector<com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView> memberInjector =
      new com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView__MemberInjector();

  @Override
  public com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView createInstance(toothpick.Scope scope) {
    // getTargetScope leaves the scope as passed, so the caller's scope supplies the dependencies.
    scope = getTargetScope(scope);
    com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView fbIgConnectionView = new com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView();
    memberInjector.inject(fbIgConnectionView, scope);

    return fbIgConnectionView;
  }

  /**
   * All of these queries return false, which tells Toothpick the view has no scope, singleton or
   * releasable marking and is not kept.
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
