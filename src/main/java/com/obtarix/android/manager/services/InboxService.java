/*
 * Fetches the booking inbox from the backend and throttles repeat calls. It caches the last
 * non-error response, broadcasts it to java.util.Observable observers, saves the new-bookings
 * count to prefs and writes the bookings to the database. getInboxBookingsFromBackend checks
 * recentlyCalled, records the call time and fetches the whole inbox in one request. It then hands
 * the result to saveInboxBookingsToDb before switching to the UI scheduler. onAppLaunch must run
 * before the first fetch, because lastTimeApiCalled is null until then and is read on every call.
 */
package com.obtarix.android.manager.services;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.bookings.InboxReturnModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.availabilities.AvailabilitiesDb;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.LocalDateTime;
import org.joda.time.Seconds;

@Singleton
public class InboxService extends Observable {

    private static final String TAG = InboxService.class.getSimpleName();
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected AppHelper appHelper;
    @Inject
    protected CrashData crashData;
    @Inject
    protected AvailabilitiesDb availabilitiesDb;
    @Inject
    protected BookingService bookingService;
    @Inject
    protected JavaPrefs prefs;

    /**
     * A call 7 s after the last one gets the cached model. A call 10 s after goes out, since the
     * check is strictly less than.
     */
    private static final long WAIT_FOR_NEXT_CALL_SEC = 10;   //give some time between consecutive API calls
    /**
     * Set when the request starts, not when it answers, so a failed request still starts the wait.
     */
    private LocalDateTime lastTimeApiCalled;

    private InboxReturnModel inboxReturnModel;

    public void onAppLaunch() {
        // Backdating by a day means the first non-forced call after launch is never throttled.
        lastTimeApiCalled = LocalDateTime.now().minusDays(1); //set it long back
    }

    private void setInboxReturnModel(InboxReturnModel inboxReturnModel) {
        this.inboxReturnModel = inboxReturnModel;
        // setChanged must come before notifyObservers, otherwise java.util.Observable ignores the
        // notification.
        this.setChanged();
    }

    public final static String INBOX_COUNT = "inbox_count";

    public void updateInboxCount(int newInboxCount) {

        prefs.put(INBOX_COUNT, newInboxCount);
    }

    public InboxReturnModel getInboxReturnModel() {
        return inboxReturnModel;
    }

    public Single<InboxReturnModel> getInboxBookingsFromBackend(boolean forceUpdate) {
        crashData.crumb(TAG, "getInboxBookingsFromBackend::");

        // Within the wait window, the cached model is returned without a request, or an empty one
        // if nothing has loaded yet.
        if(recentlyCalled(forceUpdate)) {
            if(inboxReturnModel!=null) {
                return Single.just(inboxReturnModel);
            } else {
                return Single.just(new InboxReturnModel());
            }
        }

        crashData.crumb(TAG, String.format("Inbox API called at %s last time and time now %s. Will call again now! - Forced: %b",
                lastTimeApiCalled.toString(), LocalDateTime.now().toString(), forceUpdate));

        lastTimeApiCalled = LocalDateTime.now();

        // Page 1 with size 9999 asks for the whole inbox in a single request.
        return requestManager.getInboxBookings(1, 9999, "full")
                .subscribeOn(Schedulers.io())
                .flatMap((Function<InboxReturnModel, SingleSource<? extends InboxReturnModel>>) inboxReturnModel ->
                    saveInboxBookingsToDb(inboxReturnModel))
                .observeOn(JavaUtils.getUiScheduler())
                .flatMap((Function<InboxReturnModel, SingleSource<InboxReturnModel>>) inboxReturnModel -> Single.just(inboxReturnModel));
    }

    private boolean recentlyCalled(boolean forceUpdate) {
        LocalDateTime now = LocalDateTime.now();

        if(forceUpdate) {
            return false;
        }

        if(Seconds.secondsBetween(lastTimeApiCalled, now).getSeconds() < WAIT_FOR_NEXT_CALL_SEC) {
            crashData.crumb(TAG, String.format("Inbox API called at %s last time and time now %s. Won't call this time!", lastTimeApiCalled.toString(), now.toString()));
            return true;
        }

        return false;
    }

    private Single<InboxReturnModel> saveInboxBookingsToDb(InboxReturnModel inboxReturnModel) {
        crashData.crumb(TAG, "saveInboxBookingsToDb::inboxReturnModel: " + inboxReturnModel);
        // Only a non-error response replaces the cache, notifies observers and
        // updates the count. An empty inbox replaces the previous values too.
        if(!inboxReturnModel.isError()) {
            setInboxReturnModel(inboxReturnModel);
            // Observers run synchronously here, before the switch to the UI scheduler.
            notifyObservers(inboxReturnModel);

            updateInboxCount(inboxReturnModel.getNewbookingscount());

            if(!JavaUtils.isEmpty(inboxReturnModel.getBookings())) {
                // The model is emitted only after the bookings write completes.
                return bookingService.updateBookingsToDb(inboxReturnModel.getBookings()).map(bookingModels -> inboxReturnModel);
            }
        }
        return Single.just(inboxReturnModel);
    }
}
