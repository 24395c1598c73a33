/*
 * Builds ResourceDetailsViewModel instances for Toothpick: createInstance calls the no-argument
 * constructor, then runs the model's member injector against the scope it was given. Every
 * annotation query returns false, so Toothpick treats the class as unscoped and creates a new
 * instance for each request.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceDetailsViewModel__Factory implements Factory<ResourceDetailsViewModel> {
  private MemberInjector<ResourceDetailsViewModel> memberInjector = new ResourceDetailsViewModel__MemberInjector();

  @Override public ResourceDetailsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceDetailsViewModel resourceDetailsViewModel = new ResourceDetailsViewModel();
    memberInjector.inject(resourceDetailsViewModel, targetScope);
    return resourceDetailsViewModel;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }


  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
