/*
 * Toothpick factory for DurationViewModel: createInstance builds a new object with the no-argument
 * constructor on each call. It then runs the member injector against the resolved scope. Every
 * annotation flag returns false, so the factory declares no scope, singleton or releasable
 * behaviour.
 */
package com.obtarix.android.manager.screens.duration;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector/Provider for DurationViewModel
 *
 * @see DurationViewModel
 */
public final class DurationViewModel__Factory implements Factory<DurationViewModel> {
  private MemberInjector<DurationViewModel> memberInjector =
      new DurationViewModel__MemberInjector();

  @Override public DurationViewModel createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so injection uses the caller's scope.
    Scope targetScope = getTargetScope(scope);
    DurationViewModel durationViewModel = new DurationViewModel();
    memberInjector.inject(durationViewModel, targetScope);
    return durationViewModel;

  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
