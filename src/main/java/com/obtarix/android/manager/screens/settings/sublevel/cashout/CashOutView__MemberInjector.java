/*
 * Injects a CashOutView. Inherited BaseObject members come first, then the organisation info
 * database is passed through the view's setter rather than assigned to a field.
 */
package com.obtarix.android.manager.screens.settings.sublevel.cashout;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Member injector for CashOutView. */
@SuppressWarnings("all")
public final class CashOutView__MemberInjector
    implements MemberInjector<CashOutView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CashOutView target, Scope scope) {
    // Runs before the setter, so base members are already in place when setOrgInfoDb is called.
    this.superMemberInjector.inject(target, scope);
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
  }
}
