/*
 * Builds BusinessProfileSettingsView instances for a Toothpick scope. createInstance constructs
 * the view with its no-argument constructor and runs BusinessProfileSettingsView__MemberInjector
 * on it before returning it, so the database and network setters are already filled. All five
 * annotation queries return false, so no scoping, singleton or release handling is declared.
 */
package com.obtarix.android.manager.views.settings.sublevel;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BusinessProfileSettingsView__Factory implements Factory<BusinessProfileSettingsView> {
  private MemberInjector<BusinessProfileSettingsView> memberInjector = new BusinessProfileSettingsView__MemberInjector();

  @Override public BusinessProfileSettingsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BusinessProfileSettingsView businessProfileSettingsView = new BusinessProfileSettingsView();
    // Injection must finish before the view is handed out.
    memberInjector.inject(businessProfileSettingsView, targetScope);
    return businessProfileSettingsView;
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
