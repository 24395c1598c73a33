/*
 * Holds the editable state behind creating or editing a booking: the original BookingModel when
 * one exists, separate duration, customer, recurrence, conflict and invoice detail objects, and
 * flat values such as resource, service, location, memo and revenue. Constructors inject helper
 * objects through JavaUtils.inject and then either seed everything from the original booking or
 * set defaults for a new one. saveToBookingRequest turns this state into a fresh
 * BookingRequestModel, letting the duration and recurrence objects contribute only when their
 * edited flags are set, and finally drops a "None" recurrence when payment data is present. The
 * injected helpers are transient and skipped by parcelling, so an instance rebuilt through the int
 * constructor has them null until initialiseDetails is called.
 */
package com.obtarix.android.manager.screens.appointments;

import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.utils.CrashData;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.base.utils.ViewTimeUtils;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingRequestModel;
import com.obtarix.android.manager.models.bookings.BookingReturnModel;
import com.obtarix.android.manager.models.bookings.CustomerDetails;
import com.obtarix.android.manager.models.bookings.RecurrenceRequestModel;
import com.obtarix.android.manager.models.pos.InvoiceModel;
import com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails;
import com.obtarix.android.manager.viewstates.duration.DurationDetails;
import com.obtarix.android.manager.viewstates.recurring.RecurringDetails;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;
import org.parceler.Transient;

/**
 * All of the details required for creating and editing bookings.
 *
 * A BookingModel represents details that are available once an appointment exists. However, if we are creating a new appointment,
 * then these details are not available.
 *
 * At the same time, this model is the one that is used for transferring data to the Create/Edit Booking API.
 *
 * To alleviate these shortcomings, we create this model to hold such booking details.
 *
 */
@Parcel
public class BookingDetails extends AbstractBaseResponse {

    private static final String TAG = BookingDetails.class.getSimpleName();

    /**
     * Injected helpers are excluded from both Java serialization and Parcel writing; they are
     * filled by BookingDetails__MemberInjector through JavaUtils.inject, and methods that use them
     * need that to have run.
     */
    @Inject @Transient protected transient UserDb userDb;

    @Inject @Transient protected transient JodaTimeUtils jodaTimeUtils;

    @Inject @Transient protected transient CrashData crashData;

    @Inject @Transient protected transient TimeUtils timeUtils;

    /**
     * Read first from a parcel and passed to the parcel constructor, whose body ignores the value.
     */
    @ParcelProperty("unused")
    protected int unused;

    protected InvoiceModel invoiceModel;

    protected DurationDetails durationDetails;

    protected RecurringDetails recurringDetails;

    protected ConflictsDetails conflictsDetails;

    protected CustomerDetails customerDetails;

    protected BookingReturnModel bookingReturnModel;

    /**
     * Null until setStartTime runs or getStartDateTime finds it null and fills it from the
     * original booking's local start time.
     */
    protected LocalDateTime startDateTime;


    protected int splitEventHashCode;

    protected long resourceId;

    protected String serviceId;

    /**
     * Boxed so it can be null; the parcel wrapper writes a presence marker ahead of it.
     */
    protected Long locationid;


    /**
     * getCustomerName does not read this field; it builds the name from customerDetails instead.
     */
    protected String customerName;

    protected String memo;

    protected String applyTo;

    protected String splitfrom;

    /**
     * Kept as a float that setRevenue(String) never lets go below 0; getRevenue hands it out as a
     * two-decimal string.
     */
    protected float revenue;




    /**
     * Of the four flags, only isDurationDataEdited and isRecurrenceEdited change what
     * saveToBookingRequest writes; the other two are only stored, copied and parcelled here.
     */
    protected boolean isBookingEdited = false;

    protected boolean isCustomerDataEdited = false;

    protected boolean isDurationDataEdited = false;

    protected boolean isRecurrenceEdited = false;

    /** Data Model required when editing bookings */
    protected BookingModel originalBooking;

