/*
 * Toothpick member injector for CloudUpdate that resolves eleven dependencies from a Scope and
 * assigns them straight to the object's protected @Inject fields, not through setters. When the
 * object is created through CloudUpdate__Factory, this runs right after construction, so the
 * fields are filled before the instance is handed out.
 */
package com.obtarix.android.manager.cloud;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.cloud.CloudUpdate}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class CloudUpdate__MemberInjector implements MemberInjector<com.obtarix.android.manager.cloud.CloudUpdate> {

  // Through the factory, the scope here is the root scope, so each of these types must be
  // resolvable from the root.
  @Override public void inject(com.obtarix.android.manager.cloud.CloudUpdate target, Scope scope) {
    com.obtarix.android.manager.cloud.CloudUpdate target$$2 = (com.obtarix.android.manager.cloud.CloudUpdate) target;
    // Direct assignment compiles because the fields are protected and this class shares their
    // package; making them private would break it.
    target$$2.flow = (com.obtarix.android.base.flow.Flow)scope.getInstance(com.obtarix.android.base.flow.Flow.class);
    target$$2.prefs = (com.obtarix.android.base.utils.JavaPrefs)scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
    target$$2.appHelper = (com.obtarix.android.base.utils.AppHelper)scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target$$2.fcmHelper = (com.obtarix.android.manager.fcm.FcmHelper)scope.getInstance(com.obtarix.android.manager.fcm.FcmHelper.class);
    target$$2.orgInfoDb = (com.obtarix.android.manager.database.OrgInfoDb)scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class);
    target$$2.timeUtils = (com.obtarix.android.base.utils.TimeUtils)scope.getInstance(com.obtarix.android.base.utils.TimeUtils.class);
    target$$2.jodaTimeUtils = (com.obtarix.android.base.utils.JodaTimeUtils)scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class);
    // requestManager, prefs and fcmHelper are what emptyBucket and refreshNotificationsData read
    // first on every call.
    target$$2.requestManager = (com.obtarix.android.manager.network.RequestManager)scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    target$$2.rxHelper = (com.obtarix.android.base.network.RxHelper)scope.getInstance(com.obtarix.android.base.network.RxHelper.class);
    target$$2.bookingService = (com.obtarix.android.manager.services.BookingService)scope.getInstance(com.obtarix.android.manager.services.BookingService.class);
    target$$2.customerService = (com.obtarix.android.manager.services.CustomerService)scope.getInstance(com.obtarix.android.manager.services.CustomerService.class);
  }
}
