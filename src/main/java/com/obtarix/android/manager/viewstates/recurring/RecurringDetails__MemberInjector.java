/*
 * Sets the jodaTimeUtils and timeUtils fields of a RecurringDetails from the given scope;
 * setSpecificDates and getSpecificDates call these helpers.
 */
package com.obtarix.android.manager.viewstates.recurring;

import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RecurringDetails__MemberInjector implements MemberInjector<RecurringDetails> {
  @Override
  public void inject(RecurringDetails target, Scope scope) {
    target.jodaTimeUtils = (JodaTimeUtils) scope.getInstance(JodaTimeUtils.class);
    target.timeUtils = (TimeUtils) scope.getInstance(TimeUtils.class);
  }
}
