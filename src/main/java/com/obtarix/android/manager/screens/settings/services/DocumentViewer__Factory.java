/*
 * Builds DocumentViewer instances for a Toothpick scope. Each createInstance calls the no-argument
 * constructor, then DocumentViewer__MemberInjector fills the new object's dependencies from the
 * same scope.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class DocumentViewer__Factory implements Factory<com.obtarix.android.manager.screens.settings.services.DocumentViewer> {
  /**
   * Created together with the factory and reused for each instance.
   */
  private MemberInjector<com.obtarix.android.manager.screens.settings.services.DocumentViewer> memberInjector = new com.obtarix.android.manager.screens.settings.services.DocumentViewer__MemberInjector();

  @Override
  public DocumentViewer createInstance(Scope scope) {
    // The scope passed in is used unchanged for all lookups.
    scope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.services.DocumentViewer documentViewer = new com.obtarix.android.manager.screens.settings.services.DocumentViewer(); // default constructor
    memberInjector.inject(documentViewer, scope);
    return documentViewer;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Together with the four checks below, false means no caching, so every call builds a new
    // viewer.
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
