/*
 * Injects an FbIgConnectionAuthView from a Toothpick scope. The BaseObject injector handles the
 * inherited members first, then the view receives a RequestManager through its setter.
 */
package com.obtarix.android.manager.views.settings.fbig;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView}. */
public final class FbIgConnectionAuthView__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(com.obtarix.android.manager.views.settings.fbig.FbIgConnectionAuthView target, Scope scope) {
    // Runs before the setter below, so inherited members are in place before the view gets its
    // RequestManager.
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
