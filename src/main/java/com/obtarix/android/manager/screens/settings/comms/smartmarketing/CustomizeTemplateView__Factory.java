/*
 * Toothpick factory that builds a CustomizeTemplateView with its no-argument constructor and then
 * fills its dependencies through CustomizeTemplateView__MemberInjector, resolving everything from
 * the scope that asked for the instance.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomizeTemplateView__Factory implements Factory<CustomizeTemplateView> {
  private MemberInjector<CustomizeTemplateView> memberInjector = new CustomizeTemplateView__MemberInjector();

  @Override public CustomizeTemplateView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomizeTemplateView customizeTemplateView = new CustomizeTemplateView();
    memberInjector.inject(customizeTemplateView, targetScope);
    return customizeTemplateView;
  }

  /**
   * Returns the caller's scope unchanged, so dependencies come from whichever scope requested the
   * view rather than from a scope named by an annotation.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * This flag and the four below all report false, so Toothpick neither binds the result to a
   * scope nor keeps it as a singleton.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
