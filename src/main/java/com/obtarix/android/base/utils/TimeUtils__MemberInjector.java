/*
 * Sets TimeUtils.crashData to the CrashData instance the given scope provides; the factory calls
 * it right after construction.
 */
package com.obtarix.android.base.utils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TimeUtils__MemberInjector implements MemberInjector<TimeUtils> {
    @Override
    public void inject(TimeUtils target, Scope scope) {
        target.crashData = scope.getInstance(CrashData.class);
    }
}
