/*
 * Builds FeedbackSettingsView instances for Toothpick. createInstance calls the no-argument
 * constructor, then runs FeedbackSettingsView__MemberInjector on the view in the scope from
 * getTargetScope.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class FeedbackSettingsView__Factory implements Factory<com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView> memberInjector = new com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView createInstance(
      Scope scope) {
    // getTargetScope returns the given scope unchanged, so the view is injected from the caller's
    // scope.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView view = new com.obtarix.android.manager.screens.settings.sublevel.FeedbackSettingsView();
    memberInjector.inject(view, targetScope);
    return view;
  }

  /**
   * Every annotation flag returns false, so the view is not marked singleton, releasable or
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
