/*
 * Toothpick factory that builds SettingsViewLogic with its no-argument constructor and injects its
 * fields from the caller's scope. With no scope, singleton or releasable annotation reported, each
 * createInstance call constructs a new instance.
 */
package com.obtarix.android.manager.viewlogic.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsViewLogic__Factory implements Factory<SettingsViewLogic> {
  private MemberInjector<SettingsViewLogic> memberInjector = new SettingsViewLogic__MemberInjector();

  @Override public SettingsViewLogic createInstance(Scope scope) {
    // The target scope is the scope passed in, unchanged.
    Scope targetScope = getTargetScope(scope);
    SettingsViewLogic settingsViewLogic = new SettingsViewLogic();
    // All four injected fields are set here, before the instance is returned.
    memberInjector.inject(settingsViewLogic, targetScope);
    return settingsViewLogic;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
