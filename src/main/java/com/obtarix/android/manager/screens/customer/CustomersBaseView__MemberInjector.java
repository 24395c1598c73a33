/*
 * Fills a CustomersBaseView's dependencies from a Toothpick scope. The BaseObject injector runs
 * first so the inherited members are set, then a UserDb and a CloudUpdate are looked up in the
 * same scope and handed to the view's setters.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.cloud.CloudUpdate;
import com.obtarix.android.manager.database.UserDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomersBaseView__MemberInjector implements MemberInjector<CustomersBaseView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(CustomersBaseView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.setUserDb(scope.getInstance(UserDb.class));
    target.setCloudUpdate(scope.getInstance(CloudUpdate.class));
  }
}
