/*
 * Backs the edit-appointment screen through data binding: bindable getters read from the shared
 * bookingDetails, mostly falling back to the base class when a value is absent, and setters write
 * back into it and then raise the matching BR change so the layout refreshes. The service list is
 * rebuilt from the selected resource with a leading "None" entry, and a selected service outside
 * that list is reset. Reading the formatted start date also launches an asynchronous day-bookings
 * lookup, whose overlap count drives the conflict properties. The constructor reads the country
 * code, initViewModel runs the base setup before loading staff and services, and exit disposes
 * pending lookups.
 */
package com.obtarix.android.manager.screens.appointments;

import androidx.databinding.Bindable;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.BookingChannel;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails;
import com.obtarix.android.manager.viewstates.recurring.RecurringDetails;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDateTime;
import org.joda.time.Period;

public class EditAppointmentViewModel extends BaseAppointmentViewModel {

    private static final String TAG = EditAppointmentViewModel.class.getSimpleName();
    /**
     * Channel names are compared exactly and case-sensitively; each channel has a prefix that goes
     * before the service name.
     */
    private static final String BOOKING_CHANNEL_NAME_GROUPON = "groupon";
    private static final String BOOKING_CHANNEL_NAME_GROUPON_PREFIX = "GRPN: ";
    private static final String BOOKING_CHANNEL_NAME_PINGUP = "pingup";
    private static final String BOOKING_CHANNEL_NAME_PINGUP_PREFIX = "PGUP: ";
    private static final String OFFER_PREFIX = "Offer: ";
    private List<String> staffList;
    /**
     * Service names offered by the current resource; once loaded, index 0 is the "None"
     * placeholder, which getServiceName returns when no service is set.
     */
    private List<String> servicesForStaff;

    /**
     * The "US" default is replaced in the constructor; only "CA" switches the postal and state
     * wording, and every other value gets the US-style wording.
     */
    private String countryCode = "US";

    @Inject
    protected ManagerDialogs managerDialogs;

    /**
     * Holds the conflict-check subscriptions so that exit can dispose them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public EditAppointmentViewModel() {
        // Injection comes first because the next line reads orgInfoDb.
        JavaUtils.inject(this);
        countryCode = orgInfoDb.getOrganizationCountryCode();
    }

    @Override
    protected void initViewModel() {
        // Base setup runs first; initServicesForResource then reads the resource and service from
        // bookingDetails, and notifyChange refreshes every bound property at once.
        super.initViewModel();
        staffList = orgInfoDb.getResourceNamesList(true);

        initServicesForResource();
        notifyChange();
    }

    public void exit() {
        // Disposes pending conflict checks so that no result is delivered after the screen is
        // left.
        disposables = JavaUtils.disposeAll(disposables);
    }

    public List<String> getServicesList() {
        return servicesForStaff;
    }

    public ConflictsDetails getConflictsDetails() {
        return bookingDetails.getConflictsDetails();
    }

    public void setConflictsDetails(ConflictsDetails details) {
        bookingDetails.setConflictsDetails(details);
    }

    public void refreshStartTime() {
    }

    //region Service Methods

    private void initServicesForResource() {
        // Rebuilds the list for the current resource and checks the selected service against it.
        // "None" is inserted at index 0, so a service id that resolves to no name still matches,
        // because getServiceName then returns that placeholder.
        servicesForStaff = orgInfoDb.getServiceNamesForResource(bookingDetails.getResourceId());
        if (servicesForStaff != null)
            servicesForStaff.add(0, "None");

        boolean isValidService = false;
        if (servicesForStaff != null) {
            for (int i = 0; i < servicesForStaff.size(); i++) {
                if (servicesForStaff.get(i).equals(getServiceName())) {
                    isValidService = true;
                }
            }
        }

        // A service the resource does not offer, or a null list, resets the id to "0" and shows
        // the unavailable dialog; setServiceId also notifies serviceName.
        if (!isValidService) {
            setServiceId("0");
            managerDialogs.showServiceUnavailable();
        }
    }

    /**
     * Prepares the lists without the per-resource lookup: it creates an empty list if needed and
     * adds "None" only when that entry is not already first, so repeated calls do not stack
     * placeholders.
     */
    private void initServicesList() {
        if (staffList == null)
            staffList = orgInfoDb.getResourceNamesList(true);

        if (servicesForStaff == null)
            servicesForStaff = new ArrayList<>();

        if (JavaUtils.isEmpty(servicesForStaff) || !servicesForStaff.get(0).equals("None"))
            servicesForStaff.add(0, "None");
    }
    //endregion

