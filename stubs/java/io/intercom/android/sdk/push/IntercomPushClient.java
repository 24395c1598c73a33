// Stand-in for the Intercom SDK (io.intercom.android.sdk, see Intercom.java): tells Intercom's push
// messages from the app's own ones (Intercom marks its pushes with receiver=intercom_sdk).
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public class IntercomPushClient {
    private String token;

    public void sendTokenToIntercom(Application application, String token) {
        this.token = token;
    }

    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    /** There is no chat to show the message in. */
    public void handlePush(Application application, Map<String, String> message) {
    }
}
