/*
 * Creates WaitListView instances for Toothpick. createInstance calls the no-argument constructor
 * and then injects fields through WaitListView__MemberInjector in the scope returned by
 * getTargetScope. All annotation checks return false, so no singleton, releasable or scope binding
 * is declared.
 */
package com.obtarix.android.manager.screens.waitlist;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WaitListView__Factory implements Factory<WaitListView> {
  private MemberInjector<WaitListView> memberInjector = new WaitListView__MemberInjector();

  @Override public WaitListView createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    WaitListView waitListView = new WaitListView();
    memberInjector.inject(waitListView, targetScope);
    return waitListView;
  }

  /**
   * Passes the requesting scope through unchanged, so dependencies resolve wherever the lookup
   * began.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
