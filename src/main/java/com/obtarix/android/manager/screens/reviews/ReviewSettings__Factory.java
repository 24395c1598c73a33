/*
 * Builds ReviewSettings objects for Toothpick. createInstance constructs the object and then
 * injects its members through ReviewSettings__MemberInjector within the scope it received. Every
 * annotation query returns false, so the class carries no scope, singleton or releasable marking.
 */
package com.obtarix.android.manager.screens.reviews;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ReviewSettings__Factory implements Factory<ReviewSettings> {

  private MemberInjector<ReviewSettings> memberInjector = new ReviewSettings__MemberInjector();

  @Override public ReviewSettings createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReviewSettings reviewSettings = new ReviewSettings();
    // Members are injected only after the constructor returns, so that constructor cannot depend
    // on them.
    memberInjector.inject(reviewSettings, targetScope);
    return reviewSettings;
  }

  @Override public Scope getTargetScope(Scope scope) {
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

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
