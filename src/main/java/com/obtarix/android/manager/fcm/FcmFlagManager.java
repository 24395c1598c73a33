/*
 * Keeps the FCM registration state in preferences. The current and previous registration ids live
 * in the global preference store, while the launch-dialog, sent-to-server and push-enabled flags
 * live in the store read by get and put. FcmHelper owns one instance and drives it:
 * checkIfFcmRegnCreated fetches a token only when none is stored, and setFcmRegnId rotates ids so
 * the server can be told which id was replaced. Every flag reads as false until it has been
 * written.
 */
package com.obtarix.android.manager.fcm;

import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import javax.inject.Inject;

public class FcmFlagManager {

    private static final String TAG = FcmFlagManager.class.getSimpleName();

    /**
     * is notification dialog shown during app launch
     */
    private static final String SHOWN_NOTIF_DLG_REGISTER_AT_LAUNCH = "shown_notif_register_at_launch";
    private static final String FCM_REGN_ID = "fcm_regn_id";
    private static final String FCM_PREV_REGN_ID = "fcm_prev_regn_id";
    private static final String PUSH_NOTIF_ENABLED = "push_notif_enabled";
    /**
     * whether the fcm regn id is sent to server
     */
    private static final String SENT_REG_ID_TO_SERVER = "sent_regId_to_server";

    @Inject protected JavaPrefs prefs;
    @Inject protected CrashData crashData;

    FcmFlagManager() {
        JavaUtils.inject(this);
    }

    boolean isNotifDlgShownAtLaunch() {
        boolean isShown = prefs.get(SHOWN_NOTIF_DLG_REGISTER_AT_LAUNCH, false);
        crashData.crumb(TAG, "isNotifDlgShownAtLaunch::is already shown: " + isShown);
        return (isShown);
    }

    void notifDlgShownAtLaunch(boolean isShown) {
        crashData.crumb(TAG, "notifDlgShownAtLaunch::setting to " + isShown);
        prefs.put(SHOWN_NOTIF_DLG_REGISTER_AT_LAUNCH, isShown);
    }

    public boolean isFcmIdSentToServer() {
        return (prefs.get(SENT_REG_ID_TO_SERVER, false));
    }

    void fcmIdSentToServer() {
        prefs.put(SENT_REG_ID_TO_SERVER, true);
    }

    public boolean fcmPushEnabled() {
        return (prefs.get(PUSH_NOTIF_ENABLED, false));
    }

    void fcmEnablePush(boolean isEnabled) {
        prefs.put(PUSH_NOTIF_ENABLED, isEnabled);
    }

    /**
     * With checkIfSentToServer true, this returns "" until fcmIdSentToServer has run; with false,
     * it returns whatever is stored, or "" when nothing is.
     */
    public String getFcmRegnId(boolean checkIfSentToServer) {
        if (!checkIfSentToServer || isFcmIdSentToServer()) {
            return prefs.getFromGlobalPrefs(FCM_REGN_ID, "");
        } else {
            return ("");
        }
    }

    void checkIfFcmRegnCreated(boolean isLoggedIn) {
        if (!isLoggedIn) {
            // should show notif dlg on login
            notifDlgShownAtLaunch(false);
        }
        String rId = prefs.getFromGlobalPrefs(FCM_REGN_ID, "");
        // The token is fetched asynchronously, and only when no id is stored. The listener writes
        // it straight to global prefs, so unlike setFcmRegnId it neither records a previous id nor
        // clears the sent flag. A failed task is logged, and a null result or an empty token
        // leaves nothing saved.
        if (JavaUtils.isEmpty(rId)) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(
                            task -> {
                                if (!task.isSuccessful()) {
                                    crashData.e(TAG, "getInstanceId failed", task.getException());
                                    return;
                                }
                                InstanceIdResult result = task.getResult();
                                if (result == null) {
                                    return;
                                }
                                String token = result.getToken();
                                if (JavaUtils.isNotEmpty(token)) {
                                    prefs.saveInGlobalPrefs(FCM_REGN_ID, token);
                                    crashData.crumb(TAG, "checkIfFcmRegnCreated::token saved");
                                }
                            });
        }
    }

    String getFcmPrevRegnId() {
        return (prefs.getFromGlobalPrefs(FCM_PREV_REGN_ID, ""));
    }

    void setFcmRegnId(String newFcmRegnId) {
        String fcmRegnId = getFcmRegnId(false);
        // The comparison ignores letter case, and a null new id always passes it. Example: with
        // "A" stored, a new id "B" saves "A" as previous, clears the sent flag and stores "B";
        // with nothing stored, "B" is only stored.
        if (newFcmRegnId != null && (newFcmRegnId.equalsIgnoreCase(fcmRegnId))) {
            return;   // id's are same
        }
        if (JavaUtils.isNotEmpty(fcmRegnId)) {
            prefs.saveInGlobalPrefs(FCM_PREV_REGN_ID, fcmRegnId);  // consider existing regn id as previous regn id
            prefs.put(SENT_REG_ID_TO_SERVER, false);  // make sure it is unset, so that updated to server
        }
        prefs.saveInGlobalPrefs(FCM_REGN_ID, newFcmRegnId);
    }
}
