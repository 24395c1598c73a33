/*
 * Toothpick member injector for EventEditPanel that resolves five helpers from the supplied Scope
 * (AppHelper, CrashData, JodaTimeUtils, OrientationHelper and BaseUtils) and hands each to its
 * setter on the existing instance.
 */
package com.obtarix.android.manager.calendar.event;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.event.EventEditPanel}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class EventEditPanel__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.event.EventEditPanel> {

  // Each getInstance call resolves through the given scope; if a type cannot be resolved,
  // getInstance throws and the setters after it are not called.
  @Override public void inject(com.obtarix.android.manager.calendar.event.EventEditPanel target, Scope scope) {
    com.obtarix.android.manager.calendar.event.EventEditPanel target$$2 = (com.obtarix.android.manager.calendar.event.EventEditPanel) target;
    target$$2.setAppHelper(scope.getInstance(com.obtarix.android.base.utils.AppHelper.class));
    target$$2.setCrashData(scope.getInstance(com.obtarix.android.base.utils.CrashData.class));
    target$$2.setJodaTimeUtils(scope.getInstance(com.obtarix.android.base.utils.JodaTimeUtils.class));
    target$$2.setOrientationHelper(scope.getInstance(com.obtarix.android.base.flow.OrientationHelper.class));
    target$$2.setBaseUtils(scope.getInstance(com.obtarix.android.base.utils.BaseUtils.class));
  }
}
