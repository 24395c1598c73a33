/*
 * Toothpick factory for RecurringViewModel: createInstance calls the no-argument constructor and
 * then fills its injected fields with RecurringViewModel__MemberInjector in the target scope.
 * Every annotation flag returns false, and getTargetScope returns the scope it is given.
 */
package com.obtarix.android.manager.screens.recurring;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class RecurringViewModel__Factory implements Factory<RecurringViewModel> {
  private MemberInjector<RecurringViewModel> memberInjector = new RecurringViewModel__MemberInjector();

  @Override
  public RecurringViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so injection uses the caller's scope.
    Scope targetScope = getTargetScope(scope);
    RecurringViewModel recurringViewModel = new RecurringViewModel();
    memberInjector.inject(recurringViewModel, targetScope);
    return recurringViewModel;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
