/*
 * Screen controller for building a wait-list request: the user picks a customer, a service, a
 * staff member, a location and a start-to-finish window, and the assembled WaitList is posted on
 * the Done menu item. initArguments sets the first day, filters the locations and creates the
 * WaitList, and onViewAttached fills the service list and the staff row. Each picker handler
 * writes into the shared WaitList and rebuilds the staff and service name lists. When both a
 * service and a staff choice exist, it requests the selectable days (getStaffAvailableDates) and
 * one day's time slots (getAvailability). Those slots then drive the time pickers and the default
 * window, and saveWaitList validates everything before posting.
 */
package com.obtarix.android.manager.screens.waitlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.base.utils.ViewTimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.availability.AllTimeSlotsModel;
import com.obtarix.android.manager.models.availability.StaffAvailability;
import com.obtarix.android.manager.models.bookings.CustomerDetails;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.models.waitlist.WaitList;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.customer.CustomerView;
import com.obtarix.android.manager.util.AppUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;

/**
 * The texts of the service, staff and date rows are read back as state: several checks compare
 * them with the "None", "Select" or no-preference strings, so changing those labels changes which
 * branches run.
 */
public class WaitListView extends BaseController {

    /**
     * Tag passed with every crash breadcrumb and logged exception from this screen.
     */
    private static String TAG = "WaitListView";

    @BindView(R.id.customerName)
    TextView customerName;

    @BindView(R.id.serviceName)
    TextView serviceName;

    @BindView(R.id.staffName)
    TextView staffName;

    @BindView(R.id.locationName)
    TextView locationName;

    @BindView(R.id.startDateTime)
    TextView startDateTime;

    @BindView(R.id.finishDateTime)
    TextView finishDateTime;

    /**
     * Request body filled in step by step by the handlers; a resource id of -1 stands for no staff
     * preference and a service id of -1 or 0 for no service.
     */
    private WaitList waitList;

    /**
     * Staff id taken from the bundle (default -1); it is only used to set up the staff row and the
     * first service list.
     */
    private long resourceId;
    /**
     * Stays -1 until a service is picked; the date handler and the location handler only request
     * availability when this is above 0.
     */
    private long serviceId = -1;

    /**
     * The date part comes from the date picker and the time part from the time picker or from the
     * first slot of the day; reset() puts it back to now.
     */
    private LocalDateTime waitListStartDateTime;

    /**
     * Like the start, but defaulted to the last end slot of its day.
     */
    private LocalDateTime waitListEndDateTime;

    /**
     * Names offered by the service dialog; replaced either by the union for the current location
     * or by the list for one staff member.
     */
    private List<String> services = new ArrayList<>();
    /**
     * Slots for one day from the last getAvailability response that had start times; null after
     * reset(), and the time picker, getServiceDuration and the validation all read it.
     */
    private AllTimeSlotsModel staffAvailability;
    /**
     * Holds the customer details that the customer row hands on to CustomerView; created in
     * onCreateView.
     */
    private WaitListDetails waitListDetails;

    /**
     * Day-level availability from the last successful getStaffAvailableDates call; only its closed
     * dates are read, at save time.
     */
    private StaffAvailability waitListStaffAvailability;
    /**
     * Union of booking, closed and wait-list days; only these days can be picked in the date
     * dialogs.
     */
    private List<String> waitListAvailableDates = new ArrayList<>();

    @Inject
    protected OrgInfoDb orgInfoDb;

    @Inject
    protected UserDb userDb;

    @Inject
    protected ManagerDialogs managerDialogs;

    @Inject
    protected RequestManager requestManager;

    @Inject
    protected transient JodaTimeUtils jodaTimeUtils;

    @Inject
    protected AppUtils appUtils;

    /**
     * Last service chosen in the service dialog; getServiceModelDuration reads it to build the row
     * text.
     */
    private ServiceModel serviceModel;

    /**
     * Names for the staff dialog; when kept, the no-preference label sits at index 0.
     */
    private List<String> staffNameList = new ArrayList<>();
    /**
     * Locations the signed-in user may use, filtered once in initLocations.
     */
    private List<LocationViewModel> locations = new ArrayList<>();

    /**
     * Delegates with a null bundle.
     */
    public WaitListView() {
        this(null);
    }

    public WaitListView(final Bundle bundle) {
        super(bundle);
        // Fills the @Inject fields, which initArguments and the view callbacks use later.
        JavaUtils.inject(this);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.add_to_waitlist_title);
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();

        // The location row starts with the current location name; the later lookups match
        // locations by this text, so it has to equal a LocationViewModel name.
        locationName.setText(userDb.getCurrentLocationName());

