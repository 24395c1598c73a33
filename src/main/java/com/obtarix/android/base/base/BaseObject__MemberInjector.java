package com.obtarix.android.base.base;

import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.network.RxHelper;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseObject__MemberInjector implements MemberInjector<BaseObject> {
  @Override
  public void inject(BaseObject target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);
    target.activityHelper = scope.getInstance(ActivityHelper.class);
    target.displayHelper = scope.getInstance(DisplayHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.rxHelper = scope.getInstance(RxHelper.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.flow = scope.getInstance(Flow.class);
    target.orientationHelper = scope.getInstance(OrientationHelper.class);
  }
}
