/*
 * Builds ReviewsListView instances for Toothpick: createInstance calls the no-argument
 * constructor, then runs the member injector in the given scope to fill the injected fields. Every
 * annotation flag returns false and getTargetScope returns its argument, so each call creates a
 * new instance in the caller's scope.
 */
package com.obtarix.android.manager.screens.reviews;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReviewsListView__Factory implements Factory<ReviewsListView> {
  private MemberInjector<ReviewsListView> memberInjector =
      new ReviewsListView__MemberInjector();

  @Override public ReviewsListView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReviewsListView reviewsListView = new ReviewsListView();
    memberInjector.inject(reviewsListView, targetScope);
    return reviewsListView;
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
