/*
 * Assigns the adapter's time utility and activity helper fields from a Toothpick scope; the sort
 * comparator and the filter pass need both before any list arrives.
 */
package com.obtarix.android.manager.screens.settings.pos.giftcerts;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.TimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PosGiftCertsListAdapter__MemberInjector implements MemberInjector<PosGiftCertsListAdapter> {
  @Override public void inject(PosGiftCertsListAdapter target, Scope scope) {
    target.timeUtils = scope.getInstance(TimeUtils.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }
}
