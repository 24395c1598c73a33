/*
 * Fills the ten @Inject fields of ManualInjector by asking the scope for one instance per declared
 * type and assigning it directly. This works because the fields are protected and this class
 * shares their package.
 */
package com.obtarix.android.manager.base;

import com.obtarix.android.base.flow.AppRouters;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.flow.ViewManager;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManualInjector__MemberInjector implements MemberInjector<ManualInjector> {
  @Override
  public void inject(ManualInjector target, Scope scope) {
    // Each lookup is keyed by the field's declared type, so AppHelper and ActivityHelper resolve
    // to whatever the scope binds for those types. ManualInjector later casts those two values to
    // its Impl classes.
    target.flow = scope.getInstance(Flow.class);
    target.userDb = scope.getInstance(UserDb.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
    target.appHelper = scope.getInstance(AppHelper.class);
    target.appRouters = scope.getInstance(AppRouters.class);
    target.viewManager = scope.getInstance(ViewManager.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
    target.appUpdateCheck = scope.getInstance(AppUpdateCheck.class);
    target.orientationHelper = scope.getInstance(OrientationHelper.class);
  }
}
