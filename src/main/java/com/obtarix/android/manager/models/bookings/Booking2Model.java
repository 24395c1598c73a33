/*
 * Wraps one booking in a network response type and exposes it through IBookingModelContainer. The
 * error constructor and createWithError pass the throwable to AbstractBaseResponse.
 * getOriginalbooking always throws, so callers using the interface must only ask this type for
 * getBooking.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;

public class Booking2Model
    extends AbstractBaseResponse
    implements IBookingModelContainer
{
    private static final String TAG = BookingModel.class.getSimpleName();

    protected BookingModel booking;

    public Booking2Model() { }

    public Booking2Model(Throwable error)
    {
        super(error);
    }

    public static Booking2Model createWithError(Throwable error) { return new Booking2Model(error); }

    @Override
    public BookingModel getBooking() { return booking; }

    @Override
    public BookingModel getOriginalbooking()
    {
        throw new UnsupportedOperationException("Booking2Model::getOriginalbooking not supported!");
    }

    public void setBooking(BookingModel booking) { this.booking = booking; }

    @Override
    public String toString()
    {
        return "Booking2Model{" + "booking=" + booking + '}';
    }
}
