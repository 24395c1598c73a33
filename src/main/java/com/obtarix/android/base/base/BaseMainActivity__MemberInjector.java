package com.obtarix.android.base.base;

import com.obtarix.android.base.flow.AppRouters;
import com.obtarix.android.base.flow.Flow;
import com.obtarix.android.base.flow.OrientationHelper;
import com.obtarix.android.base.flow.ViewManager;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.DisplayHelper;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseMainActivity__MemberInjector implements MemberInjector<BaseMainActivity> {
  @Override
  public void inject(BaseMainActivity target, Scope scope) {
    target.appHelper = scope.getInstance(AppHelper.class);
    target.displayHelper = scope.getInstance(DisplayHelper.class);
    target.crashData = scope.getInstance(CrashData.class);
    target.flow = scope.getInstance(Flow.class);
    target.viewManager = scope.getInstance(ViewManager.class);
    target.appRouters = scope.getInstance(AppRouters.class);
    target.orientationHelper = scope.getInstance(OrientationHelper.class);
  }
}
