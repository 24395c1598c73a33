/*
 * Injects OnboardingView. The BaseObject fields are injected first, then ManagerDialogs and
 * JavaPrefs are taken from the same scope.
 */
package com.obtarix.android.manager.screens.onboarding;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingView__MemberInjector implements MemberInjector<OnboardingView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(OnboardingView target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.managerDialogs = scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.prefs = scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
  }
}
