/*
 * Sets the four @Inject fields of MixpanelAnalytics from the given scope. Context must be bound
 * there, because getMixpanel uses it both to read the token and to obtain the Mixpanel client.
 */
package com.obtarix.android.manager.analytics;

import android.content.Context;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MixpanelAnalytics__MemberInjector implements MemberInjector<MixpanelAnalytics> {
  @Override public void inject(MixpanelAnalytics target, Scope scope) {
    target.crashData = scope.getInstance(CrashData.class);
    target.context = scope.getInstance(Context.class);
    target.baseUtils = scope.getInstance(BaseUtils.class);
    target.appHelper = scope.getInstance(AppHelper.class);
  }
}
