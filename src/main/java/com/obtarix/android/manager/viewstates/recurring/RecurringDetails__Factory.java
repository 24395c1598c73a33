/*
 * Builds a RecurringDetails for Toothpick: createInstance calls the no-argument constructor and
 * then fills its injected fields from the requested scope. Each flag returns false, so no scope,
 * singleton or releasable handling applies, and getTargetScope returns the requested scope
 * unchanged.
 */
package com.obtarix.android.manager.viewstates.recurring;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RecurringDetails__Factory implements Factory<RecurringDetails> {
  /**
   * A single injector is kept per factory and reused for every instance it creates.
   */
  private MemberInjector<RecurringDetails> memberInjector = new RecurringDetails__MemberInjector();

  @Override public RecurringDetails createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RecurringDetails recurringDetails = new RecurringDetails();
    memberInjector.inject(recurringDetails, targetScope);
    return recurringDetails;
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
