/*
 * Carries a sendemail flag, false until set, and a starttime string, with plain accessors over
 * whatever AbstractBaseResponse adds.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.base.network.AbstractBaseResponse;

public class ResendConfirmationEmailRequestModel extends AbstractBaseResponse {

    private boolean sendemail;
    private String starttime;

    public boolean isSendemail() {
        return sendemail;
    }

    public void setSendemail(boolean sendemail) {
        this.sendemail = sendemail;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
