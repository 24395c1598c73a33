/*
 * Sets both time helper fields of a ClosedAwayDate from the given scope; there are no inherited
 * members to inject.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedAwayDate__MemberInjector implements MemberInjector<ClosedAwayDate> {
  @Override public void inject(ClosedAwayDate target, Scope scope) {
    target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
    target.timeUtils = scope.getInstance(TimeUtils.class);
  }
}
