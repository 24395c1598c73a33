/*
 * Injects a WaitListView from a Toothpick scope. It first runs the BaseObject injector for
 * inherited members, then assigns the user database that the view checks to decide whether the
 * manage button shows.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WaitListView__MemberInjector implements MemberInjector<WaitListView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(WaitListView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
  }
}
