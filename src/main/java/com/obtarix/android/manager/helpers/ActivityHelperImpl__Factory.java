/*
 * Builds the ActivityHelperImpl for Toothpick: it resolves the root scope, calls the no-arg
 * constructor, then fills the @Inject fields through ActivityHelperImpl__MemberInjector. The flags
 * mark it scoped and singleton but not releasable, so one instance serves the whole root scope.
 */
package com.obtarix.android.manager.helpers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ActivityHelperImpl__Factory implements Factory<ActivityHelperImpl> {
  private MemberInjector<ActivityHelperImpl> memberInjector =
      new ActivityHelperImpl__MemberInjector();

  @Override public ActivityHelperImpl createInstance(Scope scope) {
    // The root scope is resolved first so the injected crashData comes from the root scope, not
    // the child scope that asked.
    Scope targetScope = getTargetScope(scope);
    ActivityHelperImpl activityHelperImpl = new ActivityHelperImpl();
    memberInjector.inject(activityHelperImpl, targetScope);
    return activityHelperImpl;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Binding to the root scope is what makes the singleton shared across every child scope.
    return scope.getRootScope();
  }
}
