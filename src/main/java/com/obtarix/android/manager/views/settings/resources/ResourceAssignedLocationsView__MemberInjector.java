/*
 * Injects a ResourceAssignedLocationsView from a Toothpick scope. BaseObject members are injected
 * first, then an OrgInfoDb from the scope is written straight into the view's field.
 */
package com.obtarix.android.manager.views.settings.resources;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView}. */
public final class ResourceAssignedLocationsView__MemberInjector implements MemberInjector<com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // A direct field write works here because orgInfoDb is protected and this class is in the same
    // package.
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
  }
}
