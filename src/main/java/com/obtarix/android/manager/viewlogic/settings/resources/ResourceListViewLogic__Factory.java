/*
 * Builds ResourceListViewLogic instances for Toothpick: createInstance calls the no-argument
 * constructor, then injects the new object's fields from the scope it was given. Every annotation
 * query returns false, so Toothpick treats the class as unscoped and creates a new instance on
 * each request.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceListViewLogic__Factory implements Factory<ResourceListViewLogic> {
  private MemberInjector<ResourceListViewLogic> memberInjector = new ResourceListViewLogic__MemberInjector();

  @Override public ResourceListViewLogic createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceListViewLogic resourceListViewLogic = new ResourceListViewLogic();
    memberInjector.inject(resourceListViewLogic, targetScope);
    return resourceListViewLogic;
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