    /** Holds all the booking data that will be sent to the Server when creating a new booking */
    protected BookingRequestModel bookingRequest;

    /**
     * Goes through the Throwable constructor, so no helpers are injected and every detail field
     * stays null.
     */
    public static BookingDetails createWithError(Throwable throwable) {
        return new BookingDetails(throwable);
    }

    /**
     * Used only when rebuilding from a parcel; it does not inject helpers, and the parcel wrapper
     * sets every field after it returns.
     */
    @ParcelConstructor
    public BookingDetails(@ParcelProperty("unused") int unused) {
        // Used when constructing via Parcels.unwrap().
    }

    /**
     * Starts with an empty request, then seeds from the given booking when it is not null,
     * otherwise applies new-booking defaults.
     */
    public BookingDetails(BookingModel originalBooking) {
        initialiseDetails();

        bookingRequest = new BookingRequestModel();

        if(originalBooking != null)
            setOriginalBooking(originalBooking);
        else
            initialiseForNewBooking();
    }

    /**
     * Deep-copies each nested model through its own copy constructor when present, while strings,
     * the boxed location id and primitives are assigned directly; a null source leaves a freshly
     * injected instance with null details.
     */
    public BookingDetails(BookingDetails bookingDetails) {
        initialiseDetails();

        if(bookingDetails == null)
            return;

        if(bookingDetails.originalBooking != null)
            originalBooking = new BookingModel(bookingDetails.originalBooking);

        if(bookingDetails.invoiceModel != null)
            this.invoiceModel = new InvoiceModel(bookingDetails.invoiceModel);

        if(bookingDetails.bookingRequest != null)
            this.bookingRequest = new BookingRequestModel(bookingDetails.bookingRequest);

        if(bookingDetails.durationDetails != null)
            durationDetails = new DurationDetails(bookingDetails.durationDetails);

        if(bookingDetails.recurringDetails != null)
            recurringDetails = new RecurringDetails(bookingDetails.recurringDetails);

        if(bookingDetails.conflictsDetails != null)
            this.conflictsDetails = new ConflictsDetails(bookingDetails.conflictsDetails);

        if(bookingDetails.customerDetails != null)
            customerDetails = new CustomerDetails(bookingDetails.customerDetails);

        if(bookingDetails.bookingReturnModel != null)
            this.bookingReturnModel = new BookingReturnModel(bookingDetails.bookingReturnModel);

        this.splitEventHashCode = bookingDetails.splitEventHashCode;


        if(bookingDetails.startDateTime != null)
            startDateTime = new LocalDateTime(bookingDetails.startDateTime);

        resourceId = bookingDetails.resourceId;
        serviceId = bookingDetails.serviceId;
        locationid = bookingDetails.locationid;

        customerName = bookingDetails.customerName;
        memo = bookingDetails.memo;
        applyTo = bookingDetails.applyTo;
        splitfrom = bookingDetails.splitfrom;
        revenue = bookingDetails.revenue;


        isBookingEdited = bookingDetails.isBookingEdited;

        isCustomerDataEdited = bookingDetails.isCustomerDataEdited;

        isDurationDataEdited = bookingDetails.isDurationDataEdited;

        isRecurrenceEdited = bookingDetails.isRecurrenceEdited;
    }

    public BookingDetails(Throwable throwable) {
        super(throwable);
    }

    public BookingDetails(boolean isConstructed) {
        super(isConstructed);
    }

    /**
     * Fills start time, resource and duration into the existing bookingRequest without replacing
     * it, so bookingRequest and durationDetails must already be non-null.
     */
    public void createBlockBooking() {

        String startTimeIsoStr = getStartTime();
        bookingRequest.setStarttime(startTimeIsoStr);
        bookingRequest.setResourceid(getResourceId());

        bookingRequest.setDuration(durationDetails.getDurationInPeriod().toString());
    }

