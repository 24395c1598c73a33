/*
 * Toothpick member injector for SpecificCustomersView: it first lets the BaseObject injector fill
 * the inherited members, then sets OrgInfoDb, ManagerDialogs, RequestManager and CustomerService,
 * each resolved from the same scope.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.CustomerService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SpecificCustomersView__MemberInjector implements MemberInjector<SpecificCustomersView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(SpecificCustomersView target, Scope scope) {
    // Base injection comes first so the inherited members are populated before the view's own
    // setters run.
    this.superMemberInjector.inject(target, scope);
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setCustomerService(scope.getInstance(CustomerService.class));
  }
}
