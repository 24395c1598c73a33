/*
 * Sets the crashData, timeUtils and orgInfoDb fields of a CustomerBookingTimes from the given
 * Toothpick scope, each looked up by its class.
 */
package com.obtarix.android.manager.services;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerBookingTimes__MemberInjector implements MemberInjector<CustomerBookingTimes> {
  @Override public void inject(CustomerBookingTimes target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
    target.timeUtils = scope.getInstance(TimeUtils.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
  }
}
