/*
 * Fills a BusinessSearchView's dependencies from a Toothpick scope. The members declared on
 * BaseObject are injected first through that class's own injector. The request manager and the
 * manager dialogs are then looked up in the same scope and handed to the view's setters.
 */
package com.obtarix.android.manager.screens.settings.businesssearch;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BusinessSearchView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override public void inject(com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(com.obtarix.android.manager.network.RequestManager.class));
    target.setManagerDialogs(scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class));
  }
}
