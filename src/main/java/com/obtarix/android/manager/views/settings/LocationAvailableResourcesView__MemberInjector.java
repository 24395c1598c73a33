/*
 * Fills the injectable fields of LocationAvailableResourcesView from a Toothpick scope, running
 * BaseObject's injector first so inherited members are set before orgInfoDb is looked up in the
 * same scope.
 */
package com.obtarix.android.manager.views.settings;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class LocationAvailableResourcesView__MemberInjector implements MemberInjector<LocationAvailableResourcesView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(LocationAvailableResourcesView target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);

  }
}
