/*
 * Toothpick member injector for ResourceOperatingHoursView. It first fills the fields declared on
 * BaseObject through that class's injector. It then sets the request manager, the dialogs helper,
 * the preferences and the organization database by type from the scope.
 */
package com.obtarix.android.manager.views.settings.resources;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResourceOperatingHoursView__MemberInjector implements MemberInjector<ResourceOperatingHoursView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ResourceOperatingHoursView target, Scope scope) {
    // Superclass fields go first, so the base members are set before the view's own four fields.
    this.superMemberInjector.inject(target, scope);
    target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
    // prefs is set here again, even though the constructor has already used it.
    target.prefs = (com.obtarix.android.base.utils.JavaPrefs) scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb) scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
  }
}
