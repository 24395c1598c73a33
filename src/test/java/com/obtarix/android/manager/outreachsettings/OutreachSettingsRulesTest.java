/*
 * Checks two model rules directly, without driving any screen. One is ReviewsModel's published
 * count and average rating. The other is ManageWaitListHelper's filtering, ordering and row types
 * for the waitlist list. The helpers build minimal ReviewModel and WaitListBooking objects. They
 * vary only the fields these rules read and keep the rest fixed.
 */
package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;

import com.obtarix.android.manager.models.reviews.ReviewModel;
import com.obtarix.android.manager.models.reviews.ReviewsModel;
import com.obtarix.android.manager.models.waitlist.Location;
import com.obtarix.android.manager.models.waitlist.Resource;
import com.obtarix.android.manager.models.waitlist.Service;
import com.obtarix.android.manager.models.waitlist.WaitListBooking;
import com.obtarix.android.manager.models.waitlist.WaitLists;
import com.obtarix.android.manager.screens.settings.waitlist.ItemType;
import com.obtarix.android.manager.screens.settings.waitlist.ManageWaitListCardVO;
import com.obtarix.android.manager.screens.settings.waitlist.ManageWaitListHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the reviews and waitlist jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class OutreachSettingsRulesTest {

    /**
     * Builds a review with just a rating and a publication status id, the two values the count and
     * average depend on.
     */
    private static ReviewModel review(int rating, int statusId) {
        ReviewModel r = new ReviewModel();
        r.setRating(rating);
        ReviewModel.PublicationStatus s = new ReviewModel.PublicationStatus();
        s.setId(statusId);
        r.setPublicationstatus(s);
        return r;
    }

    @Test
    public void averageRatingCountsPublishedReviewsOnly() {
        ReviewsModel reviews = new ReviewsModel();
        // Status ids 1-3 are published, 4-6 are not: the 1-star unpublished review is left out.
        reviews.setReviews(new ArrayList<>(Arrays.asList(review(4, 3), review(5, 2), review(1, 6))));
        assertEquals(2, reviews.getPublishedReviewsCount());
        // Published reviews only: (4 + 5) / 2 = 4.5, whereas counting the 1-star review as well
        // would give 10 / 3, about 3.33.
        assertEquals(4.5f, reviews.getReviewsAverageRating(), 0.001f);
    }

    /**
     * All ids, the location, service and resource are fixed. Only the id, the start stamp (used
     * for all four time fields) and the status vary, and the reference is R followed by the id.
     */
    private static WaitListBooking booking(long id, String start, String status) {
        return new WaitListBooking(id, 6001, 8001, 5001, new Location(6001, "Main", "M"),
                new Service(8001, "Haircut", 1, "30.00", "PT30M"), new Resource(5001, "Sam", 1, ""),
                start, start, start, start, "A", "B", "a@example.org", "555", status, false, false, "R" + id);
    }

    @Test
    public void activeListDropsCancelledAndExpiredAndSplitsDays() {
        WaitLists waitLists = new WaitLists();
        waitLists.setWaitlists(Arrays.asList(
                booking(3, "20240106T100000L", "NEW"),
                booking(1, "20240105T110000L", "NOTIFIED"),
                booking(2, "20240105T090000L", "CANCELLED"),
                booking(4, "20240105T100000L", "EXPIRED"),
                booking(5, "20240105T080000L", "NEW")));

        // The active filter keeps bookings 5, 1 and 3; 2 is CANCELLED and 4 is EXPIRED.
        List<ManageWaitListCardVO> rows = ManageWaitListHelper.INSTANCE.getWaitLists("active", waitLists, null);

        // Soonest first: 5 and 1 share a day (separator), 3 is the next day (space).
        assertEquals(Arrays.asList(ItemType.WAITLIST_ITEM, ItemType.SEPARATOR, ItemType.WAITLIST_ITEM,
                ItemType.SPACE, ItemType.WAITLIST_ITEM), types(rows));
        // Sorted by start: booking 5 at 08:00 on the 5th comes before 1 at 11:00 the same day, and
        // 3 on the 6th is last.
        assertEquals(5L, ((WaitListBooking) rows.get(0).getData()).getId());
        assertEquals(3L, ((WaitListBooking) rows.get(4).getData()).getId());
        // With no status dropped, the five bookings with a separator or space between each pair
        // give 5 + 4 = 9 rows.
        assertEquals(9, ManageWaitListHelper.INSTANCE.getWaitLists("all", waitLists, null).size());
    }

    /**
     * Reduces the rows to their types, so that the order of items, separators and spaces is
     * compared in one assertion.
     */
    private static List<ItemType> types(List<ManageWaitListCardVO> rows) {
        List<ItemType> out = new ArrayList<>();
        for (ManageWaitListCardVO row : rows) out.add(row.getType());
        return out;
    }
}
