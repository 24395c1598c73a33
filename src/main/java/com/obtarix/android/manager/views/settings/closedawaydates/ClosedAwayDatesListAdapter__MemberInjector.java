/*
 * Resolves ActivityHelper from the given scope and writes it into the adapter's activityHelper
 * field, which getView needs before it can inflate rows.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import com.obtarix.android.base.utils.ActivityHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ClosedAwayDatesListAdapter__MemberInjector implements MemberInjector<ClosedAwayDatesListAdapter> {

  @Override
  public void inject(ClosedAwayDatesListAdapter target, Scope scope) {
    target.activityHelper = scope.getInstance(ActivityHelper.class);
  }

}
