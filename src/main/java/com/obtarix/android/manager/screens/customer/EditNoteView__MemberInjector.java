/*
 * Assigns EditNoteView's three injected fields from a Toothpick scope, after the BaseObject
 * injector has filled the inherited ones from the same scope. It writes the protected fields
 * directly, which works only because it is in the same package as EditNoteView.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.services.CustomerService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EditNoteView__MemberInjector implements MemberInjector<EditNoteView> {

  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(EditNoteView target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.userDb = scope.getInstance(UserDb.class);
    target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    target.customerService = scope.getInstance(CustomerService.class);
  }
}
