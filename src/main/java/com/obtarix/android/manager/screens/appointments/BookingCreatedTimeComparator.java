/*
 * Orders BookingTimesModel items by the creation timestamp that a supplied CreationDateGetter
 * returns for each booking id. The default order is newest first, and oldest first when the
 * comparator is built with isReverse true. The constructor stores the getter and the flag, then
 * calls JavaUtils.inject to fill crashData, which compare's catch block logs through.
 */
package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;

import java.util.Comparator;
import java.util.Date;

import javax.inject.Inject;

public class BookingCreatedTimeComparator implements Comparator<BookingTimesModel>
    {
        private static final String TAG = BookingCreatedTimeComparator.class.getSimpleName();
        @Inject protected CrashData crashData;
        private CreationDateGetter creationDateGetter;
        private boolean reverse = false;


        public BookingCreatedTimeComparator(CreationDateGetter creationDateGetter, boolean isReverse)
        {
            this.creationDateGetter = creationDateGetter;
            this.reverse = isReverse;
            JavaUtils.inject(this);
        }


        @Override
        public int compare(BookingTimesModel bm1, BookingTimesModel bm2)
        {
            try {
                // Without a getter every pair counts as equal, so a stable sort leaves the list
                // order unchanged.
                if (creationDateGetter == null) {
                    return 0;
                }

                String bm1CreationDate = creationDateGetter.getCreationDateString(bm1.getBookingid());
                String bm2CreationDate = creationDateGetter.getCreationDateString(bm2.getBookingid());

                // Bookings with no creation date sort after those that have one.
                boolean bm1Empty = JavaUtils.isEmpty(bm1CreationDate);
                boolean bm2Empty = JavaUtils.isEmpty(bm2CreationDate);
                if (bm1Empty || bm2Empty) {
                    // Example: bm1 empty and bm2 dated gives 1, so bm1 moves after bm2; both empty
                    // gives 0.
                    return bm1Empty == bm2Empty ? 0 : (bm1Empty ? 1 : -1);
                }

                // the createdon strings have the T and Z separators inside - remove them before parsing
                bm1CreationDate = bm1CreationDate.replace("T", "").replace("Z", "");
                bm2CreationDate = bm2CreationDate.replace("T", "").replace("Z", "");

                // The parse only works on strings that match displayDateFormat7 once T and Z are
                // removed; anything else throws and ends in the catch below.
                Date bm1CreationDateDate = TimeUtils.displayDateFormat7.parse(bm1CreationDate);
                Date bm2CreationDateDate = TimeUtils.displayDateFormat7.parse(bm2CreationDate);

                if (reverse) {
                    return bm1CreationDateDate.compareTo(bm2CreationDateDate);
                }

                // Comparing bm2 to bm1 makes a later bm1 date negative, so newer bookings come
                // first; the reverse branch above flips this to oldest first.
                return bm2CreationDateDate.compareTo(bm1CreationDateDate);
            }
            catch (Exception e) {
                // Any failure, such as a parse error or a null bm1, is logged and the pair is
                // treated as equal by the return below.
                crashData.e(TAG, e);
            }

            return 0;
        }

        public interface CreationDateGetter {
            String getCreationDateString(long bookingid);
        }
    }
