/*
 * Fills LocationsSettingsView's injected fields from a Toothpick scope. It first runs the
 * BaseObject injector so inherited fields are set, then looks up orgInfoDb and requestManager by
 * their class.
 */
package com.obtarix.android.manager.views.settings;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationsSettingsView__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.LocationsSettingsView> {
  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(com.obtarix.android.manager.views.settings.LocationsSettingsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.requestManager = scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
  }
}
