/*
 * Injects a CustomerReviewsView. The BaseObject injector sets the inherited members first. After
 * that, a RequestManager and a ManagerDialogs taken from the scope are passed to the view's
 * setters.
 */
package com.obtarix.android.manager.screens.settings.communicating.customerreviews;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CustomerReviewsView__MemberInjector implements MemberInjector<CustomerReviewsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(CustomerReviewsView target, Scope scope) {
    // Running the parent injector first keeps base-class wiring ahead of the subclass setters.
    superMemberInjector.inject(target, scope);
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
  }
}
