/*
 * Assigns each of the six @Inject fields of ProductService by looking up its class in the scope
 * passed by the factory, which is the root scope. Direct assignment works because the fields are
 * protected and this class is in the same package.
 */
package com.obtarix.android.manager.services;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ProductService__MemberInjector implements MemberInjector<ProductService> {
  @Override public void inject(ProductService target, Scope scope) {
    target.mLocalDb = (com.obtarix.android.manager.database.LocalDb) scope.getInstance(com.obtarix.android.manager.database.LocalDb.class);
    target.mRxHelper = (com.obtarix.android.base.network.RxHelper) scope.getInstance(com.obtarix.android.base.network.RxHelper.class);
    target.mCrashData = (com.obtarix.android.base.utils.CrashData) scope.getInstance(com.obtarix.android.base.utils.CrashData.class);
    target.mAppHelper = (com.obtarix.android.base.utils.AppHelper) scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
    target.mRequestManager = (com.obtarix.android.manager.network.RequestManager) scope.getInstance(com.obtarix.android.manager.network.RequestManager.class);
    // ProductService cannot be built unless a BookingService can also be resolved in that scope.
    target.mBookingService = (com.obtarix.android.manager.services.BookingService) scope.getInstance(com.obtarix.android.manager.services.BookingService.class);
  }
}
