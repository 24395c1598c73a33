/*
 * Builds ServiceConfirmationAttachmentView instances for a Toothpick scope. Each createInstance
 * constructs a fresh view with the no-argument constructor and has the matching member injector
 * supply its dependencies from the given scope.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServiceConfirmationAttachmentView__Factory implements Factory<com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView> {
  /**
   * Made once with the factory and reused for every view.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView> memberInjector = new com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView__MemberInjector();

  @Override
  public ServiceConfirmationAttachmentView createInstance(Scope scope) {
    // The given scope is kept as the target, so dependencies come from the caller's scope.
    scope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView serviceConfirmationAttachmentView = new com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentView(); // default constructor
    memberInjector.inject(serviceConfirmationAttachmentView, scope);
    return serviceConfirmationAttachmentView;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // All five annotation queries answer false, so nothing is cached and each request yields a new
    // view.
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
