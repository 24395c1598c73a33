/*
 * Builds RecurringView objects for Toothpick. createInstance calls the no-argument constructor and
 * then fills the injected members through RecurringView__MemberInjector, using the scope it was
 * given. Every annotation query returns false, so nothing marks the class as scoped, singleton or
 * releasable.
 */
package com.obtarix.android.manager.screens.recurring;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class RecurringView__Factory implements Factory<RecurringView> {

  private MemberInjector<RecurringView> memberInjector = new RecurringView__MemberInjector();

  @Override public RecurringView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RecurringView recurringView = new RecurringView();
    // Injection runs only after construction, so the RecurringView constructor cannot use any of
    // the injected fields yet.
    memberInjector.inject(recurringView, targetScope);
    return recurringView;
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
