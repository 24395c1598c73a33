/*
 * Request body for changing a booking's status, carrying the same applyto, starttime and status
 * values as the cancel request but no email flag. It extends AbstractBaseResponse, and the boolean
 * constructor only forwards isNull to that base class.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;

public class ChangeBookingStatusRequestModel extends AbstractBaseResponse {

    private String applyto;
    private String starttime;
    private long status;


    public ChangeBookingStatusRequestModel() {
    }

    public ChangeBookingStatusRequestModel(boolean isNull) {
        super(isNull);
    }

    public String getApplyto() {
        return applyto;
    }

    public void setApplyto(String applyto) {
        this.applyto = applyto;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
