/*
 * Builds CustomizedUrlView objects for Toothpick. createInstance calls the no-argument
 * constructor, then CustomizedUrlView__MemberInjector sets OrgInfoDb and RequestManager from the
 * caller's scope. All annotation flags are false, so the class has no scope or singleton binding.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomizedUrlView__Factory implements Factory<CustomizedUrlView> {
  private MemberInjector<CustomizedUrlView> memberInjector = new CustomizedUrlView__MemberInjector();

  @Override public CustomizedUrlView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomizedUrlView customizedUrlView = new CustomizedUrlView();

    // Injection happens after the constructor has returned, so the constructor cannot use these
    // dependencies.
    memberInjector.inject(customizedUrlView, targetScope);
    return customizedUrlView;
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
