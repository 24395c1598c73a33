package com.obtarix.android.manager.outreachsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A message sent shows in the message history, and its details open from the list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessageHistoryJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void sentReviewRequestIsListedAndItsDetailsOpen() throws Exception {
        AppDriver app = OutreachSettingsJobs.onSettings();
        assertFalse(OutreachSettingsJobs.requestManager().sendReviewRequest(9002).blockingGet().isError());

        app.tap("layoutComms");
        app.tap("commsMessageHistory");
        String list = AppDriver.waitFor(app, "appointmentType");
        // the row names the mode as the app maps it, not "null"
        assertTrue(list, list.contains("appointmentType \"Email · reviewrequest\""));

        // A row is tapped where its text is; the row, not the text view, takes the click.
        app.tap(app.text("appointmentType"));
        assertEquals("MessageDetailsView", AppDriver.screen());
        assertTrue(app.describe(), app.describe().contains("sentTimeStamp"));
        assertTrue(app.describe(), app.describe().contains("communicationModeLabel \"Email\"")
                && app.describe().contains("communicationMode \"ben@example.org\""));
    }
}
