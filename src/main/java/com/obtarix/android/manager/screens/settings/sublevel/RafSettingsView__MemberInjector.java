/*
 * Fills a RafSettingsView's dependencies from a Toothpick scope. The BaseObject injector runs
 * first for inherited members. The user database, organisation info database and request manager
 * are then assigned straight to the view's fields.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for RafSettingsView. */
@SuppressWarnings("all")
public final class RafSettingsView__MemberInjector
    implements MemberInjector<RafSettingsView> {
  /**
   * Handles the members declared on BaseObject, so the superclass's dependencies are set before
   * the view's own.
   */
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(RafSettingsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.requestManager = scope.getInstance(RequestManager.class);
  }
}
