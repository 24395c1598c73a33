/*
 * Fills a WaitListSettingsView's injected fields from a Toothpick scope. The BaseObject injector
 * runs first for the inherited members. Then the request manager, the organisation-info database
 * and the dialog helper are each looked up in the same scope and assigned to the view.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WaitListSettingsView__MemberInjector implements MemberInjector<WaitListSettingsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(WaitListSettingsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
  }
}
