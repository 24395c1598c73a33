/*
 * Exposes a booking, its original version, and any error state together.
 */
package com.obtarix.android.manager.models.bookings;

public interface IBookingModelContainer {

    boolean isError();
    Throwable getError();

    BookingModel getBooking();

    BookingModel getOriginalbooking();
}
