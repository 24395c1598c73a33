/*
 * Builds ResourceProfileView instances for a Toothpick scope. createInstance calls the no-argument
 * constructor, then hands the object to ResourceProfileView__MemberInjector so its setters are
 * filled before the view is returned. Every annotation query answers false, so the factory
 * declares no scope, singleton or releasable behaviour.
 */
package com.obtarix.android.manager.views.settings.resources;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceProfileView__Factory implements Factory<ResourceProfileView> {
  private MemberInjector<ResourceProfileView> memberInjector = new ResourceProfileView__MemberInjector();

  @Override public ResourceProfileView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceProfileView resourceProfileView = new ResourceProfileView();
    memberInjector.inject(resourceProfileView, targetScope);
    return resourceProfileView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Injection happens in whatever scope the caller passed.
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
