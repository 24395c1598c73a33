/*
 * Toothpick member injector for MaskView that resolves AppHelper, ActivityHelper, CrashData,
 * ViewTimeUtils and OrientationHelper from a Scope and hands each to its setter.
 */
package com.obtarix.android.manager.calendar.mask;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.mask.MaskView}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class MaskView__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.mask.MaskView> {

  // This is the same kind of dependency set as HourMaskView's injector, with ViewTimeUtils and
  // OrientationHelper in place of UserDb and DisplayHelper. A lookup that throws stops the
  // remaining setters.
  @Override public void inject(com.obtarix.android.manager.calendar.mask.MaskView target, Scope scope) {
    com.obtarix.android.manager.calendar.mask.MaskView target$$2 = (com.obtarix.android.manager.calendar.mask.MaskView) target;
    target$$2.setAppHelper(scope.getInstance(com.obtarix.android.base.utils.AppHelper.class));
    target$$2.setActivityHelper(scope.getInstance(com.obtarix.android.base.utils.ActivityHelper.class));
    target$$2.setCrashData(scope.getInstance(com.obtarix.android.base.utils.CrashData.class));
    target$$2.setViewTimeUtils(scope.getInstance(com.obtarix.android.base.utils.ViewTimeUtils.class));
    target$$2.setOrientationHelper(scope.getInstance(com.obtarix.android.base.flow.OrientationHelper.class));
  }
}
