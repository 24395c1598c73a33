/*
 * Loads a booking by id and builds one AppointmentDetailsViewLogic page per booking to show. The
 * original booking comes first; for multi-service bookings, when the user may see other staff's
 * appointments, the viewable and non-cancelled sibling bookings follow. The constructor starts the
 * chain: the original booking is fetched on the io scheduler, which sets bookingDetails and the
 * first page. Sibling fetches are zipped and append their pages. On the UI scheduler, an error is
 * shown, or else navigation to ShowAppointmentView happens with this object as its logic.
 * bookingDetails is set only after a successful load, so getOriginalBooking and checkForNoShows
 * depend on it. checkForNoShows separately fills the no-show count in the shared
 * ShowAppointmentViewModel.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

import android.util.Log;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel;
import com.obtarix.android.manager.models.bookings.MultiSvcSiblingBooking;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.CustomerService;
import com.obtarix.android.manager.views.appointments.showappointment.ShowAppointmentView;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class ShowAppointmentViewLogic extends BaseViewLogic {

    private static final String TAG = ShowAppointmentViewLogic.class.getSimpleName();
    @Inject protected UserDb userDb;
    @Inject protected BookingService bookingService;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected CustomerService customerService;

    private BookingDetails bookingDetails;

    // Has the original details, plus other booking details if there are sibling bookings.
    private ArrayList<AppointmentDetailsViewLogic> apptLogicPages = new ArrayList<>();
    /**
     * Bound by the view to show the customer's no-show banner; its count is set by
     * checkForNoShows.
     */
    private ShowAppointmentViewModel showAppointmentViewModel = new ShowAppointmentViewModel();

    // ---------------------------------------- View Logic  //-------------------------------------

    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString(R.string.title_show_appointment);
    }

    // ------------------------------------------- Constructors //

    public ShowAppointmentViewLogic(BookingTimesModel booking) {
        // Uses the booking's id and local slot start time as the identity of the shown occurrence.
        this(booking.getBookingid(), booking.getLocalslotstarttime());
    }

    public ShowAppointmentViewLogic(long bookingId, String startTime) {
        // Derives the split event hash from the id and start time, so callers without a hash get
        // one consistent with JavaUtils.splitHashCode.
        this(bookingId, startTime, JavaUtils.splitHashCode( bookingId, startTime));
    }

    public ShowAppointmentViewLogic(long bookingId, String startTime, int splitHashCode) {
        Single<Boolean> createView = createView( bookingId, startTime, splitHashCode );
        // Loading starts as soon as the object is built. The success value is ignored because
        // createView navigates on its own, and failures are shown to the user. The subscription is
        // tracked through add2Disp.
        add2Disp(createView.subscribe(created -> { }, OnErrorConsumer::showError));
    }

    // mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm private mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm

    private Single<Boolean> createView(long bookingId, String startTime, int splitEventHashCode) {
        return getOriginalBooking(bookingId, startTime, splitEventHashCode)
                .subscribeOn(Schedulers.io())
                .flatMap( originalBooking -> {

                    // Siblings are fetched only when all three hold; otherwise the original
                    // booking passes through with its single page.
                    if ( !originalBooking.isError() &&
                         originalBooking.getMultisvc() &&
                         userDb.hasViewAccessToOtherStaffAppointments() ) {

                        // Adds the sibling bookings as further pages.
                        return initialisePagesArray( originalBooking );
                    }

                    return Single.just(originalBooking);
                })
                .observeOn(JavaUtils.getUiScheduler())
                .flatMap(originalBooking -> {
                    // Runs on the UI scheduler. A booking that carries an error is shown, and
                    // navigation is skipped, resolving to false.
                    if ( OnErrorConsumer.showIfError( originalBooking ) ) {

                        return Single.just(false);
                    }

                    // Passes this logic to the view, which reads the pages and details gathered
                    // above.
                    goForward(ShowAppointmentView.class, this );

                    return Single.just(true);
                });
    }

    /**
     * Retrieves original booking and populates bookingDetails
     */
    private  Single<BookingModel> getOriginalBooking(long bookingId, String startTime, int splitEventHashCode) {

        return bookingService.getBookingFromId( bookingId, false)
                .flatMap( originalBooking -> {

                    // If no error
                    if ( !originalBooking.isError() ) {
                        // bookingDetails is only replaced on success, so after an error it keeps
                        // its previous value, null on first load.
                        bookingDetails = new BookingDetails( originalBooking);
                        bookingDetails.setStartTime( startTime);
                        bookingDetails.setSplitEventHashCode( splitEventHashCode );
                    }

                    // The original page is added before any sibling pages, so it is always at
                    // index 0 of apptLogicPages.
                    if ( !originalBooking.isError() ) {

                        // Create initial page.
                        apptLogicPages.add(new AppointmentDetailsViewLogic(bookingDetails));
                    }

                    return Single.just(originalBooking);
                });
    }

    private Single<BookingModel> initialisePagesArray(BookingModel originalBooking) {

        ArrayList<Single<BookingDetails>> singles = new ArrayList<>();
        for (MultiSvcSiblingBooking siblingBooking : originalBooking.getMultisvcbookings()) {

            long bookingId = siblingBooking.getId();

            // A zero sibling id stops page building with an AssertionError before any zip runs.
            if ( bookingId == 0 ) {
                throw new AssertionError("getBookingAndAddToPage:: Valid bookingId needed!");
            }

            // Siblings on a resource the user may not view get no page.
            if ( !userDb.hasViewAccessToOtherStaffAppointments(siblingBooking.getResource().getId()) ) {

                // This has resource access restriction.
                continue;
            }
            // Collected so that zip can wait for every sibling fetch together.
            Single<BookingDetails> single = getBookingDetails(bookingId);
            singles.add(single);
        }

        // With no viewable siblings there is nothing to zip; only the original page is shown.
        if ( singles.isEmpty() ) {
            return Single.just(originalBooking);
        }

        // The combiner runs once all fetches succeed. Pages are appended in the order of
        // getMultisvcbookings; the zero-based multi-service index is only logged, not used for
        // placement.
        return Single.zip( singles, bookingsDetails -> {

            for ( Object item : bookingsDetails) {
                BookingDetails details = ((BookingDetails) item);
                // Details built from an error response are skipped instead of failing the whole
                // zip.
                if ( !details.isValid()) continue;

                int pageNumber = details.getOriginalBooking().getMultisvcindexZeroBased();
                Log.i(TAG,  "getBookingDetails::pageNumber: " + pageNumber + " bookingId: " + details.getBookingId() );
                if ( details.getOriginalBooking().getStatus().getId() == BookingWithoutTimesModel.Status.CANCELLED
                        || details.getOriginalBooking().getStatus().getId() == BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED ) {
                    // Cancelled sibling bookings get no page.
                    continue;
                }

                apptLogicPages.add( new AppointmentDetailsViewLogic( details));
            }

            // Returns the original booking so that the next step handles it the same way as a
            // single-booking load.
            return originalBooking;
        });
    }

    /**
     * A response that carries an error becomes BookingDetails.createWithError, so the zip still
     * completes. A thrown error is logged and shown, then continues down the chain and fails the
     * zip.
     */
    private Single<BookingDetails> getBookingDetails(long bookingId) {

        return bookingService.getBookingFromId( bookingId, false)
                .doOnError(throwable -> {

                    Log.i(TAG,  "getBookingAndAddToPage.doOnError::throwable: " + throwable);
                    OnErrorConsumer.showError(throwable);
                })
                .flatMap( booking -> {

                if ( booking.isError() ) {

                    return Single.just( BookingDetails.createWithError( booking.getError()) );
                }

                return Single.just( new  BookingDetails( booking));
            });
    }

    public void showBookingNoAccess() {
        managerDialogs.showBookingNoAccess();
    }

    public Single<Boolean> checkForNoShows() {
        crashData.crumb( TAG, "checkForNoShows::" );

        // Requires a completed successful load, because it reads bookingDetails.
        long customerId = getOriginalBooking().getCustomerid();

        // Only bookings with a customer id have a no show count.
        if ( customerId != 0 && userDb.hasViewAccessToAllCustomers()) {

            // The count is set only after the customer fetch completes, and the returned Single
            // then emits true.
            return customerService.getCustomerFromId(customerId, true)
                    .subscribeOn(Schedulers.io())
                    .flatMap(customerModel -> {

                        showAppointmentViewModel.setNoShowCount( customerModel.getNoshow() );
                        return Single.just(true);
                    });
        } else {

            // With no customer id, or without access to all customers, the banner count is reset
            // to 0 at once.
            showAppointmentViewModel.setNoShowCount(0);
        }

        return Single.just(true);
    }

    // -------------------------------------------------  Getters and Setters //

    public ArrayList<AppointmentDetailsViewLogic> getApptLogicPages() { return apptLogicPages; }
    public BookingDetails getBookingDetails() { return bookingDetails; }
    public ShowAppointmentViewModel getShowAppointmentViewModel() { return showAppointmentViewModel; }
    /**
     * Valid only after the original booking has loaded successfully.
     */
    public BookingModel getOriginalBooking() { return bookingDetails.getOriginalBooking(); }
    public long getSignedInUserResourceId() { return userDb.getSignedInUserResourceId(); }
    /**
     * True when the user may not view other staff's appointments.
     */
    public boolean disableAccessToOtherTabs() { return !userDb.hasViewAccessToOtherStaffAppointments(); }
}
