/*
 * Fills EditCustomerView's injected fields from a Toothpick scope. inject first runs the
 * BaseObject injector for inherited dependencies, then assigns four dependencies, each looked up
 * by class in that same scope.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.services.CustomerService;
import com.obtarix.android.manager.util.StatesUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditCustomerView__MemberInjector implements MemberInjector<EditCustomerView> {

  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(EditCustomerView target, Scope scope) {
    // Inherited fields are filled first, so the target is set up from its base class upward.
    superMemberInjector.inject(target, scope);
    // If any getInstance call throws, injection stops there and the fields after it stay unset.
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.statesUtil = scope.getInstance(StatesUtil.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.customerService = scope.getInstance(CustomerService.class);
  }
}
