/*
 * Sets the three injected fields of CalendarSettingsViewModel from a Toothpick scope. There is no
 * superclass step here, because the model extends BaseObservable rather than BaseObject.
 */
package com.obtarix.android.manager.screens.settings.sublevel;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class CalendarSettingsViewModel__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.sublevel.CalendarSettingsViewModel> {
  @Override public void inject(com.obtarix.android.manager.screens.settings.sublevel.CalendarSettingsViewModel target, Scope scope) {
    // Each dependency is looked up by class and written straight into a non-private field.
    target.userDb = (com.obtarix.android.manager.database.UserDb) scope.getInstance(com.obtarix.android.manager.database.UserDb.class);
    target.baseUtils = (com.obtarix.android.base.utils.BaseUtils) scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class);
    target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
  }
}
