/*
 * Toothpick factory for ResourceProfilePhotoUploadView: it creates the view with its no-arg
 * constructor and runs that view's member injector on the given scope. Every annotation query
 * answers false, so the view is built in the caller's scope and a new instance comes back on each
 * call.
 */
package com.obtarix.android.manager.views.settings.resources;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceProfilePhotoUploadView__Factory implements Factory<ResourceProfilePhotoUploadView> {
  private MemberInjector<com.obtarix.android.manager.views.settings.resources.ResourceProfilePhotoUploadView> memberInjector = new com.obtarix.android.manager.views.settings.resources.ResourceProfilePhotoUploadView__MemberInjector();

  @Override
  public ResourceProfilePhotoUploadView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The instance must have a public no-arg constructor, and its fields are set only after
    // construction.
    com.obtarix.android.manager.views.settings.resources.ResourceProfilePhotoUploadView resourceProfilePhotoUploadView = new com.obtarix.android.manager.views.settings.resources.ResourceProfilePhotoUploadView();
    memberInjector.inject(resourceProfilePhotoUploadView, targetScope);
    return resourceProfilePhotoUploadView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope change: the instance is built and injected in the scope passed in.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // This flag and the four after it report no singleton, releasable or scope annotations.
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
