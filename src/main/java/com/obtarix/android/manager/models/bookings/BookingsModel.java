/*
 * Holds one page of bookings plus an optional list of availabilities, on top of the paging data
 * kept by PaginatedResponse. The getChildren, addChild and addChildrenOf overrides expose and
 * extend the booking list, which lets pages be merged into one model, and @Parcel ties it to
 * BookingsModel$$Parcelable.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.base.PaginatedResponse;
import com.obtarix.android.manager.models.masks.AvailabilityModel;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BookingsModel extends PaginatedResponse {
    /**
     * Starts as an empty list so the add methods can append to a model from the no-argument
     * constructor; the list constructor and setBookings replace it with whatever is passed,
     * including null.
     */
    protected List<BookingModel> bookings = new ArrayList<>();
    /**
     * Left null until set; parceling keeps null apart from an empty list.
     */
    protected List<AvailabilityModel> availabilities;


    public BookingsModel() {
    }

    public BookingsModel(Throwable throwable) {
        super(throwable);
    }

    public BookingsModel(List<BookingModel> bookings) {
        setBookings(bookings);
    }

    public BookingsModel(boolean isNull) {
        super(isNull);
    }

    public static BookingsModel createWithError(Throwable throwable) {
        return new BookingsModel(throwable);
    }

    public List<BookingModel> getBookings() {
        return bookings;
    }

    public void setBookings(List<BookingModel> bookings) {
        this.bookings = bookings;
    }

    public List<AvailabilityModel> getAvailabilities() {
        return availabilities;
    }

    public void setAvailabilities(List<AvailabilityModel> availabilities) {
        this.availabilities = availabilities;
    }

    @Override
    public List<? extends AbstractBaseResponse> getChildren() {
        return getBookings();
    }

    @Override
    public void addChildrenOf(PaginatedResponse paginatedResponse) {
        // The argument must be a BookingsModel or the cast throws ClassCastException; its bookings
        // are appended after the current ones, in order.
        BookingsModel bookingsModel = (BookingsModel) paginatedResponse;
        bookings.addAll(bookingsModel.getBookings());
    }

    @Override
    public void addChild(AbstractBaseResponse child) {
        // Only BookingModel children are accepted; any other type fails the cast.
        bookings.add((BookingModel) child);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append(getClass().getSimpleName()).append("bookings=").append(bookings).append("availabilities=").append
                (availabilities).append("}");
        return result.toString();
    }
}
