/*
 * Injects EditAppointmentView's fields from a Toothpick scope. BaseObject's fields are filled
 * first through its own injector; then the organization database, the date utilities, the booking
 * and customer services and the dialog helper are each resolved from the same scope. Each one is
 * assigned to the target directly, which requires those fields to be visible to this class rather
 * than private.
 */
package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.base.base.BaseObject;
import com.obtarix.android.base.base.BaseObject__MemberInjector;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.CustomerService;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class EditAppointmentView__MemberInjector implements MemberInjector<EditAppointmentView> {
    private MemberInjector<BaseObject> superMemberInjector = new BaseObject__MemberInjector();

    @Override
    public void inject(EditAppointmentView target, Scope scope) {
        // The base injector runs first so that inherited fields are set before the subclass
        // fields.
        this.superMemberInjector.inject(target, scope);
        target.orgInfoDb = scope.getInstance(OrgInfoDb.class);
        target.jodaTimeUtils = scope.getInstance(JodaTimeUtils.class);
        target.bookingService = scope.getInstance(BookingService.class);
        target.managerDialogs = scope.getInstance(ManagerDialogs.class);
        target.customerService = scope.getInstance(CustomerService.class);
    }
}