    //region ViewModel getters/setter

    @Override
    @Bindable
    public String getStaffName() {
        // Looked up from the id on each read, so it follows setResourceId.
        return orgInfoDb.getResourceNameFromId(bookingDetails.getResourceId());
    }

    public void setResourceId(long resourceId) {
        // Changing staff re-derives the service list, which may reset the service and show the
        // dialog before staffName is notified.
        bookingDetails.setResourceId(resourceId);

        initServicesForResource();
        notifyPropertyChanged(BR.staffName);
    }

    @Override
    @Bindable
    public String getServiceName() {
        long serviceId = JavaUtils.getServiceIdAsLong(bookingDetails.getServiceId());
        // A positive id is resolved to its name; otherwise the first list entry, the "None"
        // placeholder, is shown.
        return serviceId > 0 ? orgInfoDb.getServiceNameFromId(serviceId) : servicesForStaff.get(0);
    }

    public void setServiceId(String id) {
        bookingDetails.setServiceId(id);
        notifyPropertyChanged(BR.serviceName);
    }

    // used for restricting some fields from editing
    @Bindable
    public boolean isBookingChannelOrOffer() {
        // Only a booking with an original booking can qualify. An offer booking qualifies at once;
        // otherwise the channel name must be exactly "groupon" or "pingup".
        BookingModel orgBooking = bookingDetails.getOriginalBooking();
        if (orgBooking == null) {
            return false;
        }

        if (isOfferBooking()) {
            return true;
        }

        BookingChannel bookingChannel = orgBooking.getBookingchannel();
        if (bookingChannel != null) {
            String bookingChannelName = bookingChannel.getName();
            if (bookingChannelName != null && (bookingChannelName.equals(BOOKING_CHANNEL_NAME_GROUPON) || bookingChannelName.equals(BOOKING_CHANNEL_NAME_PINGUP))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds the matching display prefix to a service name, checking for an offer before the
     * channel. The contains check keeps a prefix from being added twice: "Haircut" on a groupon
     * booking becomes "GRPN: Haircut", and "GRPN: Haircut" stays as it is. A null service, or no
     * original booking, returns the input unchanged.
     */
    private String getBookingChannelOrOfferServiceName(String service) {
        BookingModel orgBooking = bookingDetails.getOriginalBooking();
        if (orgBooking == null || service == null) {
            return service;
        }

        if (isOfferBooking() && !service.contains(OFFER_PREFIX)) {
            return OFFER_PREFIX + service;
        }

        BookingChannel bookingChannel = orgBooking.getBookingchannel();
        if (bookingChannel != null) {
            String bookingChannelName = bookingChannel.getName();
            if (bookingChannelName != null) {
                if (bookingChannelName.equals(BOOKING_CHANNEL_NAME_GROUPON) && !service.contains(BOOKING_CHANNEL_NAME_GROUPON_PREFIX)) {
                    return BOOKING_CHANNEL_NAME_GROUPON_PREFIX + service;
                }
                if (bookingChannelName.equals(BOOKING_CHANNEL_NAME_PINGUP) && !service.contains(BOOKING_CHANNEL_NAME_PINGUP_PREFIX)) {
                    return BOOKING_CHANNEL_NAME_PINGUP_PREFIX + service;
                }
            }
        }
        return service;
    }

    public Period getBufferpostdurationInPeriod() {
        return getDurationDetails().getBufferpostdurationInPeriod();
    }

    public void setBufferpostduration(Period bufferpostduration) {
        getDurationDetails().setBufferpostduration(bufferpostduration);
        // Any change to the buffer counts as a duration edit on bookingDetails.
        bookingDetails.setDurationDataEdited(true);
        notifyPropertyChanged(BR.bufferText);
    }

    public void initDurationModelFromService(ServiceModel service) {
        // Replaces all periods with the service's values, marks them edited and refreshes every
        // period binding rather than a single property.
        getDurationDetails().initPeriodsFromService(service);
        bookingDetails.setDurationDataEdited(true);
        notifyAllPeriods();
    }

    @Override
    @Bindable
    public String getCustomerName() {
        // An empty or missing name on bookingDetails falls back to the base class value.
        String name = bookingDetails.getCustomerName();
        if (JavaUtils.isNotEmpty(name)) {
            return name;
        }

        return super.getCustomerName();
    }

    private boolean getAddressLayoutVisibility() {
        // Visible only for a positive service id whose stored service has type 3; unknown ids and
        // any other type hide the address fields.
        long serviceId = JavaUtils.getServiceIdAsLong(getServiceId());
        if (serviceId > 0) {
            ServiceModel service = orgInfoDb.getServiceFromId(serviceId);
            if (service != null && service.getType() == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cached value that changes only when setAddressLayoutVisible recomputes it, so that method
     * must be called after the service changes.
     */
    private boolean addressLayoutVisible;

    @Bindable
    public boolean getAddressLayoutVisible() {
        return addressLayoutVisible;
    }

    public void setAddressLayoutVisible() {
        addressLayoutVisible = getAddressLayoutVisibility();
        notifyPropertyChanged(BR.addressLayoutVisible);
    }

    @Bindable
    public boolean getPostalCodeInputType() {
        // postalcode input type is either decimal (Zip code) or string (Canadian postal code)
        return countryCode.equals("CA");
    }

    @Bindable
    public String getPostalCodeHint() {
        return context.getString(countryCode.equals("CA") ? R.string.post_code : R.string.zip_code);
    }

    @Bindable
    public String getStateProvinceHint() {
        return context.getString(countryCode.equals("CA") ? R.string.choose_province : R.string.choose_state);
    }

    @Bindable
    public String getStateProvinceLabel() {
        return context.getString(countryCode.equals("CA") ? R.string.province : R.string.state);
    }

    @Override
    @Bindable
    public String getAddress1() {
        // Reads the customer's address when one exists; the base value is used only when there is
        // no address at all, not when this field is null.
        AddressModel address = bookingDetails.getCustomerDetails().getAddress();
        if (address != null) {
            return address.getAddress1();
        }
        return super.getAddress1();
    }

    public void setAddress1(String address1) {
        // Creates an address when none exists and always stores it back, so the first edit
        // attaches a new address to the customer; the city, state and postal-code setters follow
        // the same pattern.
        AddressModel address = bookingDetails.getCustomerDetails().getAddress();
        if (address == null) {
            address = new AddressModel();
        }

        address.setAddress1(address1);
        bookingDetails.getCustomerDetails().setAddress(address);
        notifyPropertyChanged(BR.address1);
    }

    @Override
    @Bindable
    public String getCity() {
        AddressModel address = bookingDetails.getCustomerDetails().getAddress();
        if (address != null) {
            return address.getCity();
        }
        return super.getCity();
    }

    public void setCity(String city) {
        AddressModel address = bookingDetails.getCustomerDetails().getAddress();
        if (address == null) {
            address = new AddressModel();
        }

        address.setCity(city);
        bookingDetails.getCustomerDetails().setAddress(address);
        notifyPropertyChanged(BR.city);
    }

    @Bindable
    public String getStateProvinceName() {
        // Maps the stored code to a display name for the organization's country.
        return statesUtil.getStateFromCode(countryCode, getStateProvinceCode());
    }

    @Override
    public String getStateProvinceCode() {
        AddressModel address = bookingDetails.getCustomerDetails().getAddress();
        if (address != null) {
            return address.getState();
        }
        return super.getStateProvinceCode();
    }

    public void setStateProvince(String stateProvince) {
        AddressModel address = bookingDetails.getCustomerDetails().getAddress();
        if (address == null) {
            address = new AddressModel();
        }

        address.setState(stateProvince);
        bookingDetails.getCustomerDetails().setAddress(address);
        // Notifies the display-name property, since getStateProvinceCode is not marked bindable
        // here.
        notifyPropertyChanged(BR.stateProvinceName);
    }

    @Override
    @Bindable
    public String getPostalCode() {
        AddressModel address = bookingDetails.getCustomerDetails().getAddress();
        if (address != null) {
            return address.getPostalcode();
        }
        return super.getPostalCode();
    }

    public void setPostalCode(String postalCode) {
        AddressModel address = bookingDetails.getCustomerDetails().getAddress();
        if (address == null) {
            address = new AddressModel();
        }

        address.setPostalcode(postalCode);
        bookingDetails.getCustomerDetails().setAddress(address);
        notifyPropertyChanged(BR.postalCode);
    }

    private int errorsLayoutVisible;

    @Bindable
    public int getErrorsLayoutVisible() {
        return errorsLayoutVisible;
    }

    public void setErrorsLayoutVisible(int visible) {
        // The value is handed to the layout unchanged.
        errorsLayoutVisible = visible;
        notifyPropertyChanged(BR.errorsLayoutVisible);
    }

    private String errorsText;

    @Bindable
    public String getErrorsText() {
        return errorsText;
    }

    public void setErrorsText(String errors) {
        errorsText = errors;
        notifyPropertyChanged(BR.errorsText);
    }

    @Override
    @Bindable
    public String getRecurringText() {
        // check if recurring is edited and get string accordingly
        if (!bookingDetails.getRecurrenceEdited()) {
            return super.getRecurringText();
        }

        // An edited recurrence is described by its frequency; an edited recurrence without details
        // reads as the "none" string.
        RecurringDetails recurringDetails = bookingDetails.getRecurringDetails();
        if (recurringDetails != null) {
            return getRecurringText(recurringDetails.getRecurrence().getFrequency());
        }
        return context.getString(R.string.none);
    }

    @Bindable
    public String getDateTimeInStr() {
        // Each read formats the start and also launches a conflict check, so rebinding this
        // property, as setStartTime does, refreshes the conflict count asynchronously.
        LocalDateTime startDateTime = bookingDetails.getStartDateTime(true);
        String dateInStr = jodaTimeUtils.dateTime2String(startDateTime, JodaTimeUtils.DISPLAY_DATE_FORMAT);

        checkDoubleBooking();

        return dateInStr;
    }

    public void setStartTime(String startDateTime) {
        bookingDetails.setStartTime(startDateTime);
        notifyPropertyChanged(BR.dateTimeInStr);
    }

    private int numberOfConflicts;

    @Bindable
    public int getNumberOfConflicts() {
        return numberOfConflicts;
    }

    public void setNumberOfConflicts(int count) {
        numberOfConflicts = count;
        // isConflicting is derived from the count, so both properties are notified.
        notifyPropertyChanged(BR.numberOfConflicts);
        notifyPropertyChanged(BR.isConflicting);
    }

    @Bindable
    public boolean getIsConflicting() {
        // Example: with double booking enabled the limit is 2, so one overlap is allowed and two
        // are conflicting; with it disabled, a single overlap already conflicts.
        return numberOfConflicts >= getMaxBookingsAllowed();
    }

    public int getMaxBookingsAllowed() {
        return orgInfoDb.getServiceprovider().isDoublebookingenabled() ? 2 : 1;
    }

    private void checkDoubleBooking() {
        long resourceId = bookingDetails.getResourceId();
        // The first eight characters of the start-time string are sent as the day to fetch; a
        // shorter string would throw here.
        String date = bookingDetails.getStartTime().substring(0, 8);
        // Results are handled on the UI scheduler because they update bindings; on failure the
        // count is set to 0, so no conflict is shown.
        disposables.add(bookingService.getDayBookingTimes(resourceId, date).observeOn(JavaUtils.getUiScheduler()).subscribe(this::checkDoubleBooking, new OnErrorConsumer(false) {
            @Override
            public void accept(Throwable throwable) {
                setNumberOfConflicts(0);
            }
        }));
    }

    private void checkDoubleBooking(final List<BookingTimesModel> bookingTimes) {
        LocalDateTime startDt = bookingDetails.getStartDateTime(true);
        // The edited booking spans from its start to its start plus the total duration in the
        // duration details.
        LocalDateTime endDt = startDt.plus(bookingDetails.getDurationDetails().getTotalDuration());
        int count = getNumberOfConflicts(bookingTimes, bookingDetails.getBookingId(), startDt, endDt);
        setNumberOfConflicts(count);
    }

    /**
     * Counts the day's slots, other than the edited booking's own, that overlap the edited time.
     * When an overlapping slot is found, the later entries are scanned for another booking that
     * overlaps both the edited time and that slot; finding one adds it to the count and returns at
     * once.
     */
    private int getNumberOfConflicts(final List<BookingTimesModel> bookingTimes, final long bookingId, LocalDateTime startDt, LocalDateTime endDt) {
        if (JavaUtils.isEmpty(bookingTimes)) {
            return 0;
        }

        int count = 0;
        int size = bookingTimes.size();
        for (int i = 0; i < size; i++) {
            BookingTimesModel bookingTime = bookingTimes.get(i);
            LocalDateTime slotStartTime = LocalDateTime.parse(bookingTime.getLocalslotstarttime(), TimeUtils.fmtL);
            LocalDateTime slotEndTime = LocalDateTime.parse(bookingTime.getLocalslotendtime(), TimeUtils.fmtL);
            // Example: an edit at 10:15–10:45 with A at 10:00–11:00, B at 10:30–11:30 and C at
            // 10:20–10:40. A counts as 1, then B overlaps both A and the edit, so 2 is returned
            // and C is never checked.
            if (bookingId != bookingTime.getBookingid() && jodaTimeUtils.dateTimeOverlaps(startDt, endDt, slotStartTime, slotEndTime, false)) {
                count++;

                // look for a later booking that overlaps both this booking and the edited one
                long clashingBookingId = bookingTime.getBookingid();
                for (int j = i + 1; j < size; j++) {
                    BookingTimesModel otherBookingTime = bookingTimes.get(j);
                    LocalDateTime otherStartTime = LocalDateTime.parse(otherBookingTime.getLocalslotstarttime(), TimeUtils.fmtL);
                    LocalDateTime otherEndTime = LocalDateTime.parse(otherBookingTime.getLocalslotendtime(), TimeUtils.fmtL);
                    // Skips entries that belong to the clashing booking or to the edited booking
                    // itself.
                    if (clashingBookingId != otherBookingTime.getBookingid() && bookingId != otherBookingTime.getBookingid()) {
                        if (jodaTimeUtils.dateTimeOverlaps(startDt, endDt, otherStartTime, otherEndTime, false)) {
                            if (jodaTimeUtils.dateTimeOverlaps(slotStartTime, slotEndTime, otherStartTime, otherEndTime, false)) {
                                count++;
                                return count;
                            }
                        }
                    }
                }
            }
        }

        return count;
    }

    @Override
    @Bindable
    public String getSpMemo() {
        // A non-null edited memo wins even when empty, so a cleared memo stays cleared; otherwise
        // a non-empty original memo is shown, and if there is none the result is null.
        String memo = bookingDetails.getMemo();
        if (memo != null) {
            return memo;
        }

        BookingModel booking = bookingDetails.getOriginalBooking();
        if (booking != null && JavaUtils.isNotEmpty(booking.getSpmemo())) {
            return booking.getSpmemo();
        }

        return null;
    }

    public void setSpMemo(String spmemo) {
        bookingDetails.setMemo(spmemo);
        notifyPropertyChanged(BR.spMemo);
    }

    // for revenue
    @Bindable
    public String getRevenue() {
        return bookingDetails.getRevenue();
    }

    public void setRevenue(String revenue) {
        // Stores the value without notifying; setRevenueAndNotify also refreshes the revenue
        // binding.
        bookingDetails.setRevenue(revenue);
    }

    @Bindable
    public boolean getRevenueEditable() {
        // Revenue is locked for channel and offer bookings.
        return !isBookingChannelOrOffer();
    }

    public void setRevenueAndNotify(String revenue) {
        setRevenue(revenue);
        notifyPropertyChanged(BR.revenue);
    }

    //endregion getters/setters
}
