/*
 * Turns one booking into bindable display values: the booking source icon, the status text, its
 * colour and visibility, the status label, and the date, time and location labels. All values are
 * read from the booking and details kept by BaseAppointmentViewModel, with time formatting done
 * through the injected TimeUtils. Most status getters return a fixed fallback when no original
 * booking is set. getNewStatusId goes the other way and maps a status spinner choice back to a
 * booking status id, or to a sentinel when nothing would change.
 */
package com.obtarix.android.manager.viewlogic.appointments.showappointment;

import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.screens.appointments.BaseAppointmentViewModel;
import com.obtarix.android.manager.screens.appointments.BookingDetails;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Transient;

public class AppointmentDetailsViewModel extends BaseAppointmentViewModel {

    private static final String TAG = AppointmentDetailsViewModel.class.getSimpleName();
    /**
     * Label shown for both the cancelled and the customer-cancelled status ids; it is not part of
     * the spinner list.
     */
    public static final String BOOKING_STATUS_TEXT_CANCELLED = "Cancelled";

    // Booking status ids: 5 and 6 are cancelled, 4 is completed, 8 is no show.
    private final static int STATUS_SPINNER_SELECTION_BOOKED = 0;
    /**
     * Index of "Completed" in BOOKING_STATUS_TEXT_LIST and the spinner position that selects it;
     * index 0 is Booked.
     */
    private final static int STATUS_SPINNER_SELECTION_COMPLETED = 1;
    /**
     * Index of "No show" in BOOKING_STATUS_TEXT_LIST and its spinner position.
     */
    private final static int STATUS_SPINNER_SELECTION_NO_SHOW = 2;
    /**
     * Returned by getNewStatusId when the chosen spinner state matches the booking's current
     * state, so no update is needed.
     */
    public static final int STATUS_ID_UNCHANGED = -1;

    /**
     * The order must match the selection constants: 0 Booked, 1 Completed, 2 No show.
     */
    public static final List<String> BOOKING_STATUS_TEXT_LIST =
            Arrays.asList( "Booked", "Completed", "No show" );

    //---------------------------- Date and time formats //-------------------------------------

    private static final String DISPLAY_TIME_LABEL_FORMAT = "h:mm a";// 8:00 AM

    private static final String DISPLAY_DATE_LABEL_FORMAT = "MMM dd, yyyy";// May 01, 2018
    /**
     * Marked transient for both Java and Parceler serialization, so it is excluded from serialized
     * state.
     */
    @Inject
    @Transient protected transient TimeUtils timeUtils;

    /**
     * Injection runs first, so timeUtils and the inherited fields are set before any bindable
     * getter reads them.
     */
    AppointmentDetailsViewModel( BookingDetails bookingDetails) {
        JavaUtils.inject(this);
        setBookingDetails(bookingDetails);
    }
    @Bindable
    public int getStatusIcon() {

        BookingModel originalBooking = getOriginalBooking();
        // 0 means no icon. Any booking whose type is not "onlinebooking" also gets 0.
        if (originalBooking == null) return 0;
        int icon = 0;
        // An online booking defaults to the web icon. The appusage value "iphone" or "android"
        // swaps in a device icon, and any other value, or an empty one, keeps web.
        if (originalBooking.getType().equals("onlinebooking")) {
            icon = R.drawable.web;
            String appusage = originalBooking.getAppusage();
            if (JavaUtils.isNotEmpty(appusage)) {
                if (appusage.equals("iphone")) {
                    icon = R.drawable.iphone;
                } else if (appusage.equals("android")) {
                    icon = R.drawable.android;
                }
            }
        }
        return icon;
    }

    @Bindable
    public int getStatusTextTextColor() {

        BookingModel originalBooking = getOriginalBooking();
        // With no booking the colour falls back to white.
        if (originalBooking == null) return R.color.white;

        long statusId = originalBooking.getStatus().getId();
        // The flag covers four statuses, but COMPLETED drops through the inner checks to green,
        // the same colour as every other status.
        boolean red = statusId == BookingWithoutTimesModel.Status.CANCELLED ||
                      statusId == BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED ||
                      statusId == BookingWithoutTimesModel.Status.COMPLETED ||
                      statusId == BookingWithoutTimesModel.Status.NEW;
        if ( red ) {
            if (statusId == BookingWithoutTimesModel.Status.CANCELLED ||
                statusId == BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED) {
                return R.color.red;
            } else if (statusId == BookingWithoutTimesModel.Status.NEW) {
                return R.color.orangered;
            }
        }
        return R.color.green;
    }


    @Bindable
    public boolean isStatusTextVisible() {

        BookingModel originalBooking = getOriginalBooking();
        if (originalBooking == null) return false;

        long statusId = originalBooking.getStatus().getId();
        // The same four statuses for which getStatusText returns a non-empty description.
        return statusId == BookingWithoutTimesModel.Status.CANCELLED ||
               statusId == BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED ||
               statusId == BookingWithoutTimesModel.Status.COMPLETED ||
               statusId == BookingWithoutTimesModel.Status.NEW;
    }

