/*
 * Supplies a BusinessProfileSettingsView with a UserDb and a RequestManager taken from the given
 * Toothpick scope, after the BaseObject injector has populated the inherited members from the same
 * scope.
 */
package com.obtarix.android.manager.views.settings.sublevel;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BusinessProfileSettingsView__MemberInjector implements MemberInjector<BusinessProfileSettingsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(BusinessProfileSettingsView target, Scope scope) {
    // Inherited members first, then the subclass setters.
    this.superMemberInjector.inject(target, scope);
    target.setUserDb(scope.getInstance(UserDb.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
  }
}
