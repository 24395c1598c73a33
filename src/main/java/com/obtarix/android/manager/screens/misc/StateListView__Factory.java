/*
 * Builds StateListView instances for the Toothpick container. createInstance calls the no-argument
 * constructor, which passes a null bundle, and then lets StateListView__MemberInjector fill the
 * injected fields from the resolved scope.
 */
package com.obtarix.android.manager.screens.misc;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StateListView__Factory implements Factory<StateListView> {
  private MemberInjector<StateListView> memberInjector = new StateListView__MemberInjector();

  @Override
  public StateListView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    StateListView stateListView = new StateListView();
    memberInjector.inject(stateListView, targetScope);
    return stateListView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * These checks all return false, so no scope, singleton or releasable handling is attached to
   * StateListView.
   */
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