    /**
     * Discards any earlier request and rebuilds it from the current state, so anything
     * createBlockBooking put there is lost; customerDetails must be non-null, and so must
     * durationDetails or recurringDetails whenever their edited flag is set.
     */
    public void saveToBookingRequest() {

        bookingRequest = new BookingRequestModel();

        String startTimeIsoStr = getStartTime();
        bookingRequest.setStarttime(startTimeIsoStr);
        bookingRequest.setResourceid(getResourceId());
        bookingRequest.setServiceid(getServiceId());
        bookingRequest.setLocationid(getLocationid());

        // For a new booking this flag starts true, so duration is always written; when editing, it
        // is written only after the flag has been set.
        if (isDurationDataEdited)
            durationDetails.saveToBooking(bookingRequest);

        // The recurrence writer also gets the conflict details, so conflictsDetails must be set
        // before this call when recurrence was edited.
        if (isRecurrenceEdited)
            recurringDetails.saveToBooking(bookingRequest, conflictsDetails);

        bookingRequest.setSpmemo(memo);
        bookingRequest.setApplyto(applyTo);
        bookingRequest.setSplitfrom(splitfrom);
        bookingRequest.setRevenue(getRevenue());

        customerDetails.saveToBooking(bookingRequest);



        // Runs last so it sees the request after every detail object and field has been written
        // into it.
        processRecurrenceForBookingRequest();

    }

    public void initialiseDetails() {
        JavaUtils.inject(this);
    }

    /**
     * Needs originalBooking to be non-null; it replaces any existing duration, customer and
     * recurrence objects with new ones seeded from that booking.
     */
    private void initialiseFromOriginalBooking() {
        setResourceId(originalBooking.getResourceid());
        setServiceId(originalBooking.getServiceid());
        setLocationid(originalBooking.getLocationid());
        setRevenue(originalBooking.getRevenue());

        durationDetails = new DurationDetails();
        durationDetails.initDataFromBooking(originalBooking);

        customerDetails = new CustomerDetails();
        customerDetails.initDataFromBooking(originalBooking);

        recurringDetails = new RecurringDetails();
        recurringDetails.initDataFromBooking(originalBooking);
    }

    /**
     * Returns at once when editing. Otherwise it creates blank detail objects, marks duration as
     * edited, takes resource and location from the current staff in UserDb, and stores the literal
     * string "null" as the service id rather than a Java null.
     */
    private void initialiseForNewBooking() {

        if(originalBooking != null)
            return;

        durationDetails = new DurationDetails();
        customerDetails = new CustomerDetails();
        recurringDetails = new RecurringDetails();

        isDurationDataEdited = true;



        setResourceId(userDb.getCurrentStaffId());
        setLocationid(userDb.getCurrentStaffLocationId());
        setServiceId("null");

    }

    /**
     * Re-seeds the detail objects from the given booking but leaves the edited flags and
     * startDateTime as they were; the booking must not be null.
     */
    public void setOriginalBooking(BookingModel originalBooking) {
        this.originalBooking = originalBooking;

        initialiseFromOriginalBooking();
    }

    public boolean isOriginalBookingNull() {
        return originalBooking == null;
    }

    /**
     * Gives 0 when there is no original booking, which is the case for a new booking.
     */
    public long getBookingId() {
        long bookingId = 0L;

        if(originalBooking != null)
            bookingId = originalBooking.getId();

        return bookingId;
    }

    /**
     * A null string sets the current time; if parsing fails, startDateTime becomes null.
     */
    public void setStartTime(String startTimeIsoStr) {
        startDateTime = initStartDateTime(startTimeIsoStr);
    }

    /**
     * Formats the start date-time with the pattern "yyyyMMdd'T'HHmmss'L'", which needs timeUtils
     * to be injected.
     */
    public String getStartTime() {
        return timeUtils.getInFormat(getStartDateTime(true), "yyyyMMdd'T'HHmmss'L'");
    }

