// Stand-in for Google Analytics (com.google.android.gms.analytics; play-services-analytics-impl, which holds these classes, is not served by Maven Central):
// a tracker for one tracking id; hits are dropped.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** There is no analytics service here: the hit is dropped. */
    public void send(Map<String, String> hit) {
    }
}
