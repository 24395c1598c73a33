/*
 * Creates ServiceConfirmationAttachmentPdfViewer objects for a Toothpick scope. createInstance
 * calls the no-argument constructor and then runs the matching member injector with the same
 * scope, which sets the viewer's dependencies.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServiceConfirmationAttachmentPdfViewer__Factory implements Factory<com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentPdfViewer> {
  /**
   * One injector, created with the factory, handles every viewer it builds.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentPdfViewer> memberInjector = new com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentPdfViewer__MemberInjector();

  @Override
  public ServiceConfirmationAttachmentPdfViewer createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentPdfViewer serviceConfirmationAttachmentPdfViewer = new com.obtarix.android.manager.screens.settings.services.ServiceConfirmationAttachmentPdfViewer(); // default constructor
    // Dependencies arrive only after the constructor has finished.
    memberInjector.inject(serviceConfirmationAttachmentPdfViewer, scope);
    return serviceConfirmationAttachmentPdfViewer;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // This and the other four flags are false, so the viewer is unscoped and each request gets a
    // new object.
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
