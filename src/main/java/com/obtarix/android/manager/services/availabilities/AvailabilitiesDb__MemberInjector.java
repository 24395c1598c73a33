/*
 * Fills the only @Inject field of AvailabilitiesDb, mCrashData, from the given scope so failed
 * updates can be logged.
 */
package com.obtarix.android.manager.services.availabilities;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class AvailabilitiesDb__MemberInjector implements MemberInjector<AvailabilitiesDb> {
  @Override public void inject(AvailabilitiesDb target, Scope scope) {
    target.mCrashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
  }
}
