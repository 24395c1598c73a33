/*
 * Holds one page of booking search results: a list of BookingModel entries, which
 * PaginatedResponse sees as its children, plus an optional list of BookingTimesModel entries.
 * addChildrenOf and addChild grow the bookings list in place, while bookingtimes changes only
 * through its setter or parceling.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.base.PaginatedResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SearchBookingsModel extends PaginatedResponse {

    protected List<BookingTimesModel> bookingtimes;

    /**
     * Starts as an empty list, while bookingtimes starts as null.
     */
    protected List<BookingModel> bookings = new ArrayList<>();

    public SearchBookingsModel() {
    }

    public SearchBookingsModel(Throwable t) {
        super(t);
    }

    public static SearchBookingsModel createWithError(Throwable t) {
        return new SearchBookingsModel(t);
    }

    @Override
    public List<? extends AbstractBaseResponse> getChildren() {
        return getBookings();
    }

    /**
     * Throws ClassCastException for any other PaginatedResponse subtype. Only bookings are
     * appended; bookingtimes and the paging fields stay as they were.
     */
    @Override
    public void addChildrenOf(PaginatedResponse response) {
        SearchBookingsModel searchBookingsModel = (SearchBookingsModel) response;
        bookings.addAll(searchBookingsModel.getBookings());
    }

    @Override
    public void addChild(AbstractBaseResponse child) {
        bookings.add((BookingModel) child);
    }

    public List<BookingModel> getBookings() {
        return bookings;
    }

    public void setBookings(List<BookingModel> bookings) {
        this.bookings = bookings;
    }

    public List<BookingTimesModel> getBookingtimes() {
        return bookingtimes;
    }

    public void setBookingtimes(List<BookingTimesModel> bookingtimes) {
        this.bookingtimes = bookingtimes;
    }

}
