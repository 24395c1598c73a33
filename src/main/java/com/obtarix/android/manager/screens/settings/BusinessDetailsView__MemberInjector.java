package com.obtarix.android.manager.screens.settings;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class for BusinessDetailsView that field and method inject the members of the
 * class.
 */
@SuppressWarnings("unchecked") 
public final class BusinessDetailsView__MemberInjector implements MemberInjector<BusinessDetailsView> {

  private MemberInjector<com.obtarix.android.base.base.BaseObject> superMemberInjector = new com.obtarix.android.base.base.BaseObject__MemberInjector();

  @Override
  public void inject(BusinessDetailsView target, Scope scope) {
    // Base-class members are injected first, then this class's own orgInfoDb.
    superMemberInjector.inject(target, scope);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
  }
}
