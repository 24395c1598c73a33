/*
 * Creates RecurringBaseViewModel instances for the Toothpick container. createInstance calls the
 * no-argument constructor, which already calls JavaUtils.inject and then init, and init reads
 * resources through context. The member injector then assigns context, timeUtils and baseUtils
 * from the caller's scope, which is used unchanged. Every annotation flag is false, so no scope,
 * singleton or releasable handling applies to the instances.
 */
package com.obtarix.android.manager.screens.recurring;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RecurringBaseViewModel__Factory implements Factory<RecurringBaseViewModel> {
  private MemberInjector<RecurringBaseViewModel> memberInjector = new RecurringBaseViewModel__MemberInjector();

  @Override
   public RecurringBaseViewModel createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
     // init runs inside this constructor, before the member injection on the next line.
     RecurringBaseViewModel recurringBaseViewModel = new RecurringBaseViewModel();
     memberInjector.inject(recurringBaseViewModel, targetScope);
     return recurringBaseViewModel;
   }

  @Override
   public Scope getTargetScope(Scope scope) {
     return scope;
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
   public boolean hasProvidesSingletonAnnotation() {
     return false;
   }

  @Override
   public boolean hasProvidesReleasableAnnotation() {
     return false;
   }
}
