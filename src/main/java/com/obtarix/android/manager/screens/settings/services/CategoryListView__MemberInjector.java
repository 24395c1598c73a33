/*
 * Injects CategoryListView's dependencies from a Toothpick scope. The BaseObject injector handles
 * inherited members first, then OrgInfoDb and RequestManager are looked up and assigned straight
 * to the view's fields.
 */
package com.obtarix.android.manager.screens.settings.services;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CategoryListView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.services.CategoryListView> {
  private MemberInjector superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(CategoryListView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // A direct field write here, unlike the setter calls the other injectors use.
    target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
  }
}
