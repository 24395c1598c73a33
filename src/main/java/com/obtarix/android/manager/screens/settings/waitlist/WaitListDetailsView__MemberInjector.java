/*
 * Toothpick member injector that sets the three injected fields of WaitListDetailsView from a
 * scope, after the BaseObject injector has handled the inherited fields.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WaitListDetailsView__MemberInjector implements MemberInjector<WaitListDetailsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(WaitListDetailsView target, Scope scope) {
    // Inherited fields are injected first, before this class's own three fields.
    this.superMemberInjector.inject(target, scope);
    target.manageWaitListService = scope.getInstance(ManageWaitListService.class);
    target.userDb = scope.getInstance(UserDb.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
  }
}
