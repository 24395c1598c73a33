/*
 * Holds the recurrence rule, the initial date time and a list of extra inclusion dates for a
 * booking being edited, and moves them between booking models. Both constructors run injection for
 * the two time helpers. The no-argument one starts with an empty rule and list; the copy
 * constructor builds a new rule and list from another instance. Dates come in as strings through
 * setSpecificDates and go out in the yyyyMMdd'T'HHmmss'L' pattern through getSpecificDates.
 * saveToBooking normalises the frequency before attaching the rule to a BookingRequestModel.
 */
package com.obtarix.android.manager.viewstates.recurring;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingRequestModel;
import com.obtarix.android.manager.models.bookings.RecurrenceRequestModel;
import com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.parceler.Parcel;
import org.parceler.Transient;

@Parcel
public class RecurringDetails {
    private static final String TAG = RecurringDetails.class.getSimpleName();

    /**
     * Both helpers are marked transient for Java and Parceler, so they are never parcelled;
     * unparcelling calls the no-argument constructor, which injects them again.
     */
    @Inject
    @Transient
    protected transient JodaTimeUtils jodaTimeUtils;
    @Inject
    @Transient
    protected transient TimeUtils timeUtils;

    protected RecurrenceRequestModel recurrence;
    protected List<LocalDateTime> specificInclusionDates;
    protected LocalDateTime initialDateTime;

    public RecurringDetails() {
        JavaUtils.inject(this);
        init();
    }

    /**
     * A null source leaves the same state as the no-argument constructor. Otherwise the rule and
     * the list are new objects, so adding or removing dates on the copy does not change the
     * source's list.
     */
    public RecurringDetails(RecurringDetails recurringDetails) {
        JavaUtils.inject(this);
        if (recurringDetails == null) {
            init();
            return;
        }

        this.recurrence = new RecurrenceRequestModel(recurringDetails.getRecurrence());
        this.specificInclusionDates = new ArrayList<>(recurringDetails.specificInclusionDates);
        this.initialDateTime = new LocalDateTime(recurringDetails.initialDateTime);
    }

    private void init() {
        this.recurrence = new RecurrenceRequestModel();
        this.specificInclusionDates = new ArrayList<>();
    }

    /**
     * Sets frequency "N", the value saveToBooking treats as not repeating. initialDateTime is left
     * as it is.
     */
    public void clear() {
        this.recurrence.clear();
        this.recurrence.setFrequency("N");
        specificInclusionDates.clear();
    }

    public RecurrenceRequestModel getRecurrence() {
        return recurrence;
    }


    public void setRecurrence(RecurrenceRequestModel recurrenceModel) {
        this.recurrence = recurrenceModel;
    }

    public void addSpecificDate(LocalDateTime dateTime) {
        // Null values and dates already present by equals are ignored, and insertion order is
        // kept.
        if (dateTime != null && !specificInclusionDates.contains(dateTime)) {
            specificInclusionDates.add(dateTime);
        }
    }

    public void removeSpecificDate(LocalDateTime dateTime) {
        if (specificInclusionDates.contains(dateTime)) {
            specificInclusionDates.remove(dateTime);
        }
    }

    /**
     * The result is one day after the most recently added inclusion date, not the latest in time,
     * or one day after initialDateTime when there are none. If the last added date is day D at
     * 10:00, the result is day D+1 at 10:00.
     */
    public LocalDateTime getNextSpecificDate() {
        LocalDateTime dateTime;
        if (JavaUtils.isEmpty(specificInclusionDates)) {
            dateTime = new LocalDateTime(initialDateTime);
        } else {
            dateTime = specificInclusionDates.get(specificInclusionDates.size() - 1);
        }
        dateTime = dateTime.plusDays(1);
        return dateTime;
    }

    public List<LocalDateTime> getSpecificInclusionDates() {
        return specificInclusionDates;
    }

    public void setInitialDateTime(LocalDateTime initialDateTime) {
        this.initialDateTime = new LocalDateTime(initialDateTime);
    }

    public LocalDateTime getInitialDateTime() {
        return initialDateTime;
    }

    public void setSpecificDates(List<String> dates) {
        // The old list is always replaced, even when the input is null or empty.
        this.specificInclusionDates = new ArrayList<>();
        if (JavaUtils.isEmpty(dates)) {
            return;
        }

        for (String dateStr : dates) {
            if (JavaUtils.isNotEmpty(dateStr)) {
                // Blank strings are skipped, and each parsed value goes through addSpecificDate,
                // so a null result or a duplicate date is dropped.
                addSpecificDate(jodaTimeUtils.string2LocalDateTime(dateStr));
            }
        }
    }

    // this convert joda dataTime to yyyyMMdd'T'HHmmss'L' format
    public List<String> getSpecificDates() {
        // Strings come out in list order, one per stored date.
        List<String> dates = new ArrayList<>();
        for (LocalDateTime localDateTime : specificInclusionDates) {
            dates.add(timeUtils.getInFormat(localDateTime, "yyyyMMdd'T'HHmmss'L'"));
        }
        return dates;
    }

    /**
     * The rule is copied from the booking, so editing it here leaves the booking's own rule
     * unchanged. With no booking or no rule, it starts empty.
     */
    public void initDataFromBooking(BookingModel originalBookingModel) {
        if (originalBookingModel != null && originalBookingModel.getRecurrence() != null) {
            setRecurrence(new RecurrenceRequestModel(originalBookingModel.getRecurrence()));
        } else {
            setRecurrence(new RecurrenceRequestModel());
        }
    }

    public void saveToBooking(BookingRequestModel bookingRequestModel, ConflictsDetails conflictsDetails) {
        // This is the held rule object itself, so the changes below also change this object's
        // state.
        RecurrenceRequestModel recurrence = getRecurrence();

        if (bookingRequestModel != null && recurrence != null) {
            if (recurrence.getFrequency() == null) { // a new one-off, sent as not repeating
                recurrence.setFrequency("N");
            }
            // A non-repeating booking is sent with no weekdays.
            if (recurrence.getFrequency().equals("N")) {
                recurrence.setWeekdays(null);
            }

            // Conflict data is written into the request before the rule is attached, using the
            // normalised rule.
            if (conflictsDetails != null) {
                conflictsDetails.saveToBooking(bookingRequestModel, recurrence);
            }

            bookingRequestModel.setRecurrence(recurrence);
        }
    }

}
