/*
 * Creates SchedulingView instances for Toothpick. createInstance builds one with the no-argument
 * constructor and passes it to SchedulingView__MemberInjector along with the scope from
 * getTargetScope. Because every annotation query answers false, the object is bound to no
 * particular scope and is neither a singleton nor releasable.
 */
package com.obtarix.android.manager.screens.settings.scheduling;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for instantiating and injecting fields to com.obtarix.android.manager.screens.settings.scheduling.SchedulingView. */
@SuppressWarnings("rawtypes")
public final class SchedulingView__Factory implements Factory<SchedulingView> {
  private MemberInjector<SchedulingView> memberInjector = new SchedulingView__MemberInjector();

  @Override public SchedulingView createInstance(Scope scope) {
     Scope targetScope = getTargetScope(scope);
    SchedulingView schedulingView = new SchedulingView();
    memberInjector.inject(schedulingView, targetScope);
    return schedulingView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // No other scope is chosen; injection uses the scope passed in.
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
