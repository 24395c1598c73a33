/*
 * Injects a CommsSettingsViewModel with two dependencies from the given scope. No superclass
 * injector runs first.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CommsSettingsViewModel__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsViewModel> {
  @Override public void inject(com.obtarix.android.manager.screens.settings.sublevel.CommsSettingsViewModel target, Scope scope) {
    // Both values go through setters, so any work those setters do happens during injection.
    target.setOrgInfoDb((com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
    target.setJodaTimeUtils((com.obtarix.android.base.utils.JodaTimeUtils) scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class));
  }
}