        // Opens CustomerView with a flag and the current customer details; setWaitListCustomerInfo
        // later reads the chosen customer back from this controller's bundle when the view is
        // restored.
        add2Disp(RxView.clicks(customerName).subscribe(
                unit -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BUNDLE_PARAM_ISFROM_WAITLIST", true);
                    appUtils.putWaitListCustomerDetailsIntoBundle(bundle, waitListDetails.getCustomerDetails());
                    goForward(CustomerView.class, bundle);
                }));

        // The dialog returns the chosen service id; the lambda parameter shadows the field, so
        // this.serviceId below still holds the previous choice.
        add2Disp(RxView.clicks(serviceName).subscribe(
                unit -> managerDialogs.onServiceNameClick(services, serviceId -> {

                    serviceModel = orgInfoDb.getServiceFromId(serviceId);
                    ServiceModel currentService = orgInfoDb.getServiceFromId(this.serviceId);
                    // Picking the service that is already shown, compared by name without case,
                    // changes nothing and starts no requests.
                    if (currentService != null && currentService.getName().equalsIgnoreCase(serviceModel.getName())) {
                        return;
                    }
                    // Services without a price use a format string with no price slot; both show
                    // the total from getServiceModelDuration.
                    if (serviceModel.getPrice() != null) {
                        serviceName.setText(getContext().getString(R.string.waitlist_form_service_details,
                                serviceModel.getName(),
                                serviceModel.getPrice(),
                                JavaUtils.getPeriodInString(getServiceModelDuration())));
                    } else {
                        serviceName.setText(getContext().getString(R.string.waitlist_form_service_details_no_price,
                                serviceModel.getName(),
                                JavaUtils.getPeriodInString(getServiceModelDuration())));
                    }

                    // The id is stored in both the request and the field, because the field gates
                    // later availability requests.
                    waitList.setServiceid(serviceId);

                    this.serviceId = serviceId;

                    // Rebuilds the staff dialog list so that it only offers staff at this location
                    // who provide the chosen service.
                    getStaffsForServiceSelected(serviceId);

                    // The no-preference label also passes this test; its resource id of -1 is then
                    // sent, so availability is fetched for any staff member.
                    if (!staffName.getText().toString().equalsIgnoreCase(getContext().getString(R.string.none))) {
                        getAvailability(serviceId, waitList.getResourceid(), true, false);
                        getStaffAvailableDates(serviceId, waitList.getResourceid());
                    }

                })));

        add2Disp(RxView.clicks(locationName).subscribe(
                unit -> {
                    final List<String> names = new ArrayList<>();
                    // The dialog works on names only, so the chosen name is mapped back to its
                    // location below, and the first location with that name wins.
                    for (LocationViewModel location : locations) {
                        names.add(location.getName());
                    }

                    managerDialogs.onLocationNameClick(names, name -> {
                        locationName.setText(name);

                        for (LocationViewModel location : locations) {
                            if (location.getName().equals(name)) {
                                // Switching location rebuilds both dialog lists for the new site
                                // before the current choices are checked against them.
                                waitList.setLocationid(location.getId());
                                updateStaffList(location);
                                updateServiceList(location);
                                break;
                            }
                        }

                        // A staff choice that does not exist at the new location is cleared to
                        // "None" and the request loses its resource.
                        if (!checkStaffName()) {
                            staffName.setText(getContext().getString(R.string.none));
                            staffName.setEnabled(true);
                            staffName.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                            waitList.setResourceid(-1);
                        }

                        // The same applies to the service: if the new location does not offer it,
                        // both the request and the field drop it.
                        if (!checkServiceName()) {
                            serviceName.setText(getContext().getString(R.string.none));
                            waitList.setServiceid(-1);
                            serviceId = -1;
                        }

                        // With no service or no staff, the shown window is cleared; otherwise a
                        // new default window and a new set of selectable days are fetched for the
                        // new location.
                        if (serviceId < 0 || staffName.getText().toString().equalsIgnoreCase(getContext().getString(R.string.none))) {
                            reset();
                        } else {
                            if (serviceId > 0 && !staffName.getText().toString().equalsIgnoreCase(getContext().getString(R.string.none))) {
                                getAvailability(serviceId, waitList.getResourceid(), true, false);
                                getStaffAvailableDates(serviceId, waitList.getResourceid());
                            }
                        }

                    });

                }));

        // Both date rows share one handler; the view tag tells the start row from the finish row.
        add2Disp(RxView.clicks(startDateTime).subscribe(unit -> onDateClick(startDateTime)));

        add2Disp(RxView.clicks(finishDateTime).subscribe(unit -> onDateClick(finishDateTime)));

        // The dialog returns a resource id; an id of 0 is handled as the no-preference choice and
        // stored as -1.
        add2Disp(RxView.clicks(staffName).subscribe(
                unit -> managerDialogs.onWaitListStaffNameClick(staffNameList, resourceId -> {
                    // Picking the staff member already shown starts no requests.
                    if (staffName.getText().toString().equalsIgnoreCase(orgInfoDb.getResourceNameFromId(resourceId))) {
                        return;
                    }
                    if (resourceId == 0) {
                        waitList.setResourceid(-1);
                        staffName.setText(getContext().getString(R.string.waitlist_staff_no_preference));
                    } else {
                        waitList.setResourceid(resourceId);
                        staffName.setText(orgInfoDb.getResourceNameFromId(resourceId));
                    }
                    // For 0 this restores the location-wide service union; otherwise only that
                    // staff member's services are offered.
                    getServicesForStaffSelected(resourceId);

                    // Requests are only sent once a service is shown; the raw dialog id is passed,
                    // and the request builders turn 0 into -1.
                    if (!serviceName.getText().toString().equalsIgnoreCase(getContext().getString(R.string.none))) {
                        getAvailability(serviceId, resourceId, true, false);
                        getStaffAvailableDates(serviceId, resourceId);
                    }

                })));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Created with the view so that the customer row's click handler always has a holder to
        // pass on.
        waitListDetails = new WaitListDetails();

        return view;
    }

    @Override
    protected void initArguments() {
        // Missing ids default to -1, which initUI shows as "None".
        resourceId = getBundle().getLong("BUNDLE_PARAM_RESOURCE_ID", -1);
        final String startDate = getBundle().getString("BUNDLE_PARAM_START", "");
        // An empty or past start from the bundle falls back to now; for example, a bundle start
        // two days ago becomes today.
        if (startDate.isEmpty()) {
            waitListStartDateTime = LocalDateTime.now();
        } else if (getLocalDateTime(startDate).compareTo(LocalDateTime.now()) < 0) {
            waitListStartDateTime = LocalDateTime.now();
        } else {
            waitListStartDateTime = getLocalDateTime(startDate);
        }
        // Both ends start at the beginning of the same day and only get real times once slots are
        // loaded.
        waitListStartDateTime = waitListStartDateTime.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);
        waitListEndDateTime = waitListStartDateTime.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0);

        initLocations();

        // Starts with the current staff location, service 0 and the bundle resource; the remaining
        // string fields start empty, and validation treats empty as not filled in.
        waitList = new WaitList(userDb.getCurrentStaffLocationId(), 0L, resourceId, "", "", "", "", "", "", false);
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // Picks up the customer chosen on CustomerView, if the bundle holds one.
        setWaitListCustomerInfo();
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Runs on every attach, so the service list and the staff row are rebuilt from the
        // bundle's resource id each time the view comes back.
        getServicesForStaffSelected(resourceId);
        initUI(resourceId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Done item is handled; saveWaitList may still refuse after showing a validation
        // message.
        if (item.getItemId() == R.id.action_accept) {
            saveWaitList();
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_waitlist;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    /**
     * If the provider shows staff online, the staff row can be changed and starts on the bundle's
     * staff or "None"; otherwise it is fixed to no preference and the request's resource is set to
     * -1.
     */
    private void initUI(final long providerResourceId) {
        if (orgInfoDb.getServiceprovider().getDisplaystaffonline()) {
            if (providerResourceId <= 0) {
                staffName.setText(getContext().getString(R.string.none));
            } else {
                staffName.setText(orgInfoDb.getResourceNameFromId(providerResourceId));
            }
            staffName.setEnabled(true);
            staffName.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
        } else {
            staffName.setText(getContext().getString(R.string.waitlist_staff_no_preference));
            staffName.setEnabled(false);
            staffName.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
            waitList.setResourceid(-1);
        }
        // The date rows stay disabled until a getAvailability response arrives.
        toggleWaitListStartAndFinish(false);
    }

    /**
     * Enables or disables both date rows together and colours them so the disabled state shows.
     */
    private void toggleWaitListStartAndFinish(boolean enable) {
        startDateTime.setEnabled(enable);
        finishDateTime.setEnabled(enable);
        if (enable) {
            startDateTime.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
            finishDateTime.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
        } else {
            startDateTime.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
            finishDateTime.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
        }
    }

    /**
     * Does nothing if the bundle holds no customer; a customer with an empty first name and last
     * name is shown as "None" but is still copied into the request, and validation rejects it
     * later.
     */
    private void setWaitListCustomerInfo() {
        CustomerDetails customerDetails = appUtils.getWaitListCustomerDetailsFromBundle(getBundle(), baseUtils);
        if (customerDetails != null) {
            waitListDetails.setCustomerDetails(customerDetails);

            if (customerDetails.getFirstname().isEmpty() && customerDetails.getLastname().isEmpty()) {
                customerName.setText(getContext().getString(R.string.none));
            } else {
                customerName.setText(customerDetails.getConcatenatedName());
            }

            waitList.setFirstname(customerDetails.getFirstname());
            waitList.setLastname(customerDetails.getLastname());
            waitList.setPhone(customerDetails.getPhone());
            waitList.setEmail(customerDetails.getEmail());

        }

    }

    /**
     * Builds the "serviceId,resourceId" pair with 0 turned into -1, so service 12 with no
     * preference sends "12,-1".
     */
    private void getStaffAvailableDates(final long serviceId, final long resourceId) {

        final long requestedResourceId = resourceId == 0 ? -1 : resourceId;
        final long locationId = waitList.getLocationid();
        final String serviceResourceIds = serviceId + "," + requestedResourceId;

        add2Disp(requestManager.getStaffAvailability(serviceResourceIds, locationId)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(staffAvailability -> {
                    // On an error the previous day list and availability are left as they were.
                    if (staffAvailability.isError()) {
                        OnErrorConsumer.showError(staffAvailability.getError());
                    } else {
                        waitListStaffAvailability = staffAvailability;
                        // Cleared first so that days from an earlier service or staff choice do
                        // not stay selectable.
                        waitListAvailableDates.clear();
                        if (JavaUtils.isNotEmpty(staffAvailability.getBookingdates())) {
                            waitListAvailableDates.addAll(staffAvailability.getBookingdates());
                        }
                        if (JavaUtils.isNotEmpty(staffAvailability.getCloseddates())) {
                            waitListAvailableDates.addAll(staffAvailability.getCloseddates());
                        }
                        if (JavaUtils.isNotEmpty(staffAvailability.getWaitlistdates())) {
                            waitListAvailableDates.addAll(staffAvailability.getWaitlistdates());
                        }
                    }

                }));
    }

    /**
     * Loads the slots for one day: the start day when isStartTime is true, otherwise the finish
     * day. shouldPop is true when the user picked a date, which opens the time picker, and false
     * for service, staff or location changes, which set a default window instead.
     */
    private void getAvailability(final long serviceId, final long resourceId, final boolean isStartTime, boolean shouldPop) {
        final long requestedResourceId = resourceId == 0 ? -1 : resourceId;
        final long locationId = waitList.getLocationid();
        final String serviceResourceIds = serviceId + "," + requestedResourceId;
        // The same date formatting plus suffix is used for the closed-date lookup in
        // checkForClosedDatesInterSection.
        final String date = !isStartTime ? TimeUtils.formatterDate.print(waitListEndDateTime) + "L" :
                TimeUtils.formatterDate.print(waitListStartDateTime) + "L";

        add2Disp(requestManager.getStaffAvailability(date, serviceResourceIds, locationId)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(
                        allTimeSlotsModel -> {
                            if (allTimeSlotsModel.isError()) {
                                OnErrorConsumer.showError(allTimeSlotsModel.getError());
                            } else {
                                // Any response without an error enables the date rows, even one
                                // with no slots.
                                toggleWaitListStartAndFinish(true);

                                // A day with no start times clears the window; the explanation
                                // dialog only appears when the user picked that day.
                                if (JavaUtils.isEmpty(allTimeSlotsModel.getStarttimes())) {
                                    reset();
                                    if (shouldPop) {
                                        managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_date_validation));
                                    }
                                } else {
                                    // Kept for the time picker and for the duration checks at save
                                    // time.
                                    staffAvailability = allTimeSlotsModel;
                                    if (shouldPop) {
                                        if (isStartTime) {
                                            onTimeClick(startDateTime);
                                        } else {
                                            onTimeClick(finishDateTime);
                                        }
                                    } else {

                                        toggleWaitListStartAndFinish(true);

                                        // The default window spans the whole day: with start slots
                                        // from 09:00 to 16:00 and end slots from 10:00 to 17:00 it
                                        // becomes 09:00 to 17:00.
                                        waitListStartDateTime = getLocalDateTime(staffAvailability.getStarttimes().get(0));
                                        startDateTime.setText(
                                                getContext().getString(R.string.waitlist_date,
                                                        TimeUtils.formatterDayShort.print(waitListStartDateTime),
                                                        TimeUtils.formatterMonthShort.print(waitListStartDateTime),
                                                        waitListStartDateTime.getDayOfMonth(),
                                                        waitListStartDateTime.getYear(),
                                                        TimeUtils.formatterTime.print(waitListStartDateTime).toLowerCase())
                                        );
                                        // Copies the new start into the request in ISO form; the
                                        // end follows after it is set.
                                        updateWaitListTime(true);
                                        int size = staffAvailability.getEndtimes().size();
                                        waitListEndDateTime = getLocalDateTime(staffAvailability.getEndtimes().get(size - 1));
                                        this.finishDateTime.setText(
                                                getContext().getString(R.string.waitlist_date,
                                                        TimeUtils.formatterDayShort.print(waitListEndDateTime),
                                                        TimeUtils.formatterMonthShort.print(waitListEndDateTime),
                                                        waitListEndDateTime.getDayOfMonth(),
                                                        waitListEndDateTime.getYear(),
                                                        TimeUtils.formatterTime.print(waitListEndDateTime).toLowerCase())
                                        );
                                        updateWaitListTime(false);
                                    }
                                }
                                crashData.crumb(TAG, "getAvailability success");
                            }
                        }, OnErrorConsumer::showError));
    }

    /**
     * Clears the slots and both times, so the time picker has nothing to offer and saving fails
     * the start/end check until new slots are loaded.
     */
    private void reset() {
        staffAvailability = null;
        this.startDateTime.setText(getContext().getString(R.string.select));
        this.finishDateTime.setText(getContext().getString(R.string.select));
        waitListStartDateTime = LocalDateTime.now();
        waitListEndDateTime = LocalDateTime.now();
        waitList.setStarttime("");
        waitList.setEndtime("");
    }

    /**
     * Adds to the base duration each optional part that is present (available time, post-service
     * buffer, second duration); for example, 30 minutes plus a 10-minute buffer gives 40 minutes.
     * The result is only used for the service row text.
     */
    private Period getServiceModelDuration() {
        Period servicePeriod = new Period(serviceModel.getDuration());
        if (JavaUtils.isNotEmpty(serviceModel.getAvailableduration())) {
            servicePeriod = servicePeriod.plus(new Period(serviceModel.getAvailableduration()));
        }

        if (JavaUtils.isNotEmpty(serviceModel.getBufferpostduration())) {
            servicePeriod = servicePeriod.plus(new Period(serviceModel.getBufferpostduration()));
        }

        if (JavaUtils.isNotEmpty(serviceModel.getSecondduration())) {
            servicePeriod = servicePeriod.plus(new Period(serviceModel.getSecondduration()));
        }
        return servicePeriod;
    }

    /**
     * A null input means now; a parsed value is rounded to the nearest five minutes. If parsing or
     * rounding throws, the exception is logged and null is returned.
     */
    private LocalDateTime getLocalDateTime(final String dateTime) {
        LocalDateTime localDateTime = null;
        try {
            localDateTime = dateTime == null ? jodaTimeUtils.localDateTimeNow() :
                    jodaTimeUtils.string2LocalDateTime(dateTime);
            localDateTime = roundOffDateTime(localDateTime);
        } catch (Exception e) {
            crashData.e(TAG, "getLocalDateTime", e);
        }
        return localDateTime;
    }

    /**
     * Returns the rounded value, or the input unchanged if rounding throws.
     */
    private LocalDateTime roundOffDateTime(LocalDateTime localDateTime) {
        try {
            LocalDateTime roundedFormat = ViewTimeUtils.roundOffToNearest5Min(localDateTime);
            return localDateTime.equals(roundedFormat) ? localDateTime : roundedFormat;
        } catch (Exception e) {
            crashData.e(TAG, "roundOffDateTime", e);
        }
        return localDateTime;
    }

    /**
     * A service and a staff choice are both needed before a date can be picked, because the slot
     * request needs both ids.
     */
    private void onDateClick(final View clickedView) {
        if (serviceName.getText().equals(getContext().getString(R.string.none))) {
            managerDialogs.showInfoDialog(getContext().getResources().getString(R.string.waitlist_selecttime_message));
            return;
        }

        if (staffName.getText().equals(getContext().getString(R.string.none))) {
            managerDialogs.showInfoDialog(getContext().getResources().getString(R.string.waitlist_selectime_message2));
            return;
        }

        // The picker's months start at 0 while Joda's start at 1, so picker month 2 becomes March;
        // the time is reset to midnight until a time is picked.
        DatePickerDialog.OnDateSetListener dateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            if (clickedView.getTag().equals(getResources().getString(R.string.waitlist_starttime))) {
                waitListStartDateTime = waitListStartDateTime.withYear(year).withMonthOfYear(monthOfYear + 1)
                        .withDayOfMonth(dayOfMonth).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
            } else {
                waitListEndDateTime = waitListEndDateTime.withYear(year).withMonthOfYear(monthOfYear + 1)
                        .withDayOfMonth(dayOfMonth).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0);
            }
            // Fetches that day's slots with shouldPop set, so the time picker opens as soon as the
            // slots arrive.
            if (serviceId > 0) {
                final boolean isStartTime = clickedView.getTag().equals(getResources().getString(R.string.waitlist_starttime));
                getAvailability(serviceId, waitList.getResourceid(), isStartTime, true);
            }
        };
        DatePickerDialog datePicker;
        if (clickedView.getTag().equals(getResources().getString(R.string.waitlist_starttime))) {
            datePicker = DatePickerDialog.newInstance(dateSetListener, waitListStartDateTime.getYear(),
                    waitListStartDateTime.getMonthOfYear() - 1, waitListStartDateTime.getDayOfMonth());
            // The start picker allows every available day; the finish picker drops days before the
            // chosen start day.
            datePicker.setSelectableDays(getWaitListDays(true));
        } else {
            datePicker = DatePickerDialog.newInstance(dateSetListener, waitListEndDateTime.getYear(),
                    waitListEndDateTime.getMonthOfYear() - 1, waitListEndDateTime.getDayOfMonth());
            datePicker.setSelectableDays(getWaitListDays(false));
        }
        // Shown from the host activity's fragment manager.
        datePicker.show(activityHelper.getActivity().getSupportFragmentManager(), "requestDate");
    }

    /**
     * Parses each available day as an ISO date and turns it into a Calendar for the picker. If no
     * days are loaded, an empty array is passed.
     */
    private Calendar[] getWaitListDays(boolean includePastDate) {
        List<Calendar> calendars = new ArrayList<>();
        for (String date : waitListAvailableDates) {
            LocalDate waitListDate = TimeUtils.formatterISODay.parseLocalDate(date);

            // the finish date cannot lie before the chosen start date
            if (!includePastDate && waitListDate.compareTo(waitListStartDateTime.toLocalDate()) < 0) {
                continue;
            }

            Calendar selectableDates = Calendar.getInstance();
            selectableDates.setTime(waitListDate.toDate());
            calendars.add(selectableDates);
        }
        final Calendar[] days = new Calendar[calendars.size()];

        return calendars.toArray(days);
    }

    /**
     * The start picker opens at the current start time. The finish picker opens at the current end
     * time plus one slot length: after a date pick the end is at midnight, so with a 60-minute
     * first slot it opens at 01:00.
     */
    private void onTimeClick(final View clickedView) {
        final String timeTag = (String) clickedView.getTag();
        final String startTime = getResources().getString(R.string.waitlist_starttime);
        final LocalTime localTime;
        if (timeTag.equals(startTime)) {
            localTime = waitListStartDateTime.toLocalTime();
        } else {
            localTime = waitListEndDateTime.toLocalTime().plusMinutes(getServiceDuration());
        }
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                (view, hourOfDay, minute, second) -> {
                    toggleWaitListStartAndFinish(true);
                    if (timeTag.equals(startTime)) {
                        final LocalDateTime pickedStart = waitListStartDateTime.withHourOfDay(hourOfDay)
                                .withMinuteOfHour(minute).withSecondOfMinute(second);
                        LocalDateTime now = LocalDateTime.now();
                        // A start in the past is refused and the previous start is kept.
                        if (pickedStart.isBefore(now)) {
                            managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_past_time));
                            return;
                        }
                        waitListStartDateTime = pickedStart;
                        startDateTime.setText(getContext().getString(R.string.waitlist_date,
                                TimeUtils.formatterDayShort.print(waitListStartDateTime),
                                TimeUtils.formatterMonthShort.print(waitListStartDateTime),
                                waitListStartDateTime.getDayOfMonth(),
                                waitListStartDateTime.getYear(),
                                TimeUtils.formatterTime.print(waitListStartDateTime).toLowerCase()));
                        updateWaitListTime(true);

                        // no finish chosen yet, or it lies before the new start: default to the last end time
                        if (finishDateTime.getText().toString().equalsIgnoreCase("select")
                                || waitListEndDateTime.toLocalDate().compareTo(waitListStartDateTime.toLocalDate()) < 0) {
                            // Uses the last end slot of the loaded day, which can be the start day
                            // rather than the finish day.
                            waitListEndDateTime = getLocalDateTime(staffAvailability.getEndtimes().get(staffAvailability.getEndtimes().size() - 1));
                            finishDateTime.setText(getContext().getString(R.string.waitlist_date,
                                    TimeUtils.formatterDayShort.print(waitListEndDateTime),
                                    TimeUtils.formatterMonthShort.print(waitListEndDateTime),
                                    waitListEndDateTime.getDayOfMonth(),
                                    waitListEndDateTime.getYear(),
                                    TimeUtils.formatterTime.print(waitListEndDateTime).toLowerCase()));
                            updateWaitListTime(false);
                        }
                    } else {
                        // Keeps the finish date from the date picker and takes only the time from
                        // this dialog.
                        final LocalDateTime pickedEnd = waitListEndDateTime.withHourOfDay(hourOfDay)
                                .withMinuteOfHour(minute).withSecondOfMinute(second);

                        LocalDateTime now = LocalDateTime.now();
                        // Same past-time rule as for the start.
                        if (pickedEnd.isBefore(now)) {
                            managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_past_time));
                            return;
                        }
                        waitListEndDateTime = pickedEnd;
                        finishDateTime.setText(getContext().getString(R.string.waitlist_date,
                                TimeUtils.formatterDayShort.print(waitListEndDateTime),
                                TimeUtils.formatterMonthShort.print(waitListEndDateTime),
                                waitListEndDateTime.getDayOfMonth(),
                                waitListEndDateTime.getYear(),
                                TimeUtils.formatterTime.print(waitListEndDateTime).toLowerCase()));
                        updateWaitListTime(false);
                    }

                },
                localTime.getHourOfDay(),
                localTime.getMinuteOfHour(),
                false);
        // The start is bounded below by the first start slot and the finish above by the last end
        // slot; in both cases only slot times can be selected.
        if (timeTag.equals(startTime)) {
            timePickerDialog.setMinTime(getTimePoint(staffAvailability.getStarttimes().get(0)));
            timePickerDialog.setSelectableTimes(createStartTimePoints());
        } else {
            timePickerDialog.setMaxTime(getTimePoint(staffAvailability.getEndtimes().get(staffAvailability.getEndtimes().size() - 1)));
            timePickerDialog.setSelectableTimes(createEndTimePoints());
        }
        // The row tag is also used as the dialog's fragment tag.
        timePickerDialog.show(activityHelper.getActivity().getSupportFragmentManager(), timeTag);
    }

    /**
     * One Timepoint per start slot, in the same order, with hour and minute from the rounded time
     * and seconds dropped.
     */
    private Timepoint[] createStartTimePoints() {
        final int startTimeSize = staffAvailability.getStarttimes().size();
        Timepoint[] timePoints = new Timepoint[startTimeSize];
        LocalDateTime localDateTime;
        for (int i = 0; i < startTimeSize; i++) {
            localDateTime = getLocalDateTime(staffAvailability.getStarttimes().get(i));
            Timepoint timePoint = new Timepoint(localDateTime.getHourOfDay(), localDateTime.getMinuteOfHour());
            timePoints[i] = timePoint;
        }
        return timePoints;
    }

    /**
     * The same conversion for the end slots.
     */
    private Timepoint[] createEndTimePoints() {
        final int endTimeSize = staffAvailability.getEndtimes().size();
        Timepoint[] timePoints = new Timepoint[endTimeSize];
        LocalDateTime localDateTime;
        for (int i = 0; i < endTimeSize; i++) {
            localDateTime = getLocalDateTime(staffAvailability.getEndtimes().get(i));
            Timepoint timePoint = new Timepoint(localDateTime.getHourOfDay(), localDateTime.getMinuteOfHour());
            timePoints[i] = timePoint;
        }
        return timePoints;
    }

    /**
     * Hour and minute of one rounded slot time, used for the min and max bounds of the time
     * picker.
     */
    private Timepoint getTimePoint(final String iso8601Format) {
        final LocalDateTime localDateTime = getLocalDateTime(iso8601Format);
        final int hour = localDateTime.getHourOfDay();
        final int minute = localDateTime.getMinuteOfHour();
        return new Timepoint(hour, minute);
    }

    /**
     * Length of the first slot in minutes, for example 09:00 to 09:45 gives 45; both times are
     * treated as UTC so no time-zone shift enters the difference.
     */
    private int getServiceDuration() {
        LocalDateTime serviceStartTime = getLocalDateTime(staffAvailability.getStarttimes().get(0));
        LocalDateTime serviceEndTime = getLocalDateTime(staffAvailability.getEndtimes().get(0));
        Duration duration = new Duration(serviceStartTime.toDateTime(DateTimeZone.UTC), serviceEndTime.toDateTime(DateTimeZone.UTC));
        return (int) duration.getStandardMinutes();
    }

    /**
     * Minutes from start to finish, for example Monday 09:00 to Monday 17:00 gives 480; it is
     * negative if the finish lies before the start.
     */
    private int getWaitListDuration() {
        Duration duration = new Duration(waitListStartDateTime.toDateTime(DateTimeZone.UTC), waitListEndDateTime.toDateTime(DateTimeZone.UTC));
        return (int) duration.getStandardMinutes();
    }

    /**
     * Keeps the request's ISO strings in step with the shown times; the save check reads these
     * strings, not the rows.
     */
    private void updateWaitListTime(boolean isStartTime) {
        if (isStartTime) {
            waitList.setStarttime(TimeUtils.formatterISODate.print(waitListStartDateTime));
        } else {
            waitList.setEndtime(TimeUtils.formatterISODate.print(waitListEndDateTime));
        }
    }


    /**
     * Posts only after validation passes; on success a dialog confirms, and closing it returns to
     * the previous screen with refresh set to true.
     */
    private void saveWaitList() {
        if (checkIfWaitListDetailsFilled()) {
            add2Disp(requestManager.createWaitlist(waitList)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe(waitListDetails -> {
                        if (waitListDetails.isError()) {
                            OnErrorConsumer.showError(waitListDetails.getError());
                        } else {
                            managerDialogs.showWaitListCreatedDialog(() -> {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("refresh", true);
                                goBack(bundle);
                            });
                        }
                    }, OnErrorConsumer::showError));
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: customer fields, service,
     * staff row, both times, then a window at least one slot long. For example, 09:00 to 09:30
     * with a 45-minute slot gives 30 - 45 < 0 and shows the duration message.
     */
    private boolean checkIfWaitListDetailsFilled() {

        if (waitList != null) {
            if (waitList.getFirstname().isEmpty() || waitList.getLastname().isEmpty() ||
                    waitList.getEmail().isEmpty() || waitList.getPhone().isEmpty()) {
                managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_customer_validation));
            } else if (waitList.getServiceid() <= 0) {
                managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_service_validation));
            } else if (staffName.getText().equals(getContext().getString(R.string.none))) {
                managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_staff_validation));
            } else if (waitList.getEndtime().isEmpty() || waitList.getStarttime().isEmpty()) {
                managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_start_end_time_validation));
            } else if (getWaitListDuration() - getServiceDuration() < 0) {
                managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_duration_validation));
            } else {
                // Sets the closed-day flag before returning, so the posted request carries it.
                checkForClosedDatesInterSection();
                return true;
            }
        }
        return false;
    }

    /**
     * Walks each calendar day from the start day to the finish day inclusive, for example the
     * 10th, 11th and 12th, and marks the request if any of them is listed as closed. The flag is
     * only ever set to true here.
     */
    private void checkForClosedDatesInterSection() {
        String currentDate;
        LocalDateTime currentTime = waitListStartDateTime;
        while (!currentTime.toLocalDate().isAfter(waitListEndDateTime.toLocalDate())) {
            // Formatted exactly like the date sent by getAvailability so that it matches the
            // entries in the closed-date list.
            currentDate = TimeUtils.formatterDate.print(currentTime) + "L";
            if (JavaUtils.isNotEmpty(waitListStaffAvailability.getCloseddates()) &&
                    waitListStaffAvailability.getCloseddates().contains(currentDate)) {
                waitList.setOnclosedday(true);
            }
            currentTime = currentTime.plusDays(1);
        }
    }

    /**
     * For no staff or no preference (id 0 or less) the service list becomes the union for the
     * location named in the row; otherwise it is replaced by the list for that one staff member.
     */
    private void getServicesForStaffSelected(long selectedResourceId) {

        if (selectedResourceId <= 0) {

            final String location = locationName.getText().toString();
            for (LocationViewModel locationModel : locations) {
                if (locationModel.getName().contentEquals(location)) {
                    updateServiceList(locationModel);
                    break;
                }
            }
        } else {
            services = orgInfoDb.getServiceNamesForResourceForWaitList(selectedResourceId);
        }
    }

    /**
     * Starts with the no-preference label and then adds each staff member at the current location
     * whose name is among the service's staff names; the order follows the location's resources.
     */
    private void getStaffsForServiceSelected(long selServiceId) {
        final String location = locationName.getText().toString();
        staffNameList.clear();
        staffNameList.add(0, getContext().getString(R.string.waitlist_staff_no_preference));

        for (LocationViewModel locationModel : locations) {
            if (locationModel.getName().contentEquals(location)) {
                for (ResourceModel rm : locationModel.getResources()) {
                    final List<String> assignedResources = orgInfoDb.getResourceNamesForService(selServiceId);
                    for (String assignedRes : assignedResources) {
                        if (rm.getName().equals(assignedRes)) {
                            staffNameList.add(assignedRes);
                        }
                    }
                }

                break;
            }
        }

        // The no-preference entry is kept only for users who can edit the calendar and only if the
        // provider allows no preference.
        if (!userDb.canEditCalendar() || !orgInfoDb.getServiceprovider().getDisplaynopreference()) {
            staffNameList.remove(0);
        }
    }

    /**
     * Users who may edit other staff appointments see every non-deleted location that has
     * resources; others see only locations where their own non-deleted resource is listed.
     * Resource data is then refreshed, and the staff list is built for the current staff location.
     */
    private void initLocations() {
        if (userDb.hasEditAccessToOtherStaffAppointments()) {
            for (LocationViewModel location : orgInfoDb.getServiceprovider().getLocations()) {
                if (!location.isDeleted() && !location.getResources().isEmpty()) {
                    locations.add(location);
                }
            }
        } else {
            for (LocationViewModel location : orgInfoDb.getServiceprovider().getLocations()) {
                if (!location.isDeleted() && !location.getResources().isEmpty()
                        && isResourcePresent(location, userDb.getCurrentStaffId())) {
                    locations.add(location);
                }
            }
        }

        updateResourceDataInLocations(locations);

        for (LocationViewModel location : locations) {
            if (location.getId() == userDb.getCurrentStaffLocationId()) {
                updateStaffList(location);
            }
        }
    }

    /**
     * Replaces each location's resources with the provider-level records that have the same id and
     * are not deleted. A new list is stored each time because the working list is cleared for the
     * next location.
     */
    private void updateResourceDataInLocations(List<LocationViewModel> loc) {
        List<ResourceModel> serviceProviderResources = new ArrayList<>(orgInfoDb.getServiceprovider().getResources());
        List<ResourceModel> updatedResourceModelList = new ArrayList<>();
        for (LocationViewModel locationViewModel : loc) {
            updatedResourceModelList.clear();
            for (ResourceModel resourceModel : locationViewModel.getResources()) {
                for (ResourceModel serviceResourceModel : serviceProviderResources) {
                    if ((serviceResourceModel.getId() == resourceModel.getId())
                            && !serviceResourceModel.isDeleted()) {
                        updatedResourceModelList.add(serviceResourceModel);
                    }
                }
            }
            locationViewModel.setResources(new ArrayList<>(updatedResourceModelList));
        }
    }

    /**
     * True only if the location lists a non-deleted resource with this id.
     */
    private boolean isResourcePresent(LocationViewModel loc, long resourceId) {
        for (ResourceModel rm : loc.getResources()) {
            if (!rm.isDeleted() && rm.getId() == resourceId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Users who cannot edit the calendar only see their own resource; the no-preference entry
     * follows the same rule as in getStaffsForServiceSelected.
     */
    private void updateStaffList(final LocationViewModel location) {
        staffNameList.clear();
        staffNameList.add(0, getContext().getString(R.string.waitlist_staff_no_preference));
        for (ResourceModel rm : location.getResources()) {
            if (!rm.isDeleted() && (userDb.canEditCalendar() ||
                    rm.getId() == userDb.getSignedInUserResourceId())) {
                staffNameList.add(rm.getName());
            }
        }

        if (!userDb.canEditCalendar() || !orgInfoDb.getServiceprovider().getDisplaynopreference()) {
            staffNameList.remove(0);
        }
    }

    /**
     * A HashSet merges services that several staff members offer, so each name appears once; the
     * order of the list follows the set, not the resources.
     */
    private void updateServiceList(final LocationViewModel location) {
        services.clear();
        Set<String> serviceSet = new HashSet<>();
        for (ResourceModel rm : location.getResources()) {
            final List<String> availableServices = orgInfoDb.getServiceNamesForResourceForWaitList(rm.getId());
            serviceSet.addAll(availableServices);
        }
        services.addAll(serviceSet);
        crashData.crumb(TAG, "updateServiceList:"+serviceSet.size());

    }

    /**
     * Exact text match of the staff row against the current dialog list; "None" only matches if
     * some entry has that same text.
     */
    private boolean checkStaffName() {
        final String staffText = staffName.getText().toString();
        for (String staff : staffNameList) {
            if (staff.contentEquals(staffText)) {
                return true;
            }
        }
        return false;
    }

    /**
     * No service chosen counts as not available; otherwise the service's name must be in the
     * current list.
     */
    private boolean checkServiceName() {
        if (waitList.getServiceid() <= 0) {
            return false;
        }
        for (String service : services) {
            if (service.contentEquals(orgInfoDb.getServiceNameFromId(waitList.getServiceid()))) {
                return true;
            }
        }
        return false;
    }

}
