/*
 * Checks model rules under a plain Application, so Robolectric supplies Android classes such as
 * Parcel. Recurrences come from one helper that sets every field and then calls process, so each
 * test sees what process keeps or clears for its frequency. The mask, parcel and conflicts tests
 * build their objects directly. The conflicts test fills a private list by reflection.
 */
package com.obtarix.android.manager.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import com.obtarix.android.manager.calendar.mask.MaskDefs;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.RecurrenceRequestModel;
import com.obtarix.android.manager.viewstates.conflicts.BookingsClash;
import com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails;

import org.joda.time.LocalDateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** Rules the calendar rests on: what a recurrence sends, what a mask action asks for, what a conflicts copy keeps, what a booking parcel carries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarRulesTest {

    /**
     * Sets every field whatever the frequency, with weekdays in lower case, so each test can see
     * which fields process keeps for that frequency.
     */
    private static RecurrenceRequestModel recurrence(String frequency) {
        RecurrenceRequestModel r = new RecurrenceRequestModel();
        r.setFrequency(frequency);
        r.setWeekdays(Arrays.asList("mo", "we"));
        r.setMonthday("15");
        r.setCount(5);
        r.setInterval(2);
        r.setEndtype(RecurrenceRequestModel.COUNT);
        // The getters in the tests are read after this call, so they show the processed values.
        r.process();
        return r;
    }

    @Test
    public void weeklyRecurrenceKeepsItsWeekdaysAndCount() {
        RecurrenceRequestModel r = recurrence(RecurrenceRequestModel.WEEKLY);
        // Weekdays come back upper-cased and joined as "MO ,WE", space before the comma included;
        // the month day set to 15 is dropped for a weekly rule.
        assertEquals("MO ,WE", r.getDays());
        assertEquals(Integer.valueOf(5), r.getCount());
        assertEquals(Integer.valueOf(2), r.getInterval());
        assertNull(r.getMonthday());
    }

    @Test
    public void monthlyAndDailyRecurrencesSendNoWeekdays() {
        // Both frequencies yield no weekdays, although mo and we were set.
        assertEquals("", recurrence(RecurrenceRequestModel.MONTHLY).getDays());
        assertEquals("", recurrence(RecurrenceRequestModel.DAILY).getDays());
    }

    @Test
    public void specificDatesSendNoCountIntervalOrEndType() {
        RecurrenceRequestModel r = recurrence(RecurrenceRequestModel.SPECIFIC);
        // The COUNT end type set by the helper is dropped for specific dates.
        assertNull(r.getEndtype());
        // count and interval are cleared and read back as their defaults
        assertEquals(Integer.valueOf(RecurrenceRequestModel.RECURRENCE_COUNT_OFFSET), r.getCount());
        assertEquals(Integer.valueOf(RecurrenceRequestModel.RECURRENCE_INTERVAL_OFFSET), r.getInterval());
    }

    @Test
    public void maskActionsAskForTheirAvailabilityPurpose() {
        // Each availability status maps to its own purpose string; CLOSED has none and gives null.
        assertEquals("unmask", MaskDefs.INSTANCE.getPurposeFromStatus(MaskDefs.ONLINE));
        assertEquals("resource-offline", MaskDefs.INSTANCE.getPurposeFromStatus(MaskDefs.OFFLINE));
        assertEquals("resource-unavailable-override", MaskDefs.INSTANCE.getPurposeFromStatus(MaskDefs.AWAY));
        assertNull(MaskDefs.INSTANCE.getPurposeFromStatus(MaskDefs.CLOSED));
    }

    @Test
    public void bookingParcelKeepsTheFieldsOfItsBaseClasses() {
        BookingModel booking = new BookingModel();
        booking.setId(42);
        booking.setFirstname("Eve");
        booking.setStarttime("20240110T100000Z");
        Parcel parcel = Parcel.obtain();
        booking.writeToParcel(parcel, 0);
        // The read position must go back to 0, or the creator would read past what was just
        // written.
        parcel.setDataPosition(0);
        BookingModel back = BookingModel.CREATOR.createFromParcel(parcel);
        // The parcel is recycled once it has been read, before the assertions run.
        parcel.recycle();
        assertEquals(42, back.getId());
        assertEquals("Eve", back.getFirstname());
        assertEquals("20240110T100000Z", back.getStarttime());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clashResolvedOnACopyKeepsItsDateInTheOriginal() throws Exception {
        // The clash's date and original date are both 10:00 on 10 January 2024, and it goes in the
        // CONFLICT list of the original.
        LocalDateTime ten = new LocalDateTime(2024, 1, 10, 10, 0);
        BookingsClash clash = new BookingsClash();
        clash.setDateTime(ten);
        clash.setOriginalDateTime(ten);
        ConflictsDetails original = new ConflictsDetails();
        // the clash lists have no setter, and setConflicts needs the app's injected date parser
        Field lists = ConflictsDetails.class.getDeclaredField("clashesLists");
        lists.setAccessible(true);
        ((List<List<BookingsClash>>) lists.get(original)).get(ConflictsDetails.CONFLICT).add(clash);

        // The copy is resolved with 10:00 to 11:00; the assertion then requires the original's
        // clash to still read 10:00, so resolving a copy must not change the original's clash.
        new ConflictsDetails(original).resolve(ten, ten.plusHours(1), false);
        assertEquals(ten, original.getClash(0, ConflictsDetails.CONFLICT).getDateTime());
    }
}
