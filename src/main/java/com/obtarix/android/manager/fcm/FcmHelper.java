/*
 * Turns incoming push data into Android notifications and registers this device's FCM id with the
 * server. displayNotification posts each message on one channel, with a tap intent carrying its
 * type, and checkIntentForNotifications later maps that type to the screen to open.
 * putNotification builds a NotificationRequestModel from the ids and push flag held by its
 * FcmFlagManager and marks the id as sent on a successful reply; putNotificationOnLaunch wraps
 * this in the launch-time dialog. The constructor reads the injected context, so injection must
 * finish before CHANNEL_ID is set.
 */
package com.obtarix.android.manager.fcm;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.Exceptions;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.flow.CalendarActivity;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.misc.NotificationRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.calendar.CalendarView;
import com.obtarix.android.manager.screens.misc.InboxView;
import com.obtarix.android.manager.screens.reviews.ReviewsListView;
import com.obtarix.android.manager.screens.settings.waitlist.ManageWaitListView;
import com.obtarix.android.manager.views.settings.SettingsView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ThreadLocalRandom;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shows FCM push notifications and registers the FCM id with the server.
 */
@Singleton
public class FcmHelper {
    private static final String TAG = FcmHelper.class.getSimpleName();

    /**
     * displayNotification posts on this id; on Android 8.0 and later the platform does not show
     * notifications on a channel that was never created, so createChannels must register it first.
     */
    private String CHANNEL_ID;
    private static final String CHANNEL_NAME = "Obtarix Manager Notifications";

    /**
     * Matched against the "type" extra in checkIntentForNotifications, ignoring case.
     */
    private static final String FCM_MSG_TYPE_INBOX = "booking";
    private static final String FCM_MSG_TYPE_REVIEW = "review";
    private static final String FCM_MSG_TYPE_WAITLIST = "waitlist";

    static final String FCM_MSG_KEY_BODY = "body";
    static final String FCM_MSG_KEY_TYPE = "type";
    static final String FCM_MSG_KEY_BADGE = "badge";

    @Inject protected Context context;
    @Inject protected CrashData crashData;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected RequestManager requestManager;
    @Inject protected ActivityHelper activityHelper;

    private FcmFlagManager fcmFlagManager;
    private Disposable disposable;

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Feeds setNumber; this singleton only increments it and never resets it.
     */
    private int numMessages = 0;

    public FcmHelper() {
        JavaUtils.inject(this);

        // Relies on the inject call above having already set context.
        CHANNEL_ID = context.getString(R.string.fcm_notification_id);

        fcmFlagManager = new FcmFlagManager();
    }

