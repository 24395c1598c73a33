/*
 * Toothpick member injector for EventEditMode: given an instance that already exists and a Scope,
 * it looks up a ViewTimeUtils and an OrgInfoDb in that scope and passes each to the matching
 * setter.
 */
package com.obtarix.android.manager.calendar.event;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for {@link com.obtarix.android.manager.calendar.event.EventEditMode}.
 */
@SuppressWarnings({"UNCHECKED_CAST", "unchecked"})
public final class EventEditMode__MemberInjector implements MemberInjector<com.obtarix.android.manager.calendar.event.EventEditMode> {

  @Override public void inject(com.obtarix.android.manager.calendar.event.EventEditMode target, Scope scope) {
    com.obtarix.android.manager.calendar.event.EventEditMode target$$2 = (com.obtarix.android.manager.calendar.event.EventEditMode) target;
    // The setters run in the listed order, ViewTimeUtils first.
    target$$2.setViewTimeUtils(scope.getInstance(com.obtarix.android.base.utils.ViewTimeUtils.class));
    target$$2.setOrgInfoDb(scope.getInstance(com.obtarix.android.manager.database.OrgInfoDb.class));
  }
}
