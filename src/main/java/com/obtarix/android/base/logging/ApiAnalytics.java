/*
 * Tracks call rates for two separate streams, API requests and Intercom calls, each through its
 * own ApiCallAnalytics with a limit of 40. The log methods forward to the matching counter, whose
 * overflow callback reports a stream-specific exception through crashData.
 */
package com.obtarix.android.base.logging;

import com.obtarix.android.base.utils.CrashData;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ApiAnalytics {
    private static final String TAG = ApiAnalytics.class.getSimpleName();

    @Inject protected CrashData crashData;
    
    /**
     * The callback reads crashData only when it fires, so it sees the injected value even though
     * this initializer runs before injection.
     */
    private ApiCallAnalytics apiCallAnalytics = new ApiCallAnalytics(40, (callSize, time) -> crashData.e(TAG, new ApiCallOverflowException(callSize + " API calls made in "+time+" seconds")));
    private ApiCallAnalytics intercomCallAnalytics = new ApiCallAnalytics(40, (callSize, time) -> crashData.e(TAG, new IntercomCallOverflowException(callSize + " Intercom calls made in "+time+" seconds"))); 

    ApiAnalytics() {
    }

    public void log(String tag, int code, String request) {
        apiCallAnalytics.log(tag, code, request);
    }

    public void logIntercomCall(String tag, String apiName) {
        intercomCallAnalytics.logIntercomCall(tag, apiName);
    }

    public static class ApiCallOverflowException extends Exception {
        ApiCallOverflowException(String msg) {
            super(msg);
        }
    }

    public static class IntercomCallOverflowException extends Exception {
        IntercomCallOverflowException(String msg) {
            super(msg);
        }
    }
}
