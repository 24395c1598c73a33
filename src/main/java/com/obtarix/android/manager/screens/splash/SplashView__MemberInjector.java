/*
 * Fills the four dependency fields of a SplashView from a Toothpick scope. It first delegates to
 * the BaseObject injector so the inherited fields are set from the same scope, then resolves each
 * field by its class with scope.getInstance.
 */
package com.obtarix.android.manager.screens.splash;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.fcm.FcmHelper;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.util.AppUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashView__MemberInjector implements MemberInjector<SplashView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SplashView target, Scope scope) {
    // Must run before the assignments below; skipping it leaves BaseObject's injected fields unset
    // on the view.
    this.superMemberInjector.inject(target, scope);
    target.appUtils = scope.getInstance(AppUtils.class);
    target.fcmHelper = scope.getInstance(FcmHelper.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
  }
}
