/*
 * Builds CommsAccessRightsView instances for the toothpick container. createInstance constructs
 * the view with its no-argument constructor and then runs the paired member injector against the
 * same scope it was given. Every annotation query returns false and getTargetScope passes the
 * scope through unchanged, so the container applies no singleton or releasable handling to this
 * view.
 */
package com.obtarix.android.manager.screens.settings.accessrights;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CommsAccessRightsView__Factory implements Factory<com.obtarix.android.manager.screens.settings.accessrights.CommsAccessRightsView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.accessrights.CommsAccessRightsView> memberInjector =
      new CommsAccessRightsView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.accessrights.CommsAccessRightsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.accessrights.CommsAccessRightsView views;
    views = new com.obtarix.android.manager.screens.settings.accessrights.CommsAccessRightsView();
    // Fields and setters are filled only after the constructor has returned.
    memberInjector.inject(views, targetScope);
    return views;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // No narrower scope is chosen, so dependencies resolve from whatever scope the caller
    // supplied.
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
