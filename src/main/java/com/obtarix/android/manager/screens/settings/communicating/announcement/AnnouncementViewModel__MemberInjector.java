/*
 * Sets the JodaTimeUtils from the scope on an AnnouncementViewModel. No parent-class injector is
 * called, so this one setter is the whole injection.
 */
package com.obtarix.android.manager.screens.settings.communicating.announcement;

import com.obtarix.android.base.utils.JodaTimeUtils;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnnouncementViewModel__MemberInjector implements MemberInjector<AnnouncementViewModel> {
  @Override public void inject(AnnouncementViewModel target, Scope scope) {
    target.setJodaTimeUtils(scope.getInstance(JodaTimeUtils.class));
  }
}
