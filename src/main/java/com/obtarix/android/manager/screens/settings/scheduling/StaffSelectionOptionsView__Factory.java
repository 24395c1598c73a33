/*
 * Produces StaffSelectionOptionsView objects for Toothpick. createInstance runs the no-argument
 * constructor, then lets StaffSelectionOptionsView__MemberInjector fill its dependencies from the
 * scope given by getTargetScope. The five annotation checks all return false, so the result is
 * unscoped, not a singleton and not releasable.
 */
package com.obtarix.android.manager.screens.settings.scheduling;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for instantiating and injecting fields to com.obtarix.android.manager.screens.settings.scheduling.StaffSelectionOptionsView. */
@SuppressWarnings("rawtypes")
public final class StaffSelectionOptionsView__Factory implements Factory<StaffSelectionOptionsView> {
  private MemberInjector<StaffSelectionOptionsView> memberInjector = new StaffSelectionOptionsView__MemberInjector();

  @Override public StaffSelectionOptionsView createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    StaffSelectionOptionsView staffSelectionOptionsView = new StaffSelectionOptionsView();
    memberInjector.inject(staffSelectionOptionsView, targetScope);
    return staffSelectionOptionsView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // The incoming scope is used as-is for every lookup made during injection.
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

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
