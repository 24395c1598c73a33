/*
 * Supplies ExportReviewView's dependencies from a Toothpick scope. It runs the BaseObject injector
 * first and then passes four instances, looked up by class, to their setters.
 */
package com.obtarix.android.manager.screens.reviews;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.network.RequestManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ExportReviewView__MemberInjector implements MemberInjector<ExportReviewView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override public void inject(ExportReviewView target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // Dependencies go through setters rather than direct field writes. Any logic in those setters
    // therefore runs during injection, in this order and after the base members are set.
    target.setRequestManager(scope.getInstance(RequestManager.class));
    target.setManagerDialogs(scope.getInstance(ManagerDialogs.class));
    target.setOrgInfoDb(scope.getInstance(OrgInfoDb.class));
    target.setUserDb(scope.getInstance(UserDb.class));
  }
}
