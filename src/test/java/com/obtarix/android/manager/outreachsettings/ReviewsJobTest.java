/*
 * Opens reviews from the calendar, features one review and switches its publication off and on,
 * then asks a customer for a review from the customer screen. Each step is checked against the
 * items and request log the backend keeps. The review helper finds a review by id in the backend's
 * reviews list and fails the test if it is absent.
 */
package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The reviews list shows the business's reviews; a review is featured and published. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewsJobTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * Reads the backend's list on every call, so it reflects saves made since the last lookup.
     */
    private JsonObject review(long id) {
        for (JsonObject r : backend.backend().items("reviews")) {
            if (r.get("id").getAsLong() == id) return r;
        }
        // Failing with the id tells a missing review apart from a wrong field on one that exists.
        throw new AssertionError("no review " + id);
    }

    @Test
    public void reviewIsFeaturedAndPublished() throws Exception {
        AppDriver app = OutreachSettingsJobs.onCalendar();
        app.menu("Reviews");
        assertEquals("ReviewsListView", AppDriver.screen());
        // Waits for the review text before the assertion, and on failure the request log shows
        // whether the list was ever fetched.
        String list = AppDriver.waitFor(app, "Great cut");
        assertTrue(list + backend.backend().requests(), list.contains("Great cut"));

        app.tap("Great cut");
        assertEquals("ReviewSettings", AppDriver.screen());
        app.tap("featureReview");
        assertTrue(review(9101).get("featured").getAsBoolean());

        // Published at first: switched off, then on again, the stand-in holds it published.
        app.tap("publishReview");
        app.tap("publishReview");
        assertEquals("Published", review(9101).getAsJsonObject("publicationstatus").get("description").getAsString());
        // The request log must hold a POST to the publication endpoint for organisation 1001 and
        // review 9101.
        assertTrue(backend.backend().requests().toString(), backend.backend().requests().contains("POST /manager/api/organization/1001/feedback/9101/publication"));

        // A review is asked of a customer from the customer's details, which then show when it was sent.
        app.menu("Customers");
        AppDriver.waitFor(app, "Alice Archer");
        app.tap("Alice Archer");
        assertEquals("CustomerDetailsView", AppDriver.screen());
        app.tap("Request a review");
        // The flag becomes true only when customer 9001 carries lastfeedbackrequest, so a stamp on
        // any other customer does not count.
        boolean asked = false;
        for (JsonObject c : backend.backend().items("customers")) {
            asked |= c.get("id").getAsLong() == 9001 && c.has("lastfeedbackrequest");
        }
        assertTrue(backend.backend().requests().toString(), asked);
        // After sending, the screen shows lastSentText, and find returns null for
        // reviewRequestButton because the button is gone.
        assertTrue(app.describe(), app.describe().contains("lastSentText") && app.find("reviewRequestButton") == null);
    }
}
