/*
 * Singleton that fetches all bookings of one customer, turns them into a CustomerBookingTimes and
 * keeps the result for later queries. getCustomerBookings clears the held result, requests the
 * "full" booking list and passes it to processBookings. processBookings stops on an error or an
 * empty list. Otherwise it resolves the customer's name, builds and processes the booking times
 * with service and resource names from OrgInfoDb, and stores the result. hasBookings and getList
 * read that shared field, so they reflect a fetch only after its Single has completed.
 */
package com.obtarix.android.manager.services;

import android.util.Log;

import com.obtarix.android.base.network.BooleanResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.bookings.BookingsModel;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 *
 * This class consists of the common functionality for fetching a list
 * of all bookings for a given customer.
 *
 */

@Singleton
public class CustomerBookingsList {

    private static final String TAG = CustomerBookingsList.class.getSimpleName();

    @Inject
    protected CustomerService customerService;

    @Inject
    protected BookingService bookingService;

    @Inject
    protected OrgInfoDb orgInfoDb;

    /**
     * Null until a fetch succeeds with bookings; reset at the start of every fetch.
     */
    private CustomerBookingTimes customerBookingTimes;

    public Single<BooleanResponse> getCustomerBookings(long customerId) {
        // Clearing first makes hasBookings report false while a new fetch is still pending or if
        // it fails.
        customerBookingTimes = null;

        return customerService.getCustomerBookings(customerId, "full")
                .flatMap(bookingModel -> processBookings(bookingModel, customerId));
    }

    private Single<BooleanResponse> processBookings(
        BookingsModel model, long customerId) {
        Log.i(TAG, "processBookings::bookingModel with total = " + model.getTotal());

        // An error response is returned as a BooleanResponse carrying the error, and the held
        // result stays null.
        if (OnErrorConsumer.showIfError(model)) {
            return Single.just(new BooleanResponse(model.getError()));
        }

        List<BookingModel> list = model.getBookings();
        // No bookings gives false, and the held result stays null.
        if (JavaUtils.isEmpty(list)) {
            return Single.just(new BooleanResponse(false));
        }

        // Fetch the list of bookings
        return getCustomerBookings(customerId, list)
                .flatMap(customerBookingTimes -> {
                    this.customerBookingTimes = customerBookingTimes;
                    // True whenever an object was built, even if both split lists came out empty;
                    // the public hasBookings also checks emptiness.
                    boolean hasBookings = customerBookingTimes != null;
                    return Single.just(new BooleanResponse(hasBookings));
                });
    }

    /**
     * Create a list of customer booking times to be used later
     */
    private Single<CustomerBookingTimes> getCustomerBookings(long customerId, List<BookingModel> list) {
        // Both name maps are read once per call and reused for every booking.
        final Map<Long, String> servicesMap = orgInfoDb.getServicesMap();
        final Map<Long, String> resourceMap = orgInfoDb.getResourceMap();

        return getCustomerNameFromId(customerId)
                .flatMap(customerName -> {
                    CustomerBookingTimes customerBookingTimes = new CustomerBookingTimes();
                    for (BookingModel bookingModel : list) {
                        long serviceId = bookingModel.getServiceIdAsLong();
                        // Staff names come from the resource map and service names from the
                        // services map, each keyed by the booking's id. An id missing from its map
                        // passes a null name.
                        customerBookingTimes.add(bookingModel, customerName, resourceMap.get(bookingModel.getResourceid().longValue()), servicesMap.get(serviceId));
                    }

                    // Populate the upcoming and previous lists.
                    customerBookingTimes.process();

                    return Single.just(customerBookingTimes);
                });
    }

    /**
     * Fetch the customer name from the customer table by id.
     */
    private Single<String> getCustomerNameFromId(long customerId) {
        return customerService.getCustomerFromDb(customerId)
            .map(customerModel -> (customerModel == null) ? "" : customerModel.getFullname());
    }

    // -----------------------------------------------------------
    // Getting the result back

    public boolean hasBookings() {
        return ((customerBookingTimes != null) && (!customerBookingTimes.isEmpty()));
    }

    public static final int APPT_LIST_UPCOMING = 0;
    public static final int APPT_LIST_PREVIOUS = 1;

    /**
     * Returns null, not an empty list, when no bookings are held.
     */
    public List<BookingTimesModel> getList(int type) {
        if (!hasBookings()) {
            return null;
        }
        // Any type other than APPT_LIST_UPCOMING returns the previous list; for example, type 5
        // gives previousList.
        return (type == APPT_LIST_UPCOMING) ? customerBookingTimes.getUpcomingList() : customerBookingTimes.getPreviousList();
    }
}
