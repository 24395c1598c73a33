/*
 * Fills each injected field of BaseUtils from the scope after construction. This is why those
 * fields are null inside the constructor and why init, which uses activityHelper, can only run
 * after injection.
 */
package com.obtarix.android.base.utils;

import android.content.Context;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseUtils__MemberInjector implements MemberInjector<BaseUtils> {

    @Override
    public void inject(BaseUtils target, Scope scope) {
        target.context = scope.getInstance(Context.class);
        target.prefs = scope.getInstance(com.obtarix.android.base.utils.JavaPrefs.class);
        target.appHelper = scope.getInstance(com.obtarix.android.base.utils.AppHelper.class);
        target.crashData = scope.getInstance(CrashData.class);
        target.timeUtils = scope.getInstance(com.obtarix.android.base.utils.TimeUtils.class);
        target.activityHelper = scope.getInstance(com.obtarix.android.base.utils.ActivityHelper.class);
    }
}
