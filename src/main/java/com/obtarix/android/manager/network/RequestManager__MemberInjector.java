/*
 * Fills the seven injected fields of a RequestManager from a Toothpick scope, with one getInstance
 * lookup per field. The fields are assigned directly, so they must be visible from this package.
 * The factory calls this right after construction and passes the root scope.
 */
package com.obtarix.android.manager.network;

import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.network.ServiceGenerator;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.PaymentSettingsDb;
import com.obtarix.android.manager.database.UserDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RequestManager__MemberInjector implements MemberInjector<RequestManager> {
  @Override public void inject(RequestManager target, Scope scope) {
    target.userDb = scope.getInstance(UserDb.class);
    target.prefs = scope.getInstance(JavaPrefs.class);
    target.rxHelper = scope.getInstance(RxHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.paymentSettingsDb = scope.getInstance(PaymentSettingsDb.class);
    target.serviceGenerator = scope.getInstance(ServiceGenerator.class);
  }
}
