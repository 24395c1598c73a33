// Stand-in for the UXCam SDK (com.uxcam, not served by Maven Central): told whether the session
// recording was verified by UXCam's service.
package com.uxcam;

public interface OnVerificationListener {
    void onVerificationSuccess();

    void onVerificationFailed(String reason);
}
