/*
 * Toothpick member injector that sets the four injected fields of the pager adapter by looking up
 * each declared type in the scope. It has no superclass injector because the adapter extends the
 * androidx PagerAdapter.
 */
package com.obtarix.android.manager.views.settings.resources;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceOperatingHoursPagerAdapter__MemberInjector implements MemberInjector<ResourceOperatingHoursPagerAdapter> {
  @Override public void inject(ResourceOperatingHoursPagerAdapter target, Scope scope) {
    // Each field is resolved by its own class and cast to that class.
    target.appHelper = (com.obtarix.android.base.utils.AppHelper) scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    target.prefs = (com.obtarix.android.base.utils.JavaPrefs) scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
  }
}
