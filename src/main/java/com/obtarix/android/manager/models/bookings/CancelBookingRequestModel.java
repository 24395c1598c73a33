/*
 * Request body describing a booking cancellation: what it applies to, a start time, a target
 * status and whether to send an email, each with a getter and setter.
 */
package com.obtarix.android.manager.models.bookings;

public class CancelBookingRequestModel {
    private String applyto;
    private String starttime;
    private long status;
    /**
     * Defaults to false until setSendemail(true) is called.
     */
    private boolean sendemail;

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

    public boolean isSendemail() {
        return sendemail;
    }

    public void setSendemail(boolean sendemail) {
        this.sendemail = sendemail;
    }

}
