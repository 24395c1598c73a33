/*
 * Creates SettingsView instances for Toothpick. createInstance builds one with the no-argument
 * constructor, then fills its injected fields through SettingsView__MemberInjector in the scope
 * that getTargetScope returns, which is the caller's own scope.
 */
package com.obtarix.android.manager.views.settings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SettingsView__Factory implements Factory<com.obtarix.android.manager.views.settings.SettingsView> {
  private MemberInjector<com.obtarix.android.manager.views.settings.SettingsView> memberInjector = new com.obtarix.android.manager.views.settings.SettingsView__MemberInjector();

  @Override
  public SettingsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.views.settings.SettingsView settingsView = new com.obtarix.android.manager.views.settings.SettingsView();
    memberInjector.inject(settingsView, targetScope);
    return settingsView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags return false, so no scope, singleton or releasable handling applies
   * here.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
