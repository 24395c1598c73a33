/*
 * Injects a ServiceDetailsView from a Toothpick scope. BaseObject's injector fills the inherited
 * fields first, then orgInfoDb, requestManager and managerDialogs are looked up by class and
 * assigned directly. Because of the direct assignment, those fields must be visible within this
 * package.
 */
package com.obtarix.android.manager.screens.settings.services;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServiceDetailsView__MemberInjector implements MemberInjector<ServiceDetailsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(ServiceDetailsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Each field is a separate scope lookup, in this order, after the superclass fields are set.
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.requestManager = scope.getInstance(RequestManager.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    
  }
  

}
