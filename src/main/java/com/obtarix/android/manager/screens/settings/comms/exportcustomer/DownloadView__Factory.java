/*
 * Creates DownloadView objects for Toothpick. A new view is built with its no-argument constructor
 * and then injected by DownloadView__MemberInjector in the requesting scope. All the annotation
 * flags are false, so nothing is cached, and every call returns a separate view.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadView__Factory implements Factory<com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView> {
  private MemberInjector<com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView> memberInjector = new com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView__MemberInjector();

  @Override public com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView createInstance(Scope scope) {
    // The scope is passed through unchanged, so lookups resolve against whichever scope requested
    // the view.
    Scope targetScope = getTargetScope(scope);
    com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView downloadView = new com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView();
    // Injection follows construction, so the constructor runs before any injected field is set.
    memberInjector.inject(downloadView, targetScope);
    return downloadView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