    public LocalDateTime getStartDateTime() {
        return getStartDateTime(false);
    }

    /**
     * Loads the start from the original booking only when none is set yet; with neither a start
     * nor an original booking it returns null.
     */
    public LocalDateTime getStartDateTime(boolean roundOffToNext5Min) {

        if(startDateTime == null && (originalBooking != null))
            setStartTime(originalBooking.getLocalstarttime());

        if(roundOffToNext5Min)
            roundOffStartDateTime(startDateTime);

        return startDateTime;
    }

    public String getStartDateTimeStr(boolean roundOffToNext5Min) {
        return jodaTimeUtils.dateTime2String(getStartDateTime(roundOffToNext5Min));
    }

    /**
     * Compares against the device's current local time and needs getStartDateTime to return a
     * non-null value.
     */
    public boolean isBookingTimeInPast() {

        LocalDateTime paramStart = getStartDateTime();
        LocalDateTime now = LocalDateTime.now();

        return paramStart.isBefore(now);

    }

    /**
     * Rounds off a LocalDateTime object to the nearest 5 minutes.
     * @param localDateTime a LocalDateTime Object
     * @return a LocalDateTime object rounded off to the nearest 5 minutes, or the given object if rounding fails
     */
    private LocalDateTime roundOffStartDateTime(LocalDateTime localDateTime) {

        try {
            LocalDateTime rounded = ViewTimeUtils.roundOffToNearest5Min(localDateTime);
            if (!localDateTime.equals(rounded)) {
                localDateTime = rounded;
            }
        }
        catch(Exception exp) {
            crashData.e(TAG,"roundOffStartDateTime", exp);
        }

        return localDateTime;
    }

    /**
     * Falls back to the current time for a null string; a parse failure is logged and leaves the
     * result null, while a rounding failure is logged inside roundOffStartDateTime, which then
     * returns the unrounded value.
     */
    private LocalDateTime initStartDateTime(String startDateTimeStr) {

        LocalDateTime startDateTime = null;

        try {

            if (startDateTimeStr == null)
                startDateTime = jodaTimeUtils.localDateTimeNow();
            else
                startDateTime = jodaTimeUtils.string2LocalDateTime(startDateTimeStr);

            startDateTime = roundOffStartDateTime(startDateTime);

        }
        catch(Exception exp) {
            crashData.e(TAG,"initStartDateTime", exp);
        }

        return startDateTime;
    }

    /**
     * These three checks are false whenever no invoice is attached, and otherwise defer to the
     * invoice.
     */
    public boolean hasPayments() {
        return((invoiceModel != null) && invoiceModel.hasPayments());
    }

    public boolean isPaymentStarted() {
        return((invoiceModel != null) && invoiceModel.isPaymentStarted());
    }

    public boolean isPaymentCompleted() {
        return((invoiceModel != null) && invoiceModel.isPaymentCompleted());
    }

    /**
     * Removes a recurrence with frequency "None" from the booking request when payment data has been
     * entered or the original booking has a payment indicator.
     */
    private void processRecurrenceForBookingRequest() {

        if(bookingRequest == null)
            return;

        RecurrenceRequestModel recurrenceRequestModel = bookingRequest.getRecurrence();
        if(recurrenceRequestModel == null)
            return;

        String frequency = recurrenceRequestModel.getFrequency();
        // Exact, case-sensitive match; any other frequency, or a missing one, leaves the
        // recurrence untouched.
        if((frequency != null) && frequency.equals("None")) {

            boolean isRemove = false;

            // Payment data in the new request is checked first; only when both values are empty
            // does the original booking's payment indicator decide.
            if(JavaUtils.isNotEmpty(bookingRequest.getStripetoken()) || JavaUtils.isNotEmpty(bookingRequest.getChargeamount())) {
                // data was entered
                isRemove = true;
            }
            else {
                if(originalBooking != null && originalBooking.isPaymentindicator())
                    isRemove = true;
            }

            if(isRemove) {
                bookingRequest.setRecurrence(null);
            }
        }
    }

