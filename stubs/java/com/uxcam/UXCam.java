// Stand-in for the UXCam SDK (com.uxcam, not served by Maven Central): screen recording analytics.
// Nothing is recorded or sent, so verification never succeeds and there are no recording links.
package com.uxcam;

public final class UXCam {
    private static String appKey;

    private UXCam() {
    }

    public static void startWithKey(String key) {
        appKey = key;
    }

    /** The recording service can't be reached, so the listener is told verification failed. */
    public static void addVerificationListener(OnVerificationListener listener) {
        listener.onVerificationFailed(appKey == null ? "UXCam was not started" : "No recording service here");
    }

    public static String urlForCurrentSession() {
        return "";
    }

    public static String urlForCurrentUser() {
        return "";
    }
}
