/*
 * Creates AnnouncementView objects for Toothpick: it calls the no-argument constructor, then hands
 * the object to AnnouncementView__MemberInjector with the caller's scope. All annotation flags are
 * false, so the view is unscoped and not a singleton. getTargetScope does not move injection to
 * any other scope.
 */
package com.obtarix.android.manager.screens.settings.communicating.announcement;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnnouncementView__Factory implements Factory<AnnouncementView> {
  private MemberInjector<AnnouncementView> memberInjector = new AnnouncementView__MemberInjector();

  @Override public AnnouncementView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnnouncementView announcementView = new AnnouncementView();

    // The object is returned only after injection, so callers receive it with every dependency
    // already set.
    memberInjector.inject(announcementView, targetScope);
    return announcementView;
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

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
