package com.obtarix.android.manager.models.availability;

import com.obtarix.android.base.network.AbstractBaseResponse;

import java.util.List;

/**
 * Availability response model. Every list stays null until set, which is distinct from an empty
 * list.
 */
public class StaffAvailability extends AbstractBaseResponse {

    protected TimeZone timezone = null;

    protected List<String> bookingdates = null;

    protected List<String> closeddates = null;

    protected List<String> waitlistdates = null;

    /**
     * Defaults to false when the response never sets it.
     */
    protected boolean waitlistavailable = false;

    public StaffAvailability() {
        super();
    }

    /**
     * The flag goes to AbstractBaseResponse unchanged.
     */
    public StaffAvailability(boolean useDummyString) {
        super(useDummyString);
    }

    public StaffAvailability(Throwable t) {
        super(t);
    }

    /**
     * Builds an error response from a Throwable. Its lists stay null and the waitlist flag stays
     * false.
     */
    public static StaffAvailability createWithError(Throwable e) {
        return new StaffAvailability(e);
    }

    /**
     * Gets TimeZone
     *
     * @return TimeZone
     **/
    public TimeZone getTimezone() {
        return timezone;
    }

    /**
     * Sets TimeZone
     **/
    public void setTimezone(TimeZone timezone) {
        this.timezone = timezone;
    }

    /**
     * Gets booking dates
     *
     * @return booking dates
     **/
    public List<String> getBookingdates() {
        return bookingdates;
    }

    /**
     * Sets booking dates
     **/
    public void setBookingdates(List<String> bookingdates) {
        this.bookingdates = bookingdates;
    }

    /**
     * Gets closed dates
     *
     * @return closed dates
     **/
    public List<String> getCloseddates() {
        return closeddates;
    }

    /**
     * Sets closed dates
     **/
    public void setCloseddates(List<String> closeddates) {
        this.closeddates = closeddates;
    }

    /**
     * Gets waitlist dates
     *
     * @return waitlist dates
     **/
    public List<String> getWaitlistdates() {
        return waitlistdates;
    }

    /**
     * Sets waitlist dates
     **/
    public void setWaitlistdates(List<String> waitlistdates) {
        this.waitlistdates = waitlistdates;
    }

    /**
     * Gets whether waitlist is available
     *
     * @return whether waitlist is available
     **/
    public boolean isWaitlistavailable() {
        return waitlistavailable;
    }

    /**
     * Sets whether waitlist is available
     **/
    public void setWaitlistavailable(boolean waitlistavailable) {
        this.waitlistavailable = waitlistavailable;
    }

}
