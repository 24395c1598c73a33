/*
 * Fills a ManagerAnalytics's crashData and appHelper from the given scope. The MixpanelAnalytics
 * field is left alone, since the constructor builds it.
 */
package com.obtarix.android.manager.analytics;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ManagerAnalytics__MemberInjector implements MemberInjector<ManagerAnalytics> {
  @Override public void inject(ManagerAnalytics target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
    target.appHelper = scope.getInstance(AppHelper.class);
  }
}
