/*
 * Builds WaitListView instances for Toothpick. Each createInstance call constructs a new view with
 * no arguments, which passes a null bundle to the base controller. It then injects the view's
 * fields through WaitListView__MemberInjector in the caller's scope, since getTargetScope returns
 * the scope unchanged. All annotation queries return false.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WaitListView__Factory implements Factory<WaitListView> {
  private MemberInjector<WaitListView> memberInjector =
      new WaitListView__MemberInjector();

  @Override
  public WaitListView createInstance(Scope scope) {
    scope = getTargetScope(scope);
    WaitListView waitListView = new WaitListView();
    memberInjector.inject(waitListView, scope);

    return waitListView;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
}
