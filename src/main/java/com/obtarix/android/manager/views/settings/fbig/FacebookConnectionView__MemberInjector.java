/*
 * Fills a FacebookConnectionView's dependencies from a Toothpick scope. It first runs the
 * BaseObject injector for inherited members, then passes a RequestManager and a ManagerDialogs,
 * each looked up in the scope, to the view's setters.
 */
package com.obtarix.android.manager.views.settings.fbig;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView}. */
public final class FacebookConnectionView__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(com.obtarix.android.manager.views.settings.fbig.FacebookConnectionView target, Scope scope) {
    // Inherited members are injected first, so they are already set when the view's own setters
    // run.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}
