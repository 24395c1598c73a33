// Stand-in for the Intercom SDK (io.intercom.android.sdk; intercom-sdk-base 9.x/10.x need flexbox,
// compose and newer AndroidX that Maven Central or API-29 aapt can't provide): the support-chat
// client. It keeps the registered user and attributes; there is no chat service, so push messages
// and the composer open nothing.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private Registration registration;
    private UserAttributes userAttributes;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    public static Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize must be called before Intercom.client()");
        }
        return client;
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public void updateUser(UserAttributes userAttributes) {
        this.userAttributes = userAttributes;
    }

    public void logout() {
        registration = null;
        userAttributes = null;
    }

    public void handlePushMessage() {
    }

    public void displayMessageComposer() {
    }
}
