/*
 * Builds WaitListSettingsView instances for the Toothpick injection library. createInstance
 * constructs the view with its no-argument constructor, then fills its injected fields through
 * WaitListSettingsView__MemberInjector. Every annotation query returns false, so no scope,
 * singleton or releasable behaviour is declared for the view.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WaitListSettingsView__Factory implements Factory<WaitListSettingsView> {
  private MemberInjector<WaitListSettingsView> memberInjector =
      new WaitListSettingsView__MemberInjector();

  @Override
  public WaitListSettingsView createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so injection always uses the scope the caller
    // passed in.
    scope = getTargetScope(scope);
    WaitListSettingsView waitListSettingsView = new WaitListSettingsView();
    memberInjector.inject(waitListSettingsView, scope);

    return waitListSettingsView;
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
