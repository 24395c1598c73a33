/*
 * Fills the injected fields of a CardDetails from a Toothpick scope. The fields inherited from
 * BaseObject are filled first through that class's own injector, then six fields of CardDetails,
 * each fetched by its class from the same scope.
 */
package com.obtarix.android.manager.screens.customer;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CardDetails__MemberInjector implements MemberInjector<CardDetails> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(CardDetails target, Scope scope) {
    // Without this delegation the fields declared on BaseObject would stay unset, since the lines
    // below assign only CardDetails' own fields.
    this.superMemberInjector.inject(target, scope);
    target.appHelper = scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.managerAnalytics = scope.getInstance(com.obtarix.android.manager.analytics.ManagerAnalytics.class);
    target.orgInfoDb = scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target.requestManager = scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.bookingService = scope.getInstance(com.obtarix.android.manager.services.BookingService.class);
    target.appUtils = scope.getInstance(com.obtarix.android.manager.util.AppUtils.class);
  }
}
