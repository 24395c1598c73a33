package com.obtarix.android.manager.outreachsettings;

import android.view.View;

import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.start.AppDriver;

import toothpick.Toothpick;

/**
 * What the outreach settings tests share: signing in as a person would, reaching the calendar and the
 * settings list, going back, and picking dates and times on the pickers.
 */
final class OutreachSettingsJobs {
    private OutreachSettingsJobs() {
    }

    static RequestManager requestManager() {
        return Toothpick.openScope(Constants.APP_SCOPE).getInstance(RequestManager.class);
    }

    /** Signs in, passes the intro slides and the notifications question as a person does: the calendar. */
    static AppDriver onCalendar() throws Exception {
        return AppDriver.onCalendar();
    }

    /** From the calendar, its settings icon: the settings list on its own router. */
    static AppDriver onSettings() throws Exception {
        AppDriver app = onCalendar();
        app.tap("actionBarSettings");
        app.settle(3000);
        return app;
    }

    /** Presses back, as a person does, until that screen is on top (at most three times). */
    static void backTo(AppDriver app, String screen) {
        for (int i = 0; i < 3 && !screen.equals(AppDriver.screen()); i++) app.back();
    }

    /** Picks a day on the date picker the screen shows under that tag, then OK. */
    static void pickDate(AppDriver app, String tag, java.time.LocalDate day) {
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ((androidx.fragment.app.FragmentActivity) app.activity()).getSupportFragmentManager().findFragmentByTag(tag);
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        app.tap("mdtp_ok");
    }

    /** Sets the hands of the time picker that shows, then OK. */
    static void pickTime(AppDriver app, int hour, int minute) {
        ((com.wdullaer.materialdatetimepicker.time.RadialPickerLayout) app.find("mdtp_time_picker"))
                .setTime(new com.wdullaer.materialdatetimepicker.time.Timepoint(hour, minute));
        app.tap("mdtp_ok");
    }

    static boolean checked(AppDriver app, String idName) {
        View v = app.find(idName);
        return ((android.widget.CompoundButton) v).isChecked();
    }
}
