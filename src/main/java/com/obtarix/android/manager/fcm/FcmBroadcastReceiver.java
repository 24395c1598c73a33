/*
 * Receives Firebase Cloud Messaging callbacks and routes them. A new token goes to the Intercom
 * push client and to FcmFlagManager. Each incoming data message is logged and dropped if its data
 * map is empty; it is handed to Intercom when the Intercom client recognises it, and otherwise
 * FcmHelper turns it into a local notification.
 */
package com.obtarix.android.manager.fcm;

import android.content.Context;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.base.ManagerApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import javax.inject.Inject;

public class FcmBroadcastReceiver extends FirebaseMessagingService {
    private static final String TAG = FcmBroadcastReceiver.class.getSimpleName();

    @Inject protected Context context;
    @Inject protected JavaPrefs prefs;
    @Inject protected CrashData crashData;
    @Inject protected FcmHelper fcmHelper;

    private final IntercomPushClient intercomPushClient = new IntercomPushClient();


    /**
     * The platform creates the service through this no-argument constructor, so the injected
     * fields must be filled here, before any callback runs.
     */
    public FcmBroadcastReceiver() {
        JavaUtils.inject(this);
    }

    @Override
    public void onNewToken(String newToken) {
        crashData.crumb(TAG, "onNewToken::newToken received");
        intercomPushClient.sendTokenToIntercom(getApplication(), newToken);
        // Storing through setFcmRegnId keeps the old token as the previous id and clears the sent
        // flag, so the next putNotification call registers the new id with the server.
        fcmHelper.fcmFlagManager().setFcmRegnId(newToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        crashData.crumb(TAG, "onMessageReceived::data: " + data);
        onHandleIntent(data);
    }

    private void onHandleIntent(Map<String, String> data) {
        crashData.crumb(TAG, "::data: " + data);
        if (!data.isEmpty()) {
            if (intercomPushClient.isIntercomPush(data)) {
                intercomPushClient.handlePush(ManagerApplication.getInstance(), data);
            } else {
                processMsg(data);
            }
        }
    }

    private void processMsg(Map<String, String> data) {
        crashData.crumb(TAG, "processMsg::data: " + data);
        String body = data.get(FcmHelper.FCM_MSG_KEY_BODY);
        String type = data.get(FcmHelper.FCM_MSG_KEY_TYPE);
        String location = data.get(FcmHelper.FCM_MSG_KEY_BADGE);
        // A body that is empty, or is the literal text "null" in any letter case, shows nothing;
        // the badge value is passed as the third argument of displayNotification.
        if (JavaUtils.isNotEmpty(body) && !body.equalsIgnoreCase("null")) {
            fcmHelper.displayNotification(body, type, location);
        }
    }
}
