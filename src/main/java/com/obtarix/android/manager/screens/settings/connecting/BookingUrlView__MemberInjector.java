/*
 * Injects a BookingUrlView. The BaseObject injector handles the inherited members, and then an
 * OrgInfoDb resolved from the scope is passed to setOrgInfoDb.
 */
package com.obtarix.android.manager.screens.settings.connecting;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BookingUrlView__MemberInjector implements MemberInjector<BookingUrlView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(BookingUrlView target, Scope scope) {
    // Base-class injection comes first so inherited members exist before the subclass setter runs.
    superMemberInjector.inject(target, scope);
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
  }
}
