/*
 * Collects the booking times of one customer and splits them into upcoming and previous lists.
 * Callers call add for each booking; it attaches display details to every time slot and appends
 * the slot to bookingTimesList. process then moves each slot whose split is -1 or 0 into
 * previousList or upcomingList, depending on whether its start time is past. It sorts both lists
 * and empties bookingTimesList. The injected helpers are marked transient and @Transient, so only
 * the three lists are parceled.
 */
package com.obtarix.android.manager.services;

import android.util.Log;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesExtended;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.screens.appointments.BookingTimeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.Transient;

/**
 *
 *  A list of booking times for a customer.
 */

@Parcel
public class CustomerBookingTimes {

    protected static final String TAG = CustomerBookingTimes.class.getSimpleName();

    /**
     * The injected helpers are excluded from parceling; add and process use orgInfoDb, timeUtils
     * and crashData.
     */
    @Inject
    @Transient
    protected transient CrashData crashData;

    @Inject
    @Transient
    protected transient OrgInfoDb orgInfoDb;

    @Inject
    @Transient
    protected transient TimeUtils timeUtils;

    /**
     * Holds the raw slots between add and process; process empties it.
     */
    protected List<BookingTimesModel> bookingTimesList = new ArrayList<>();

    /**
     * Filled only by process or by the setter.
     */
    protected List<BookingTimesModel> upcomingList = new ArrayList<>();

    protected List<BookingTimesModel> previousList = new ArrayList<>();

    public CustomerBookingTimes() {
        // getExtendedDetails and process dereference the injected fields, so they depend on this
        // injection call.
        JavaUtils.inject(this);
    }

    // --
    // Add booking times into list

    public void add(BookingModel model, String customerName, String staffName, String serviceName) {
        // The slot objects from the booking are modified in place and added as is, so the booking
        // and this list share them.
        List<BookingTimesModel> list = model.getBookingtimes();
        // A booking with no times adds nothing.
        if (JavaUtils.isEmpty(list)) {
            return;
        }

        for (BookingTimesModel times : list) {
            // Each slot gets its own extended details because the formatted date comes from that
            // slot's start time.
            times.setBookingTimesExtended(
                getExtendedDetails(model, customerName, staffName, serviceName, times));
            bookingTimesList.add(times);
        }
    }


    private BookingTimesExtended getExtendedDetails(BookingModel bookingModel, String customerName, String staffName, String serviceName, BookingTimesModel bookingTimesModel) {
        // A customer id of 0 leaves the slot with null extended details.
        if (bookingModel.getCustomerid() == 0) {
            // No customer id, so no extended details.
            return null;
        }

        BookingTimesExtended temp = new BookingTimesExtended(bookingModel, serviceName, staffName, customerName, orgInfoDb);
        String date = timeUtils.getFormattedDateFromStartTime(
            bookingTimesModel.getLocalslotstarttime());
        // Lower-case the am/pm markers.
        String formattedDate = date.replace("AM","am").replace("PM","pm");
        temp.setFormattedDate(formattedDate);
        return temp;
    }




    // --
    // Filter this list into upcoming or previous.
    public boolean isEmpty() {
        // True only when all three lists are empty. After process, bookingTimesList is empty, so
        // the result depends on the two split lists.
        return JavaUtils.isEmpty(bookingTimesList)
            && JavaUtils.isEmpty(upcomingList)
            && JavaUtils.isEmpty(previousList);
    }

    public void process() {
        for (BookingTimesModel times : bookingTimesList) {
            try {
                // Only split values -1 and 0 are kept. A slot with split 2 lands in neither list
                // and is then discarded when bookingTimesList is cleared.
                int split = times.getSplit();
                if ((split == -1) || (split == 0)) {
                    if (timeUtils.isPastDate(times.getLocalslotstarttime())) {
                        previousList.add(times);
                    } else {
                        upcomingList.add(times);
                    }
                }
            } catch(Exception ex) {
                // A failure on one slot is reported and that slot is skipped; the loop goes on
                // with the rest.
                crashData.e(TAG, "refreshDayBookings", ex);
            }
        }

        // Sort previousList and upcomingList both of which are currently unordered.
        if (JavaUtils.isNotEmpty(previousList)) {
            // The two lists are sorted with opposite comparator flags, false for previous and true
            // for upcoming.
            Collections.sort(previousList, new BookingTimeComparator(false));
        }
        if (JavaUtils.isNotEmpty(upcomingList)) {
            Collections.sort(upcomingList, new BookingTimeComparator(true));
        }

        // Now that they are split into upcoming and previous, the original list is no longer needed.
        bookingTimesList.clear();
    }



    // --
    // Getters and setters

    public List<BookingTimesModel> getBookingTimesList() {
        // The getters return the live lists, so changes made by callers affect this object.
        return bookingTimesList;
    }

    public void setBookingTimesList(List<BookingTimesModel> bookingTimesList) {
        this.bookingTimesList = bookingTimesList;
    }

    public List<BookingTimesModel> getUpcomingList() {
        return upcomingList;
    }

    public void setUpcomingList(List<BookingTimesModel> upcomingList) {
        this.upcomingList = upcomingList;
    }

    public List<BookingTimesModel> getPreviousList() {
        return previousList;
    }

    public void setPreviousList(List<BookingTimesModel> previousList) {
        this.previousList = previousList;
    }


    // -----------------------------------------------------------
    // Print out booking times after sort for verification.

    protected void print() {
        // Logs the previous slots first and then the upcoming ones, each block between separator
        // lines.
        Log.i(TAG, " ------------------------------------------------------------ ");
        for (BookingTimesModel time : previousList) {
            Log.i(TAG, "PREVIOUS: " + time);
        }
        Log.i(TAG, " ------------------------------------------------------------ ");
        for (BookingTimesModel time : upcomingList) {
            Log.i(TAG, "UPCOMING: " + time);
        }
        Log.i(TAG, " ------------------------------------------------------------ ");
    }

}
