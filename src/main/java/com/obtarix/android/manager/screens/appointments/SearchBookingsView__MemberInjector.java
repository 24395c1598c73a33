/*
 * Fills SearchBookingsView's @Inject fields from a Toothpick scope, running the BaseObject
 * injector first so inherited fields are set too. It writes the protected fields directly, which
 * works because it is in the same package.
 */
package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.manager.adapters.AppointmentsPinnedHeaderAdapter;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.services.BookingService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SearchBookingsView__MemberInjector implements MemberInjector<SearchBookingsView> {
  private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

  @Override
  public void inject(SearchBookingsView target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.bookingService = scope.getInstance(BookingService.class);
    target.adapter = scope.getInstance(AppointmentsPinnedHeaderAdapter.class);
  }
}