    @Bindable
    public String getStatusText() {

        BookingModel originalBooking = getOriginalBooking();
        if (originalBooking == null) return null;

        long statusId = originalBooking.getStatus().getId();
        boolean red = statusId == BookingWithoutTimesModel.Status.CANCELLED ||
                      statusId == BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED ||
                      statusId == BookingWithoutTimesModel.Status.COMPLETED ||
                      statusId == BookingWithoutTimesModel.Status.NEW;
        if ( red ) {
            // String.replace removes every period, so a description of "Cancelled." shows as
            // "Cancelled".
            return originalBooking.getStatus().getDescription().replace(".", "");
        }

        return "";
    }

    @Bindable
    public String getBookingStatus() {

        BookingModel originalBooking = getOriginalBooking();
        if (originalBooking == null) return null;
        long bookingstatus = originalBooking.getStatus().getId();
        // A null booking gives null; otherwise the id is mapped to one of the four labels by
        // getStatusNameFromId.
        return getStatusNameFromId(bookingstatus);
    }

    @Bindable
    public boolean isCancelled() {
        // True for either cancelled id. Unlike the other getters, this one reads the booking
        // without a null check.
        long bookingstatus = getOriginalBooking().getStatus().getId();
        return bookingstatus == BookingWithoutTimesModel.Status.CANCELLED || bookingstatus == BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED;
    }

    @Bindable
    public String getTimeLabel() {
        // For example, a start at 8:00 AM is shown as "8:00 am", because both meridiem markers are
        // lowercased.
        return timeUtils.getInFormat(bookingDetails.getStartDateTime(), DISPLAY_TIME_LABEL_FORMAT)
                .replace("AM", "am").replace("PM", "pm");
    }

    @Bindable
    public String getDateLabel() {
        return  timeUtils.getInFormat(bookingDetails.getStartDateTime(), DISPLAY_DATE_LABEL_FORMAT);
    }

    @Bindable
    public String getLocationLabel() {
        long bookinglocationid = bookingDetails.getOriginalBooking().getLocationid();
        String bookingPlace = "";
        // Scans every location of the service provider. If several share the id, the last match
        // wins; if none matches, the result is "".
        List<LocationViewModel> locations = orgInfoDb.getServiceprovider().getLocations();
        for (LocationViewModel loc : locations) {
            if (loc.getId() == bookinglocationid) {
                bookingPlace = loc.getName();
            }
        }

        return bookingPlace;
    }

    // ----------------------------------   Reusable methods //---------------------------------

    private String getStatusNameFromId( long statusId ) {
        // Cancelled ids map to "Cancelled", COMPLETED maps to "Completed" and NOSHOW maps to "No
        // show". Every other id, including NEW and ACKNOWLEDGED, maps to "Booked".
        String status;
        if ( statusId == BookingWithoutTimesModel.Status.CANCELLED ||
             statusId == BookingWithoutTimesModel.Status.CUSTOMER_CANCELLED) {
            status = BOOKING_STATUS_TEXT_CANCELLED;
        } else if ( statusId == BookingWithoutTimesModel.Status.COMPLETED) {
            status = BOOKING_STATUS_TEXT_LIST.get( STATUS_SPINNER_SELECTION_COMPLETED );
        } else if ( statusId == BookingWithoutTimesModel.Status.NOSHOW) {
            status = BOOKING_STATUS_TEXT_LIST.get( STATUS_SPINNER_SELECTION_NO_SHOW );
        } else {
            status = BOOKING_STATUS_TEXT_LIST.get( STATUS_SPINNER_SELECTION_BOOKED );
        }
        return status;
    }


    /**
     * Any selection other than 1 or 2 is treated as Booked. Examples: selection 1 with a previous
     * COMPLETED gives -1; selection 0 with a previous NEW gives -1, since NEW already counts as
     * booked; selection 0 with a previous NOSHOW gives ACKNOWLEDGED.
     */
    long getNewStatusId(int spinnerSelection, long previousStatusId) {
        long newState;
        if ( spinnerSelection == STATUS_SPINNER_SELECTION_COMPLETED ) {
            if ( previousStatusId == BookingWithoutTimesModel.Status.COMPLETED ) return STATUS_ID_UNCHANGED;
            newState = BookingWithoutTimesModel.Status.COMPLETED;
        } else if ( spinnerSelection == STATUS_SPINNER_SELECTION_NO_SHOW ) {
            if ( previousStatusId == BookingWithoutTimesModel.Status.NOSHOW ) return STATUS_ID_UNCHANGED;
            newState = BookingWithoutTimesModel.Status.NOSHOW;
        } else {
            if ( previousStatusId == BookingWithoutTimesModel.Status.NEW ||
                 previousStatusId == BookingWithoutTimesModel.Status.ACKNOWLEDGED) return STATUS_ID_UNCHANGED;
            newState = BookingWithoutTimesModel.Status.ACKNOWLEDGED;
        }
        return newState;
    }
}
