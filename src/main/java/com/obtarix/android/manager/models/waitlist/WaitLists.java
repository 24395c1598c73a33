package com.obtarix.android.manager.models.waitlist;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

/**
 * One page of waitlist bookings. ismore tells whether a further page can be asked for. An instance
 * holds either these values or a Throwable passed to AbstractBaseResponse through the error
 * constructor.
 */
public class WaitLists extends AbstractBaseResponse {

    protected List<WaitListBooking> waitlists;
    protected boolean ismore;

    public WaitLists() {
    }

    public WaitLists(Throwable error) {
        super(error);
    }

    public static WaitLists createWithError(Throwable error) {
        return new WaitLists(error);
    }

    public List<WaitListBooking> getWaitlists() {
        return waitlists;
    }

    public void setWaitlists(List<WaitListBooking> waitlists) {
        this.waitlists = waitlists;
    }

    public boolean isIsmore() {
        return ismore;
    }

    public void setIsmore(boolean ismore) {
        this.ismore = ismore;
    }
}
