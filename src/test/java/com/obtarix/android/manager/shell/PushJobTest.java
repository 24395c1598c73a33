/*
 * Exercises the app's messaging service the way Firebase would call it, without a real push.
 * ShellJobs.service finds the service declared for the MESSAGING_EVENT action and creates it
 * through Robolectric. The tests then call onMessageReceived or onNewToken on it directly and read
 * the shadow NotificationManager or the backend rule's request log. Notification taps are replayed
 * by launching with the intent saved in each notification's PendingIntent.
 */
package com.obtarix.android.manager.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/**
 * Push: a new token is sent to the backend, a booking push shows a notification, and
 * tapping it opens the inbox.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushJobTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void bookingPushShowsANotificationThatOpensTheInbox() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signInToCalendar(app);

        // The service is only created, not started, so its callbacks run on the test's thread when
        // they are called.
        FirebaseMessagingService messaging = (FirebaseMessagingService) ShellJobs.service("com.google.firebase.MESSAGING_EVENT");
        messaging.onMessageReceived(bookingPush("Alice Archer booked a Haircut"));

        Context context = RuntimeEnvironment.getApplication();
        // The shadow manager lists every notification posted so far.
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Alice Archer booked a Haircut", shadowOf(shown.get(0)).getContentText().toString());

        // The PendingIntent's saved intent is what a tap would send, and launch copies its data
        // and extras onto the launcher intent.
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        app.launch(tapped);
        assertEquals("InboxView", AppDriver.screen());
    }

    @Test
    public void aNewTokenIsStoredAndSentToTheBackend() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signInToCalendar(app);
        // Accepts the calendar's notifications question before the token arrives.
        app.tap("Enable now");

        FirebaseMessagingService messaging = (FirebaseMessagingService) ShellJobs.service("com.google.firebase.MESSAGING_EVENT");
        messaging.onNewToken("token-1");
        // The relaunch gives the app's launch path a chance to send the new token, and the
        // assertion expects a PUT carrying it.
        app.launch(null);

        assertTrue(backend.backend().requests().toString(),
                backend.backend().requests().contains("PUT /manager/api/notifications/token-1"));
    }

    /** A second booking push leaves the first notification's tap working. */
    @Test
    public void anEarlierBookingNotificationStillOpensAfterALaterOne() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signInToCalendar(app);

        FirebaseMessagingService messaging = (FirebaseMessagingService) ShellJobs.service("com.google.firebase.MESSAGING_EVENT");
        messaging.onMessageReceived(bookingPush("Alice Archer booked a Haircut"));
        messaging.onMessageReceived(bookingPush("Bob Baker booked a Haircut"));

        Context context = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Two pushes give two notifications, so the second did not replace the first.
        assertEquals(2, shown.size());
        for (Notification n : shown) {
            // A cancelled PendingIntent would no longer open anything when tapped, and the content
            // text names which one it was.
            assertFalse(shadowOf(n).getContentText().toString(), shadowOf(n.contentIntent).isCanceled());
        }
    }

    private static RemoteMessage bookingPush(String body) {
        // A data-only message, whose body becomes the notification text and whose type marks it as
        // a booking.
        return new RemoteMessage.Builder("app").addData("body", body).addData("type", "booking").build();
    }
}
