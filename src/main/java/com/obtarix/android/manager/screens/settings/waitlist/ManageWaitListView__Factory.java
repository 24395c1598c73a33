/*
 * Supplies new ManageWaitListView instances for Toothpick and injects each one in the scope that
 * asked for it. None of the scope or singleton flags is set, so every request builds a new view.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory for ManageWaitListView. */
@SuppressWarnings("all")
public final class ManageWaitListView__Factory implements Factory<ManageWaitListView> {
  private MemberInjector<ManageWaitListView> memberInjector = new ManageWaitListView__MemberInjector();

  @Override public ManageWaitListView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Uses the no-argument constructor, which passes null arguments to the bundle-taking one.
    ManageWaitListView manageWaitListView = new ManageWaitListView();
    memberInjector.inject(manageWaitListView, targetScope);
    return manageWaitListView;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
