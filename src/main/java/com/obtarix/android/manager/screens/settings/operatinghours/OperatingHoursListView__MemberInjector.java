/*
 * Fills an OperatingHoursListView from a Toothpick scope. The injector for the ancestor BaseObject
 * runs first for the inherited fields, then orgInfoDb is taken from the same scope.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OperatingHoursListView__MemberInjector implements MemberInjector<com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView> {

  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView target, Scope scope) {
    // Inherited fields are set first, so the subclass field is assigned last.
    superMemberInjector.inject(target, scope);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
  }
}
