/*
 * Builds ConflictsView instances for the Toothpick container: createInstance calls the no-argument
 * constructor, then fills the injected fields through the member injector, using the caller's
 * scope unchanged. Every annotation query returns false, so the container applies no scope,
 * singleton or releasable handling to these instances.
 */
package com.obtarix.android.manager.screens.recurring;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ConflictsView__Factory implements Factory<ConflictsView> {
  private MemberInjector<ConflictsView> memberInjector = new ConflictsView__MemberInjector();

  @Override
   public ConflictsView createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
     ConflictsView conflictsView = new ConflictsView();
     // Injection runs only after the constructor returns, on the fully built object.
     memberInjector.inject(conflictsView, targetScope);
     return conflictsView;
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
