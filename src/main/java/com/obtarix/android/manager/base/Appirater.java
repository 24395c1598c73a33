/*
 * Decides when to show a rating prompt and keeps all its counters in the private "appirater"
 * SharedPreferences file. Each call to appLaunched counts one launch. significantEvent is static,
 * so it needs no injected instance, and it counts events in the same file. When launches, events
 * and days since the first launch all reach their thresholds, appLaunched sets the never-again
 * flag and shows the dialog through the injected ManagerDialogs.
 */
package com.obtarix.android.manager.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.util.AppUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Asks for a store rating once the app has been used enough: after LAUNCHES_UNTIL_PROMPT launches,
 * DAYS_UNTIL_PROMPT days since the first launch and EVENTS_UNTIL_PROMPT significant events (e.g.
 * appointments booked). A user who likes the app goes to the store, any other answer opens the
 * feedback form; either way it asks only once.
 */
@Singleton
public class Appirater {
    private static final String PREFS = "appirater";
    private static final String PREF_LAUNCH_COUNT = "launch_count";
    private static final String PREF_EVENT_COUNT = "event_count";
    private static final String PREF_DATE_FIRST_LAUNCHED = "date_firstlaunch";
    private static final String PREF_DONT_SHOW = "dontshowagain";

    private static final int LAUNCHES_UNTIL_PROMPT = 10;
    private static final int DAYS_UNTIL_PROMPT = 7;
    private static final int EVENTS_UNTIL_PROMPT = 3;
    private static final String FEEDBACK_ADDRESS = "feedback@vendor.example";

    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected AppUtils appUtils;

    public void appLaunched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Once set, the flag stops all counting as well as prompting.
        if (prefs.getBoolean(PREF_DONT_SHOW, false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // The current launch counts, so the tenth call can already qualify.
        long launchCount = prefs.getLong(PREF_LAUNCH_COUNT, 0) + 1;
        editor.putLong(PREF_LAUNCH_COUNT, launchCount);

        long firstLaunch = prefs.getLong(PREF_DATE_FIRST_LAUNCHED, 0);
        // Zero means nothing has been stored yet, so the first call records its own time.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong(PREF_DATE_FIRST_LAUNCHED, firstLaunch);
        }
        editor.apply();

        long events = prefs.getLong(PREF_EVENT_COUNT, 0);
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && events >= EVENTS_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            // The flag is stored before the dialog appears, so closing the dialog without
            // answering still ends the prompts.
            prefs.edit().putBoolean(PREF_DONT_SHOW, true).apply();
            showRateDialog(context);
        }
    }

    public static void significantEvent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putLong(PREF_EVENT_COUNT, prefs.getLong(PREF_EVENT_COUNT, 0) + 1).apply();
    }

    private void showRateDialog(Context context) {
        managerDialogs.showLikeItOrNot(() -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.mgr_play_store_url)));
                // Lets the start succeed when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no store app: nothing to rate with
            }
        }, (subject, message) -> {
            // An empty subject and message send nothing.
            if (JavaUtils.isNotEmpty(subject) || JavaUtils.isNotEmpty(message)) {
                appUtils.startEmailActivity(FEEDBACK_ADDRESS, subject, message);
            }
        });
    }
}
