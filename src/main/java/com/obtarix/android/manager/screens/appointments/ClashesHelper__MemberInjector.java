package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.network.OnErrorConsumer__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// This is a generated class. Do not modify this file or any of your changes will be lost.
@SuppressWarnings({ "unchecked", "javadoc", "unused" })
public final class ClashesHelper__MemberInjector implements MemberInjector<ClashesHelper> {
  private MemberInjector<OnErrorConsumer> superMemberInjector = new OnErrorConsumer__MemberInjector();

  @Override public void inject(ClashesHelper target, Scope scope) {
    // OnErrorConsumer's fields are injected first, then managerDialogs, since ClashesHelper relies
    // on both.
    superMemberInjector.inject(target, scope);
    target.managerDialogs = (com.obtarix.android.manager.helpers.ManagerDialogs) scope.getInstance(com.obtarix.android.manager.helpers.ManagerDialogs.class);
  }
}