    public BookingModel getOriginalBooking() {
        return originalBooking;
    }

    public BookingRequestModel getBookingRequest() {
        return bookingRequest;
    }

    public BookingReturnModel getBookingReturnModel() {
        return bookingReturnModel;
    }

    public void setBookingReturnModel(BookingReturnModel bookingReturnModel) {
        this.bookingReturnModel = bookingReturnModel;
    }

    public InvoiceModel getInvoiceModel() {
        return invoiceModel;
    }

    public void setInvoiceModel(InvoiceModel invoiceModel) {
        this.invoiceModel = invoiceModel;
    }

    public DurationDetails getDurationDetails() {
        return durationDetails;
    }

    public void setDurationDetails(DurationDetails durationDetails) {
        this.durationDetails = durationDetails;
    }

    public CustomerDetails getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(CustomerDetails customerDetails) {
        this.customerDetails = customerDetails;
    }

    public RecurringDetails getRecurringDetails() {
        return recurringDetails;
    }

    public void setRecurringDetails(RecurringDetails recurringDetails) {
        this.recurringDetails = recurringDetails;
    }

    public ConflictsDetails getConflictsDetails() {
        return conflictsDetails;
    }

    public void setConflictsDetails(ConflictsDetails conflictsDetails) {
        this.conflictsDetails = conflictsDetails;
    }

    public int getSplitEventHashCode() {
        return splitEventHashCode;
    }

    public void setSplitEventHashCode(int splitEventHashCode) {
        this.splitEventHashCode = splitEventHashCode;
    }

    public long getResourceId() {
        return resourceId;
    }

    public void setResourceId(long resourceId) {
        this.resourceId = resourceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public Long getLocationid() {
        return locationid;
    }

    public void setLocationid(Long locationid) {
        this.locationid = locationid;
    }

    /**
     * Reads from customerDetails, so that must be non-null, and it ignores the value stored by
     * setCustomerName.
     */
    public String getCustomerName() {
        return customerDetails.getConcatenatedName();
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getApplyTo() {
        return applyTo;
    }

    public void setApplyTo(String applyTo) {
        this.applyTo = applyTo;
    }

    public String getSplitfrom() {
        return splitfrom;
    }

    public void setSplitfrom(String splitfrom) {
        this.splitfrom = splitfrom;
    }

    public boolean isBookingEdited() {
        return isBookingEdited;
    }

    public void setBookingEdited(boolean bookingEdited) {
        isBookingEdited = bookingEdited;
    }

    public boolean getCustomerDataEdited() {
        return isCustomerDataEdited;
    }

    public void setCustomerDataEdited(boolean customerDataEdited) {
        isCustomerDataEdited = customerDataEdited;
    }

    public boolean getDurationDataEdited() {
        return isDurationDataEdited;
    }

    public void setDurationDataEdited(boolean durationDataEdited) {
        isDurationDataEdited = durationDataEdited;
    }

    public boolean getRecurrenceEdited() {
        return isRecurrenceEdited;
    }

    public void setRecurrenceEdited(boolean recurrenceEdited) {
        isRecurrenceEdited = recurrenceEdited;
    }

    // Booking Amount


    /**
     * Cleanses and sets the revenue. A negative value is replaced by 0.
     * @param revenue the revenue as string
     */
    public void setRevenue(String revenue) {
        // Whatever the currency parser returns is clamped, so a parsed value of -3.5 is stored as
        // 0.
        float fCost = JavaUtils.getFloatFromCurrencyString(revenue);
        if(fCost < 0)
            fCost = 0;

        this.revenue = fCost;
    }

    /**
     * Locale.US keeps a dot as the decimal separator on every device locale, so a revenue of 12.5
     * becomes "12.50" in the booking request.
     */
    public String getRevenue() {
        return String.format(Locale.US,"%.2f", this.revenue);
    }
}
