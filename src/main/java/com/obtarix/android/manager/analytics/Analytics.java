/*
 * Sends screen views and UI events to Google Analytics through one Tracker that is built lazily.
 * setDefaultTracker must run first. It stores the debug flag and, outside debug, builds the
 * tracker once. Both send methods return at once in debug mode. When no tracker exists, they log a
 * note through crashData instead of sending.
 */
package com.obtarix.android.manager.analytics;

import android.content.Context;
import android.util.Log;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.database.UserDb;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

public class Analytics {

    private static final String TAG = "Analytics";

    private Tracker mTracker;
    /**
     * Every setDefaultTracker call overwrites this flag. True suppresses all sends, even after an
     * earlier non-debug call has built a tracker.
     */
    private boolean ISDEBUG = false;
    @Inject
    CrashData crashData;
    @Inject
    protected UserDb userDb;
    @Inject
    protected BaseUtils baseUtils;

    public Analytics() {
        JavaUtils.inject(this);
    }

    /*
 *############### GOOGLE  ################
 */

    /*
     * Initializing the Analytics Tracker
     */
    public synchronized void setDefaultTracker(Context context, boolean isDebug, String trackingId) {
        ISDEBUG = isDebug;
        if (ISDEBUG) return;

        // Only the first successful call builds a tracker. A later call with another trackingId
        // keeps the existing tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            if (analytics == null) return;

            mTracker = analytics.newTracker(trackingId);
        }
    }


    /**
     * Set screen name in google analytics.
     *
     * @param screenName Screen name
     */
    public void setAnalyticsScreenName(String screenName) {
        if (ISDEBUG) return;

        if (mTracker != null) {
            Log.i(TAG, "Setting screen name: " + screenName);
            mTracker.setScreenName(screenName);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        } else {
            crashData.i(TAG, "Analytics tracker is null");
        }
    }

    //UI_Action will be default category for all the events
    public void setAnalyticsEvent(String action, String label) {
        setAnalyticsEvent(action, label, true);
    }

    public void setAnalyticsEvent(String action, String label, boolean isFabricEvent) {
        if (ISDEBUG) return;

        if (mTracker != null) {
            Log.i(TAG, "Setting action: " + action);
            // Both overloads send under the fixed category "ui_action". The isFabricEvent flag
            // does not change what is sent.
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("ui_action")
                    .setAction(action)
                    .setLabel(label)
                    .build());
        } else {
            crashData.i(TAG, "Analytics tracker is null");
        }
    }

    private long getUserId() {
        // Returns 0 when no user is logged in, and getEmail likewise returns an empty string.
        return (userDb.getLoggedInUser() == null) ? 0 : userDb.getLoggedInUser().getId();
    }

    private String getEmail() {
        return (userDb.getLoggedInUser() == null) ? "" : userDb.getLoggedInUser().getEmail();
    }
}
