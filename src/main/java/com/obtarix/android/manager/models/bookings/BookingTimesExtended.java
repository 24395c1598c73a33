/*
 * Holds display-ready details of one booking: names, status, flags, memo text and date strings,
 * kept alongside the timing row in BookingTimesModel. The two-argument constructor looks up the
 * service and staff names in OrgInfoDb and joins the customer's first and last names. It then
 * hands off to the five-argument constructor, which copies the rest from BookingModel and looks up
 * the staff location code. The no-argument constructor and the protected fields let the parcel
 * class in this package create an empty instance and fill its fields directly.
 */
package com.obtarix.android.manager.models.bookings;

import com.obtarix.android.manager.database.OrgInfoDb;

import org.parceler.Parcel;

/**
 * Marks the class for parcel serialization; BookingTimesExtended$$Parcelable writes these fields
 * in its own fixed order, so a new field needs matching lines in both its write and read.
 */
@Parcel
public class BookingTimesExtended {
    /**
     * This and the other four date strings are set only through their setters; both constructors
     * leave them null.
     */
    protected String formattedDate;
    protected String formattedDay;

    protected String bookingtype;
    protected String fullAppointmentDate;

    protected String receivedDate;
    protected String receivedFullDate;

    protected String serviceName;
    protected String staffName;
    protected String staffLocationCode;
    protected String customerName;

    protected String confirmationId;
    protected String spmemo;
    protected String specialrequest;
    /**
     * Holds the booking status id after the constructor casts it to int; it is parceled as a plain
     * int.
     */
    protected int statusId;

    protected boolean isRecurring;
    protected boolean hasPayments;
    protected boolean lmb;

    protected String appusage;

    /**
     * Stays null unless the booking is marked multi-service; see the end of the five-argument
     * constructor.
     */
    protected String msvcText;

    /**
     * Leaves every field at its default: null strings, 0 status and false flags.
     */
    public BookingTimesExtended() {
    }

    /**
     * Handle creating that data for this view when passing in a bookingmodel and a orgoinfo db
     * @param bookingModel
     * @param orgInfoDb
     */
    public BookingTimesExtended(final BookingModel bookingModel, final OrgInfoDb orgInfoDb) {
        // The customer name is the first and last names joined by one space, so Ana and Lee give
        // "Ana Lee", and a null part appears as the text null. Both bookingModel and orgInfoDb are
        // dereferenced here, so neither may be null.
        this(bookingModel, orgInfoDb.getServiceNameFromId(bookingModel.getServiceIdAsLong()),
                orgInfoDb.getResourceNameFromId(bookingModel.getResourceid()),
                bookingModel.getFirstname() + " " + bookingModel.getLastname(),
                orgInfoDb);
    }

    /**
     * handle creating this data by passing in the ids that we need to set before here
     * @param bookingModel
     * @param serviceName
     * @param resourceName
     * @param customerName
     * @param orgInfo
     */
    public BookingTimesExtended(final BookingModel bookingModel, final String serviceName,
                                final String resourceName, final String customerName, OrgInfoDb orgInfo) {
        // The three names are taken as given, so a caller can supply names resolved elsewhere, but
        // orgInfo is still needed below for the location code.
        this.setServiceName(serviceName);
        this.setStaffName(resourceName);
        this.setCustomerName(customerName);
        this.setBookingtype(bookingModel.getType());
        // getStatus() must return a non-null status; its id is cast to int to fit statusId.
        this.setStatusId((int) bookingModel.getStatus().getId());
        this.setConfirmationId(bookingModel.getConfirmationidentifier());
        this.setRecurring(bookingModel.isRecurring());
        this.setHasPayments(bookingModel.isPaymentindicator());
        this.setSpmemo(bookingModel.getSpmemo());
        this.setSpecialrequest(bookingModel.getSpecialrequest());
        this.setLmb(bookingModel.isLmb());
        this.setAppusage(bookingModel.getAppusage());
        // The lookup key is the booking's location id, passed to a method that resolves a resource
        // location code.
        this.setStaffLocationCode(orgInfo.getResourceLocationCodeFromId(bookingModel.getLocationid()));

        // For example, index 2 of a total of 3 gives "Appt 2/3"; when getMultisvc is false nothing
        // is set, so msvcText stays null.
        if(bookingModel.getMultisvc()) {
            this.setMsvcText("Appt "+ bookingModel.getMultisvcindex() + "/" + bookingModel.getMultisvctotal());
        }
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getFormattedDay() {
        return formattedDay;
    }

    public void setFormattedDay(String formattedDay) {
        this.formattedDay = formattedDay;
    }

    public String getFullAppointmentDate() {
        return fullAppointmentDate;
    }

    public void setFullAppointmentDate(String fullAppointmentDate) {
        this.fullAppointmentDate = fullAppointmentDate;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getReceivedFullDate() {
        return receivedFullDate;
    }

    public void setReceivedFullDate(String receivedFullDate) {
        this.receivedFullDate = receivedFullDate;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffLocationCode() {
        return staffLocationCode;
    }

    public void setStaffLocationCode(String staffLocationName) {
        this.staffLocationCode = staffLocationName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBookingtype() {
        return bookingtype;
    }

    public void setBookingtype(String bookingtype) {
        this.bookingtype = bookingtype;
    }

    public String getConfirmationId() {
        return confirmationId;
    }

    public void setConfirmationId(String confirmationId) {
        this.confirmationId = confirmationId;
    }

    public String getSpmemo() {
        return spmemo;
    }

    public void setSpmemo(String spmemo) {
        this.spmemo = spmemo;
    }

    public String getSpecialrequest() {
        return specialrequest;
    }

    public void setSpecialrequest(String specialrequest) {
        this.specialrequest = specialrequest;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    /**
     * Writes the isRecurring field; the setter name drops the is prefix.
     */
    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public boolean isHasPayments() {
        return hasPayments;
    }

    public void setHasPayments(boolean hasPayments) {
        this.hasPayments = hasPayments;
    }

    public boolean isLmb() {
        return lmb;
    }

    public void setLmb(boolean lmb) {
        this.lmb = lmb;
    }

    public String getAppusage() {
        return appusage;
    }

    public void setAppusage(String appusage) {
        this.appusage = appusage;
    }

    public String getMsvcText() {
        return msvcText;
    }

    public void setMsvcText(String msvcText) {
        this.msvcText = msvcText;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order except staffLocationCode, which does not appear
        // in the output.
        return "BookingTimesExtended {" +
                ", formattedDate=" + formattedDate +
                "', formattedDay=" + formattedDay +
                "', bookingtype=" + bookingtype +
                "', fullAppointmentDate=" + fullAppointmentDate +
                "', receivedDate=" + receivedDate +
                "', receivedFullDate=" + receivedFullDate +
                "', serviceName=" + serviceName +
                "', staffName=" + staffName +
                "', customerName=" + customerName +
                "', confirmationId=" + confirmationId +
                "', spmemo=" + spmemo +
                "', specialrequest=" + specialrequest +
                "', statusId=" + statusId +
                "', isRecurring=" + isRecurring +
                "', hasPayments=" + hasPayments +
                "', lmb=" + lmb +
                "', appusage=" + appusage +
                ", msvcText=" + msvcText +
                "}";
    }
}
