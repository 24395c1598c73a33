/*
 * Fills the six injected fields of a BookingService from the given scope by calling getInstance
 * once per field type. The assignments do not depend on each other, so their order has no effect.
 * Direct assignment works because the fields are protected and share this package.
 */
package com.obtarix.android.manager.services;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.database.LocalDb;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.availabilities.AvailabilitiesDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BookingService__MemberInjector implements MemberInjector<BookingService> {
    @Override public void inject(BookingService target, Scope scope) {
        target.localDb = scope.getInstance(LocalDb.class);
        target.prefs = scope.getInstance(JavaPrefs.class);
        target.rxHelper = scope.getInstance(RxHelper.class);
        target.crashData = scope.getInstance(CrashData.class);
        target.requestManager = scope.getInstance(RequestManager.class);
        target.availabilitiesDb = scope.getInstance(AvailabilitiesDb.class);
    }
}
