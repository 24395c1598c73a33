/*
 * Creates SocialLinksView objects for the toothpick container. It builds each one with the
 * no-argument constructor and then runs the member injector in the scope it was handed. The
 * unchanged target scope and the all-false annotation flags mean no singleton or releasable
 * handling applies.
 */
package com.obtarix.android.manager.screens.settings.businessprofile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SocialLinksView__Factory implements Factory<SocialLinksView> {
  private MemberInjector<SocialLinksView> memberInjector = new SocialLinksView__MemberInjector();

  @Override public SocialLinksView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SocialLinksView views = new SocialLinksView();
    // Injection follows construction, so injected collaborators are set only once the constructor
    // is done.
    memberInjector.inject(views, targetScope);
    return views;
  }

  @Override public Scope getTargetScope(Scope scope) {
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
