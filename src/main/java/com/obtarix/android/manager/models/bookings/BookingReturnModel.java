/*
 * Response object holding a booking together with an originalbooking. It extends
 * AbstractBaseResponse, so it can also be built around a Throwable through the error constructor
 * or createWithError. Its companion Parcelable wrapper writes and reads the two protected booking
 * fields directly.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;

import org.parceler.Parcel;

@Parcel
public class BookingReturnModel extends AbstractBaseResponse implements IBookingModelContainer {

    private static final String TAG = "BookingReturnModel";

    protected BookingModel booking;

    protected BookingModel originalbooking;

    public BookingReturnModel() {
        // Required empty public constructor
    }

    public BookingReturnModel(Throwable error) {
        super (error);
    }

    /**
     * Static factory equivalent to the Throwable constructor.
     */
    public static BookingReturnModel createWithError (Throwable error) {
        return new BookingReturnModel(error);
    }

    /**
     * The implicit no-argument superclass constructor runs, so base response state is not taken
     * from other. Each booking is rebuilt with the BookingModel copy constructor, including when
     * the source field is null.
     */
    public BookingReturnModel(BookingReturnModel other) {
        if (other == null) {
            return;
        }

        this.booking = new BookingModel(other.booking);
        this.originalbooking = new BookingModel(other.getOriginalbooking());
    }

    /**
     * @return The booking
     */
    @Override
    public BookingModel getBooking() {
        return this.booking;
    }

    /**
     * @param booking New booking
     */
    public void setBooking(BookingModel booking) {
        this.booking = booking;
    }

    @Override
    public BookingModel getOriginalbooking() {
        return this.originalbooking;
    }

    public void setOriginalbooking(BookingModel originalbooking) {
        this.originalbooking = originalbooking;
    }
}
