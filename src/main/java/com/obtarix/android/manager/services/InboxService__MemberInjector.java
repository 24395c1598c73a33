/*
 * Sets each @Inject field of InboxService by asking the scope for an instance of that field's
 * class. It assigns the protected fields directly, which works because it sits in the same
 * package. The factory calls it right after construction, so the fields, including prefs and
 * crashData, stay null until it has run.
 */
package com.obtarix.android.manager.services;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector class for the
 * {@link InboxService} class fields, getting the instances
 * from a given {@link Scope}.
 */

public final class InboxService__MemberInjector implements MemberInjector<InboxService> {
  @Override
   public void inject(InboxService target, Scope scope) {
    target.prefs = (com.obtarix.android.base.utils.JavaPrefs) scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target.appHelper = (com.obtarix.android.base.utils.AppHelper) scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.crashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.requestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target.bookingService = (com.obtarix.android.manager.services.BookingService) scope.getInstance(com.obtarix.android.manager.services.BookingService.class);
    target.availabilitiesDb = (com.obtarix.android.manager.services.availabilities.AvailabilitiesDb) scope.getInstance(com.obtarix.android.manager.services.availabilities.AvailabilitiesDb.class);
  }
}
