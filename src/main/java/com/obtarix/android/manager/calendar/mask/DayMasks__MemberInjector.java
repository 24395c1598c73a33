/*
 * Toothpick member injector for DayMasks that resolves OrgInfoDb, AvailabilitiesDb, UserDb,
 * AppHelper and CrashData from the given Scope and passes each to its setter on an existing
 * instance.
 */
package com.obtarix.android.manager.calendar.mask;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.mask.DayMasks}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class DayMasks__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.mask.DayMasks> {

  // The three data sources are set before the two helpers. If any lookup throws, the setters after
  // it are never called and the object stays partly injected.
  @Override public void inject(com.obtarix.android.manager.calendar.mask.DayMasks target, Scope scope) {
    com.obtarix.android.manager.calendar.mask.DayMasks target$$2 = (com.obtarix.android.manager.calendar.mask.DayMasks) target;
    target$$2.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
    target$$2.setAvailabilitiesDb(scope.getInstance(com.obtarix.android.manager.services.availabilities.AvailabilitiesDb.class));
    target$$2.setUserDb(scope.getInstance(com.obtarix.android.manager.database.UserDb.class));
    target$$2.setAppHelper(scope.getInstance(com.obtarix.android.base.utils.AppHelper.class));
    target$$2.setCrashData(scope.getInstance(com.obtarix.android.base.utils.CrashData.class));
  }
}
