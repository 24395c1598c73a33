/*
 * Toothpick member injector that fills SimpleBaseAdapter's four injected fields by looking up
 * Context, BaseUtils, CrashData and BookingService in the given scope.
 */
package com.obtarix.android.manager.adapters;

import android.content.Context;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.manager.services.BookingService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SimpleBaseAdapter__MemberInjector implements MemberInjector<SimpleBaseAdapter> {
  /**
   * Must run before getItemView, which uses context, crashData and bookingService.
   */
  @Override public void inject(SimpleBaseAdapter target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.bookingService = scope.getInstance(BookingService.class);
  }
}
