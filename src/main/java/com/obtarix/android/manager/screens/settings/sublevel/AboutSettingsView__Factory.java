/*
 * Builds AboutSettingsView instances for Toothpick. It calls the no-argument constructor, then
 * runs AboutSettingsView__MemberInjector on the result in the scope returned by getTargetScope.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AboutSettingsView__Factory implements Factory<com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView> memberInjector = new com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView createInstance(
      Scope scope) {
    // getTargetScope returns the caller's scope unchanged, so injection uses that scope directly.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView view = new com.obtarix.android.manager.screens.settings.sublevel.AboutSettingsView();
    memberInjector.inject(view, targetScope);
    return view;
  }

  /**
   * All annotation flags return false, so the view is not marked singleton, releasable or
   * scope-annotated.
   */
  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
