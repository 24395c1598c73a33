/*
 * Makes CustomerReviewsView objects for Toothpick. createInstance runs the no-argument constructor
 * and then injects the object through CustomerReviewsView__MemberInjector using the caller's
 * scope. Every annotation check returns false, so Toothpick applies no scope, singleton or
 * releasable handling to this class.
 */
package com.obtarix.android.manager.screens.settings.communicating.customerreviews;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerReviewsView__Factory implements Factory<CustomerReviewsView> {
  private MemberInjector<CustomerReviewsView> memberInjector = new CustomerReviewsView__MemberInjector();

  @Override public CustomerReviewsView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CustomerReviewsView customerReviewsView = new CustomerReviewsView();

    // The target scope here is the requested scope itself, because getTargetScope returns it
    // unchanged.
    memberInjector.inject(customerReviewsView, targetScope);
    return customerReviewsView;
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
