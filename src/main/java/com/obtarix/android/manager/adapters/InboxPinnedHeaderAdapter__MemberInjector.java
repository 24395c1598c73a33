/*
 * Sets the inbox adapter's injected fields. The base-class injector fills the inherited
 * SimpleBaseAdapter fields first, then orgInfoDb, crashData and jodaTimeUtils come from the same
 * scope. formatBookingTimesList uses all three: jodaTimeUtils for the local zone, orgInfoDb for
 * each row and crashData on parse errors.
 */
package com.obtarix.android.manager.adapters;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class InboxPinnedHeaderAdapter__MemberInjector
    implements MemberInjector<InboxPinnedHeaderAdapter> {

  private MemberInjector<SimpleBaseAdapter> superMemberInjector =
      new SimpleBaseAdapter__MemberInjector();

  @Override
  public void inject(InboxPinnedHeaderAdapter target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
  }
}
