/*
 * Produces a LogoHeaderView for a Toothpick scope. The view is constructed without arguments and
 * then injected by the paired member injector, using the same scope.
 */
package com.obtarix.android.manager.views.settings.logoheader;

/** Factory for {@link com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView}. */
public final class LogoHeaderView__Factory implements toothpick.Factory<com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView> {
  /**
   * Created once per factory and reused on each createInstance call.
   */
  private toothpick.MemberInjector<com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView> memberInjector =
      new com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView__MemberInjector();

  @Override
  public com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView createInstance(toothpick.Scope scope) {
    // getTargetScope returns the scope it is given, so no other scope is chosen.
    scope = getTargetScope(scope);
    com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView logoHeaderView = new com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView();
    memberInjector.inject(logoHeaderView, scope);

    return logoHeaderView;
  }

  /**
   * Every annotation check answers false, so the factory asks Toothpick for no caching or scope
   * binding, and each call yields a fresh view.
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
