package com.obtarix.android.manager.businesssettings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.calendar.mask.HourMaskView;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.models.masks.Purpose;
import com.obtarix.android.manager.start.AppDriver;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.DayView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.joda.time.LocalDate;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * What the business settings tests share: signing in as a person would, opening a settings screen on
 * the app's own flow (directly or through its view logic, as the settings list does) and reading
 * which screen is on top.
 */
final class BusinessSettingsJobs {
    /** The crop screen's extra naming its output (UCrop keeps the constant package-private). */
    private static final String CROP_OUTPUT = "com.yalantis.ucrop.OutputUri";

    private BusinessSettingsJobs() {
    }

    /**
     * Launches the app and signs in through the login screen; screens are then pushed on the flow
     * (the calendar behind the intro slides is not opened).
     */
    static AppDriver signedIn() throws Exception {
        return AppDriver.signedIn();
    }

    /** Signs in, passes the intro slides and the notifications question, and ends on the calendar. */
    static AppDriver onCalendar() throws Exception {
        return AppDriver.onCalendar();
    }

    /**
     * Taps the day in the calendar's strip. A day the strip doesn't show is reached as a person
     * does: the strip is paged on (or back), as a swipe does.
     */
    static void showDay(AppDriver app, LocalDate day) {
        MaterialCalendarView strip = (MaterialCalendarView) app.find("materialCalendarView");
        org.threeten.bp.LocalDate date = org.threeten.bp.LocalDate.parse(day.toString());
        View v;
        for (int i = 0; (v = tile(strip, date)) == null && i < 5; i++) {
            org.threeten.bp.LocalDate first = strip.getCurrentDate().getDate();
            strip.setCurrentDate(CalendarDay.from(date.isBefore(first) ? first.minusDays(1)
                    : first.plusWeeks(strip.getCalendarMode() == CalendarMode.WEEKS ? 1 : 6)), true);
            app.settle(1000);
        }
        if (v == null) throw new IllegalArgumentException("no day: " + day);
        v.performClick();
        app.settle(5000);
    }

    /**
     * The four half-hour states ("ONLINE, CLOSED, ...") the two-hour mask view with this id name
     * draws on the calendar's shown day.
     */
    static String mask(AppDriver app, String idName) throws Exception {
        ViewPager pager = (ViewPager) app.find("viewPager");
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() != pager.getScrollX()) continue;
            View mask = page.findViewById(page.getResources().getIdentifier(idName, "id", page.getContext().getPackageName()));
            StringBuilder sb = new StringBuilder();
            for (int n = 1; n <= 4; n++) {
                Field status = HourMaskView.class.getDeclaredField("status" + n);
                status.setAccessible(true);
                sb.append(n > 1 ? ", " : "").append(status.get(mask));
            }
            return sb.toString();
        }
        return null;
    }

    /** Opens the date field's picker, taps the day in it and confirms. */
    static void pickDate(AppDriver app, String field, LocalDate day) {
        app.tap(field);
        for (Fragment f : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DatePickerDialog) {
                ((DatePickerDialog) f).onDayOfMonthSelected(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
            }
        }
        app.tap("mdtp_ok");
    }

    /** Answers the image picker with a small PNG the test writes, then the crop screen with its cropped copy. */
    static void pickImage(AppDriver app, String name) throws Exception {
        ShadowActivity shadow = shadowOf(app.activity());
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertNotNull("no picker started", picker);
        File image = new File(app.activity().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        app.settle(2000);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertNotNull("no crop started", crop);
        Uri output = crop.intent.getParcelableExtra(CROP_OUTPUT);
        File cropped = new File(output.getPath());
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(CROP_OUTPUT, output));
        app.settle(5000);
    }

    /** The strip's tile of this date, or null. */
    private static View tile(View v, org.threeten.bp.LocalDate date) {
        if (v instanceof DayView && ((DayView) v).getDate().getDate().equals(date)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tile(((ViewGroup) v).getChildAt(i), date);
            if (found != null) return found;
        }
        return null;
    }

    /** An availability entry (closed date, business hours, staff hours...) of this purpose id, which has no setter. */
    static AvailabilityModel availability(long purposeId) throws Exception {
        AvailabilityModel m = new AvailabilityModel();
        Purpose purpose = new Purpose();
        Field id = Purpose.class.getDeclaredField("id");
        id.setAccessible(true);
        id.setLong(purpose, purposeId);
        m.setPurpose(purpose);
        return m;
    }

    /** Lets a view logic load what it needs and open its screen. */
    static void launch(AppDriver app, BaseViewLogic viewLogic) {
        viewLogic.createView().subscribe(opened -> { }, Throwable::printStackTrace);
        app.settle(3000);
    }
}
