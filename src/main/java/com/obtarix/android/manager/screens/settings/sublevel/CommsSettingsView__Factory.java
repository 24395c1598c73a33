/*
 * Builds CommsSettingsView instances for Toothpick. It constructs the view with its no-argument
 * constructor, then runs CommsSettingsView__MemberInjector on it in the scope from getTargetScope.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CommsSettingsView__Factory implements Factory<com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView> memberInjector = new com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView createInstance(
      Scope scope) {
    // getTargetScope returns its argument, so the caller's scope is the one used for injection.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView view = new com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsView();
    memberInjector.inject(view, targetScope);
    return view;
  }

  /**
   * All annotation flags report false, so the view is not singleton, releasable or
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
