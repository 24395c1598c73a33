/*
 * Checks two start-up and background behaviours against the backend the rule provides. The first
 * test reaches the calendar, registers a push token, then starts the timer service the activity
 * asked for and moves the main looper a minute on to see the notifications fetch. The second signs
 * in, plants a stored app version and an old session preference, and relaunches to see the
 * start-up check sign out and empty those preferences.
 */
package com.obtarix.android.manager.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.start.AppDriver;
import com.obtarix.android.manager.testing.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

import toothpick.Toothpick;

/**
 * While the app is in front, its timer empties the device's notification bucket every minute;
 * the update check at start signs out of a version too old to keep its data.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BackgroundJobTest {
    /**
     * Each test gets its own rule instance, and its request log is what the assertions read.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void everyMinuteTheBucketIsFetched() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signInToCalendar(app);
        // Accepts the notifications question the calendar shows on its first launch.
        app.tap("Enable now");
        ((FirebaseMessagingService) ShellJobs.service("com.google.firebase.MESSAGING_EVENT")).onNewToken("token-2");
        // Relaunching runs the launch path again with the new token in place, and the shadow
        // application records each service it starts.
        app.launch(null);

        // the activity started its timer service; Android would now create and run it
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Each getNextStartedService call takes the next recorded intent off the queue, so
        // services other than the timer are passed over.
        while (started != null && !started.getComponent().getClassName().endsWith(".Timer")) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Service> timer = (Class<? extends android.app.Service>) Class.forName(started.getComponent().getClassName());
        // Robolectric only records a startService call, so the service is built, created and given
        // one start command (flags 0, start id 1) by hand.
        Robolectric.buildService(timer, started).create().startCommand(0, 1);

        // 61 seconds of main-looper time is just past one minute, so a one-minute timer comes due
        // at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        app.settle(3000);

        // The full request log is the failure message, to show what was sent instead.
        assertTrue(backend.backend().requests().toString(),
                backend.backend().requests().contains("GET /manager/api/notifications/token-2"));
    }

    @Test
    public void anUpdateFromAnOldVersionSignsOutAndClearsTheOldPrefs() throws Exception {
        AppDriver app = new AppDriver();
        app.launch(null);
        ShellJobs.signIn(app, BackendRule.EMAIL, BackendRule.PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        // The relaunch's update check reads this stored version, and the test expects it to count
        // as too old.
        Toothpick.openScope(Constants.APP_SCOPE).getInstance(JavaPrefs.class).put("appVersion", 265);
        // commit writes synchronously, so the value is stored before the relaunch reads the
        // preferences.
        context.getSharedPreferences("Session_Sets", Context.MODE_PRIVATE).edit().putString("session", "old").commit();

        app.launch(null);

        assertEquals("LoginView", AppDriver.screen());
        assertFalse(Toothpick.openScope(Constants.APP_SCOPE).getInstance(UserDb.class).isSignedIn());
        // Empty means the old session entry and everything else in that file is gone.
        assertTrue(context.getSharedPreferences("Session_Sets", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
