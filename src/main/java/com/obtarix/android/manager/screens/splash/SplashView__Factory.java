/*
 * Builds SplashView instances for Toothpick. createInstance calls the no-argument constructor and
 * then fills fields through SplashView__MemberInjector in the scope returned by getTargetScope.
 * Every annotation query answers false, so no singleton, releasable or scope binding is declared.
 */
package com.obtarix.android.manager.screens.splash;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashView__Factory implements Factory<SplashView> {
  private MemberInjector<SplashView> memberInjector = new SplashView__MemberInjector();

  @Override public SplashView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SplashView splashView = new SplashView();
    memberInjector.inject(splashView, targetScope);
    return splashView;
  }

  /**
   * Returns the requesting scope unchanged, so dependencies are resolved where the lookup started
   * rather than in a fixed annotated scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
