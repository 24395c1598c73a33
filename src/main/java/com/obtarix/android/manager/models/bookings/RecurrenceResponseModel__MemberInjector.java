/*
 * Assigns the model's timeUtils from whatever TimeUtils instance the given scope provides.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.utils.TimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RecurrenceResponseModel__MemberInjector implements MemberInjector<RecurrenceResponseModel> {
  @Override
  public void inject(RecurrenceResponseModel target, Scope scope) {
    target.timeUtils = scope.getInstance(TimeUtils.class);
  }
}