    /**
     * NotificationChannel exists only from API 26. Private lock-screen visibility hides the
     * notification's content while the device is locked.
     */
    public void createChannels() {
        crashData.crumb(TAG, "createChannels::");
        // create android channel
        NotificationChannel notificationChannel = new NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
        );
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getManager().createNotificationChannel(notificationChannel);
    }

    public Class<? extends BaseController> checkIntentForNotifications(Bundle extras) {
        crashData.crumb(TAG, "checkIntentForNotifications::bundle: " + extras);

        // Example: a launch with no extras opens CalendarView. A "type" of "Review" opens
        // ReviewsListView because matching ignores case, and any unknown type falls back to
        // CalendarView.
        if (extras == null) {
            return (CalendarView.class);
        }

        String  msgType = extras.getString("type");
        crashData.crumb(TAG, "checkIntentForNotifications::type: " + msgType);

        // When there is no type, only the boolean "deepLink" extra can choose a screen.
        if (JavaUtils.isEmpty(msgType)) {
            return checkForDeepLinks(extras);
        } else if (msgType.equalsIgnoreCase(FCM_MSG_TYPE_INBOX)) {
            return (InboxView.class);
        } else if (msgType.equalsIgnoreCase(FCM_MSG_TYPE_REVIEW)) {
            return (ReviewsListView.class);
        }
        else if (msgType.equalsIgnoreCase(FCM_MSG_TYPE_WAITLIST)) {
            return (ManageWaitListView.class);
        } else {
            return (CalendarView.class);
        }
    }

    public Class<? extends BaseController> checkForDeepLinks(Bundle extras) {
        crashData.crumb(TAG, "checkForDeepLinks");

        // getBoolean returns false for an absent key, so a missing flag leads to CalendarView;
        // extras must be non-null here.
        boolean isDeepLinkToSettings = extras.getBoolean("deepLink");
        if (isDeepLinkToSettings) {
            return (SettingsView.class);
        }
        else {
            return (CalendarView.class);
        }
    }

    public void putNotificationOnLaunch() {
        crashData.crumb(TAG, "putNotificationOnLaunch::");

        // The dialog comes first: until its flag is set, the user is asked and the answer returns
        // through the method reference. After that, the request runs only while the id is not yet
        // marked sent, and nothing happens otherwise.
        if (!fcmFlagManager.isNotifDlgShownAtLaunch()) {
            managerDialogs.chooseNotificationsMsg(this::putNotificationOnLaunch);
        } else if (!fcmFlagManager.isFcmIdSentToServer()) {
            // Null makes putNotification fall back to the stored push-enabled flag.
            putNotificationOnLaunch(null);
        }
    }

    public void notifDlgShownAtLaunch(boolean isShown) {
        fcmFlagManager.notifDlgShownAtLaunch(isShown);
    }

    private void putNotificationOnLaunch(Boolean enablePush) {
        crashData.crumb(TAG, "putNotification::");
        // The dialog flag is set only when the server accepted the change. A missing id or a
        // rejected request leaves it false, so the next putNotificationOnLaunch call asks again.
        disposable = JavaUtils.initDisposable(disposable,
                putNotification(enablePush, true)
                        .subscribe(
                                (wasChanged) -> {
                                    if (wasChanged) {
                                        notifDlgShownAtLaunch(true);
                                    }
                                },
                                OnErrorConsumer::showError
                        )
        );
    }

    // usage of rxjava single instead of regular observable
    public Single<Boolean> putNotification(Boolean enablePush, boolean displayErrorDialog) {
        crashData.crumb(TAG, "putNotification::enablePushObj: " + enablePush);
        // The unchecked read is needed because this request is what marks the id as sent.
        String regnId = fcmFlagManager.getFcmRegnId(false);
        // Without a stored id, no request is made and the Single emits false at once.
        if (JavaUtils.isEmpty(regnId)) {
            return Single.just(false);
        }

        // Example: with enablePush null and a stored flag of true, enablepush is sent as true. A
        // stored previous id "A" goes in previousreferenceid, and the current id is passed beside
        // the model.
        boolean enablePushFinal = enablePush != null ? enablePush : fcmFlagManager.fcmPushEnabled();
        NotificationRequestModel notificationItem = new NotificationRequestModel();
        notificationItem.setType("fcm");
        notificationItem.setEnablepush(enablePushFinal);
        String previousReferenceId = fcmFlagManager.getFcmPrevRegnId();
        if (JavaUtils.isNotEmpty(previousReferenceId)) {
            notificationItem.setPreviousreferenceid(previousReferenceId);
        }

        return requestManager.putNotification(notificationItem, regnId).subscribeOn(Schedulers.io())
                .flatMap(bucketReadModel -> {
                    // A false result from checkAndShowError counts as success, and only then are
                    // the sent flag and the push choice stored. After a failure both stay as they
                    // were, so putNotificationOnLaunch retries later.
                    boolean wasChanged = !(new OnErrorConsumer(displayErrorDialog).checkAndShowError(bucketReadModel));
                    if (wasChanged) {
                        fcmFlagManager.fcmIdSentToServer();
                        fcmFlagManager.fcmEnablePush(enablePushFinal);
                    }
                    return Single.just(wasChanged);
                });
    }

    /**
     * The id must be the one given to notify; displayNotification draws a random id and does not
     * return it.
     */
    public void clearNotification(int id) {
        crashData.crumb(TAG, "clearNotification::notificationId: " + id);

        // android api documentation: If you want to cancel only notifications that were posted with a particular tag,
        // use {@link #cancel(String, int)}.
        getManager().cancel(id);
    }

    public void clearAllNotification() {
        crashData.crumb(TAG, "clearAllNotification::");

        getManager().cancelAll();
    }

    public FcmFlagManager fcmFlagManager() {
        return (fcmFlagManager);
    }

    /**
     * The second argument receives the message type from FcmBroadcastReceiver and becomes the tap
     * intent's "type" extra.
     */
    void displayNotification(@NonNull String message, String bookingId, String locations) {
        crashData.crumb(TAG, "displayNotification::body: " + message + " type: " + bookingId);

        String sep = System.getProperty("line.separator");
        // The first line becomes the content text and ticker. When the body spans lines, the
        // expanded text formats R.string.new_online_booking with everything from the first
        // separator on, separator included; for example, "A" + sep + "B" shows "A" collapsed and
        // formats the string with sep + "B".
        String[] messageLines = message.split(sep);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(R.string.obtarix))
                .setAutoCancel(true)
                .setContentText(messageLines[0])
                .setTicker(messageLines[0])
                .setSmallIcon(R.drawable.icon_notification)
                .setChannelId(CHANNEL_ID)
                .setNumber(++numMessages);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        int index = message.indexOf(sep);
        if (message.contains(sep)) {
            bigText.bigText(context.getString(R.string.new_online_booking, message.substring(index)));
        } else {
            bigText.bigText(message);
        }
        mBuilder.setStyle(bigText);

        // The id is drawn from 10 to 999, so two notifications that draw the same id replace one
        // another.
        int mNotificationId = ThreadLocalRandom.current().nextInt(10, 1000);
        Intent resultIntent = new Intent(context, CalendarActivity.class);
        resultIntent.putExtra("type", bookingId);
        // Each notification uses its own id as the request code, so every tap carries its own
        // type.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, mNotificationId, resultIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        // Gets an instance of the NotificationManager service
        getManager().notify(mNotificationId, mBuilder.build());
    }

    /**
     * Lets callers outside the package reach FcmFlagManager's package-private method.
     */
    public void checkIfFcmRegnCreated(boolean isLoggedIn) {
        fcmFlagManager.checkIfFcmRegnCreated(isLoggedIn);
    }

    private boolean checkPlayServices() {
        crashData.crumb(TAG, "checkPlayServices::");
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        if (googleAPI.isUserResolvableError(result)) {
            activityHelper.runOnUiThread(() -> {
                Dialog dlg = googleAPI.getErrorDialog(
                        activityHelper.getActivity(),
                        result,
                        PLAY_SERVICES_RESOLUTION_REQUEST);
                dlg.show();
            });
        } else {
            crashData.e(TAG, new Exceptions.ObtarixException("This device is not supported."));
            activityHelper.getActivity().finish();
        }
        return false;
    }

    /**
     * Looks up the system NotificationManager on each call instead of caching it.
     */
    private NotificationManager getManager() {
        return ((NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE));
    }
}
