/*
 * Holds waitlist settings received as a network response, with AbstractBaseResponse as its base. A
 * bare instance starts with every flag false, the threshold zero and the strings null until the
 * setters fill them. An error instance carries a Throwable that is passed to the base class
 * instead. The setters store values as given and check nothing.
 */
package com.obtarix.android.manager.models.waitlist;

import com.obtarix.android.base.network.AbstractBaseResponse;

public class WaitlistSettingsModel extends AbstractBaseResponse {
    /**
     * Named values for mode; setMode does not restrict mode to them, so any string can be stored.
     */
    public static final String MODE_AUTOMATIC = "AUTOMATIC";
    public static final String MODE_MANUAL = "MANUAL";

    protected boolean enabled;
    protected String mode;
    /**
     * The time limit and the start and end times are kept as raw strings; nothing here parses or
     * validates them.
     */
    protected String timelimit;
    protected boolean emailnotification;
    protected boolean textnotification;
    protected int notificationthreshold;
    protected boolean allowedoncloseddate;
    protected String starttime;
    protected String endtime;

    public WaitlistSettingsModel() {
    }

    public WaitlistSettingsModel(Throwable error) {
        super(error);
    }

    /**
     * Same as the Throwable constructor; it gives a failed request a model of this type.
     */
    public static WaitlistSettingsModel createWithError(Throwable error) {
        return new WaitlistSettingsModel(error);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTimelimit() {
        return timelimit;
    }

    public void setTimelimit(String timelimit) {
        this.timelimit = timelimit;
    }

    public boolean isEmailnotification() {
        return emailnotification;
    }

    public void setEmailnotification(boolean emailnotification) {
        this.emailnotification = emailnotification;
    }

    public boolean isTextnotification() {
        return textnotification;
    }

    public void setTextnotification(boolean textnotification) {
        this.textnotification = textnotification;
    }

    public int getNotificationthreshold() {
        return notificationthreshold;
    }

    public void setNotificationthreshold(int notificationthreshold) {
        this.notificationthreshold = notificationthreshold;
    }

    public boolean isAllowedoncloseddate() {
        return allowedoncloseddate;
    }

    public void setAllowedoncloseddate(boolean allowedoncloseddate) {
        this.allowedoncloseddate = allowedoncloseddate;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
