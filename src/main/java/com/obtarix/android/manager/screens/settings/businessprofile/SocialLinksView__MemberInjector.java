/*
 * Supplies SocialLinksView's dependencies. The BaseObject injector fills inherited members first.
 * The view then receives a RequestManager and a ManagerDialogs resolved from the same scope, set
 * in that order through its setters.
 */
package com.obtarix.android.manager.screens.settings.businessprofile;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SocialLinksView__MemberInjector implements MemberInjector<SocialLinksView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SocialLinksView target, Scope scope) {
    // The base injection runs before the view's own setters.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}
