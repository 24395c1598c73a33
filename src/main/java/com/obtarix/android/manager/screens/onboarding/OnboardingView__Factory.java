package com.obtarix.android.manager.screens.onboarding;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Toothpick factory for OnboardingView. createInstance uses the no-argument constructor and then
 * injects members from the scope it was given, since getTargetScope returns that scope unchanged.
 * All annotation flags are false, so the class is neither scoped nor singleton and each request
 * builds a new view.
 */
public final class OnboardingView__Factory implements Factory<OnboardingView> {
  private MemberInjector<OnboardingView> memberInjector = new OnboardingView__MemberInjector();

  @Override public OnboardingView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.onboarding.OnboardingView onboardingView = new com.obtarix.android.manager.screens.onboarding.OnboardingView();
    memberInjector.inject(onboardingView, targetScope);
    return onboardingView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
