/*
 * Injects a LogoHeaderView from a Toothpick scope. It runs the BaseObject injector for inherited
 * members, then passes a ManagerDialogs from the scope to the view's setter.
 */
package com.obtarix.android.manager.views.settings.logoheader;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView}. */
public final class LogoHeaderView__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView target, Scope scope) {
    // The parent injector runs first, so base members are set before the ManagerDialogs setter is
    // called.
    this.superMemberInjector.inject(target, scope);
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}
