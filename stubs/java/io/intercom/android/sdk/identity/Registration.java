// Stand-in for the Intercom SDK (io.intercom.android.sdk, see Intercom.java): the identity a user
// is registered with.
package io.intercom.android.sdk.identity;

public class Registration {
    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
