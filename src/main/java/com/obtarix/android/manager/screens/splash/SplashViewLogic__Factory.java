/*
 * Builds SplashViewLogic instances for Toothpick. createInstance calls the no-argument
 * constructor, then injects fields through SplashViewLogic__MemberInjector in the caller's scope,
 * because getTargetScope returns its argument unchanged. No scope or singleton annotation is
 * reported. Each call constructs a separate object with its own latches and splash timer.
 */
package com.obtarix.android.manager.screens.splash;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashViewLogic__Factory implements Factory<SplashViewLogic> {
  private MemberInjector<SplashViewLogic> memberInjector =
      new SplashViewLogic__MemberInjector();

  @Override
  public SplashViewLogic createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SplashViewLogic splashViewLogic = new SplashViewLogic();
    memberInjector.inject(splashViewLogic, scope);

    return splashViewLogic;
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
