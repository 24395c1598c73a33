/*
 * Holds one page of inbox bookings plus a count of new bookings. It plugs into PaginatedResponse
 * through getChildren, addChild and addChildrenOf, so another page's bookings can be appended to
 * this list.
 */
package com.obtarix.android.manager.models.bookings;

import android.util.Log;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.manager.models.base.PaginatedResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class InboxReturnModel extends PaginatedResponse {
    protected static final String TAG = InboxReturnModel.class.getSimpleName();
    protected int newbookingscount;
    /**
     * Starts as an empty list so addChild and addChildrenOf work on a fresh instance; setBookings
     * can replace it with null.
     */
    protected List<BookingModel> bookings = new ArrayList<>();

    public InboxReturnModel() {
        Log.d(TAG, "initialize InboxReturnModel!");
    }

    public InboxReturnModel(boolean error) { super(error); }

    public InboxReturnModel(Throwable error) {
        super(error);
    }

    public static InboxReturnModel createWithError(Throwable error) {
        return new InboxReturnModel(error);
    }

    public int getNewbookingscount() {
        return newbookingscount;
    }

    public void setNewbookingscount(int newbookingscount) {
        this.newbookingscount = newbookingscount;
    }

    public List<BookingModel> getBookings() {
        return bookings;
    }

    @Override
    public List<? extends AbstractBaseResponse> getChildren() {
        return getBookings();
    }

    @Override
    public void addChildrenOf(PaginatedResponse object) {
        // The argument must be an InboxReturnModel, or the cast throws ClassCastException; its
        // bookings are appended after the current ones, and a null list on either side throws
        // NullPointerException.
        InboxReturnModel inboxReturnModel = (InboxReturnModel)object;
        this.bookings.addAll(inboxReturnModel.getBookings());
    }

    @Override
    public void addChild(AbstractBaseResponse object) {
        bookings.add((BookingModel)object);
    }


    public void setBookings(List<BookingModel> bookings) { this.bookings = bookings; }
}
