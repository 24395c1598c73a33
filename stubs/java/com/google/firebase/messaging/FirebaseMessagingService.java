// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging; the served SDK is built on
// Firebase Instance ID's internals, see com/google/firebase/iid): the service the app extends to
// receive push messages and new tokens. Nothing delivers pushes here; a caller (a test) hands
// messages to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
