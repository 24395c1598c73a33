/*
 * Fills the view model's injected fields from a Toothpick scope: the fields declared by
 * BaseAppointmentViewModel are injected first through its own injector, then managerDialogs is
 * resolved from the same scope and assigned.
 */
package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.manager.helpers.ManagerDialogs;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EditAppointmentViewModel__MemberInjector implements MemberInjector<EditAppointmentViewModel> {
    private MemberInjector<BaseAppointmentViewModel> superMemberInjector = new BaseAppointmentViewModel__MemberInjector();

    @Override
    public void inject(EditAppointmentViewModel target, Scope scope) {
        this.superMemberInjector.inject(target, scope);
        target.managerDialogs = scope.getInstance(ManagerDialogs.class);
    }
}
