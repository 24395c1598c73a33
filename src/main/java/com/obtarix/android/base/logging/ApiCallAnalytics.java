/*
 * Detects bursts of calls. Each call adds a timestamp to an insertion-ordered map. Once the map
 * holds more than the limit, entries older than one minute are pruned. If too many still remain,
 * the callback gets the count and the span in seconds, and the map is cleared so counting
 * restarts.
 */
package com.obtarix.android.base.logging;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

class ApiCallAnalytics {
    private static final String TAG = ApiCallAnalytics.class.getSimpleName();

    @Inject protected CrashData crashData;
    private int maxApiCallsPerMin;
    /**
     * Keys are millisecond timestamps, oldest first, and two calls in the same millisecond share
     * one entry.
     */
    private Map<Long, String> mapApiCalls = new LinkedHashMap<>();
    private ApiCallAnalyticsCb apiCallAnalyticsCb;

    interface ApiCallAnalyticsCb {
        void apiCallOverflow(int size, long time);
    }

    ApiCallAnalytics(int maxApiCallsPerMin, ApiCallAnalyticsCb apiCallAnalyticsCb) {
        this.maxApiCallsPerMin = maxApiCallsPerMin;
        this.apiCallAnalyticsCb = apiCallAnalyticsCb;

        JavaUtils.inject(this);
    }

    void log(String tag, int responseCode, String request) {
        crashData.crumb(tag, String.format("Code: %d, Request: %s", responseCode, request));
        checkIfCrossedThreshold(request);
    }

    void logIntercomCall(String tag, String apiName) {
        crashData.crumb(tag, "apiName: "+apiName);
        checkIfCrossedThreshold("IntercomCall::"+apiName);
    }

    private synchronized void checkIfCrossedThreshold(String request) {
        long timestamp = System.currentTimeMillis();

        mapApiCalls.put(timestamp, request);
        if (mapApiCalls.size() <= maxApiCallsPerMin)
            return;

        // drop calls older than one minute
        long min = 0;
        long diff = timestamp - 60000L;
        for (Iterator<Long> it = mapApiCalls.keySet().iterator(); it.hasNext(); ) {
            min = it.next();
            if(min<diff) {
                it.remove();
            } else {
                break;
            }
        }

        if(mapApiCalls.size() > maxApiCallsPerMin) {
            // With a limit of 40, a 41st call at 30 s whose oldest kept entry is from 5 s reports
            // 41 calls in 25 seconds. The loop breaks on that oldest kept key, so min holds it.
            apiCallAnalyticsCb.apiCallOverflow(mapApiCalls.size(), (timestamp - min)/1000);

            mapApiCalls.clear();
        }
    }
}
