/*
 * Orders BookingTimesModel entries by their local slot start time. It strips every "T" and "L"
 * from each time string, parses the result with the shared TimeUtils.displayDateFormat7, and
 * compares the resulting Dates. By default later times sort first, and the constructor flag turns
 * the order into ascending. Any failure while reading or parsing either value is logged and the
 * pair is treated as equal.
 */
package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;

import java.util.Comparator;
import java.util.Date;

import javax.inject.Inject;

/**
 * Sorts/Compares BookingTimes
 */
public class BookingTimeComparator implements Comparator<BookingTimesModel> {

    private static final String TAG = BookingTimeComparator.class.getSimpleName();

    @Inject
    protected CrashData crashData;

    /**
     * false sorts latest first because compare then returns date2 against date1; true sorts
     * earliest first.
     */
    private boolean reverse = false;

    public BookingTimeComparator(boolean reverse) {

        this.reverse = reverse;
        // Injection fills crashData, which the catch block below uses for logging.
        JavaUtils.inject(this);
    }

    @Override
    public int compare(BookingTimesModel bookingTimesModel1, BookingTimesModel bookingTimesModel2) {

        int c;

        try {

            String sBookingTime1 = bookingTimesModel1.getLocalslotstarttime();
            // String.replace removes every occurrence, not just the first, before the text is
            // parsed.
            sBookingTime1 = sBookingTime1.replace("T", "");
            sBookingTime1 = sBookingTime1.replace("L", "");

            String sBookingTime2 = bookingTimesModel2.getLocalslotstarttime();
            sBookingTime2 = sBookingTime2.replace("T", "");
            sBookingTime2 = sBookingTime2.replace("L", "");


            Date bookingDateTime1 = TimeUtils.displayDateFormat7.parse(sBookingTime1);
            Date bookingDateTime2 = TimeUtils.displayDateFormat7.parse(sBookingTime2);

            if(reverse)
                c = bookingDateTime1.compareTo(bookingDateTime2);
            else
                c = bookingDateTime2.compareTo(bookingDateTime1);
        }
        catch(Exception exp) {
            // A null model, a null time string or an unparseable value all end here, and the pair
            // is counted as equal.
            crashData.e(TAG, exp);
            c = 0;
        }


        return c;
    }
}
