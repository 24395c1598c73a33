/*
 * Drives the screen that creates or edits an appointment. It builds a view model from the screen
 * arguments, binds it to the layout, and hands the booking details to sub-screens for duration,
 * customer, recurrence, start time, conflicts and state. When this screen is restored, it reads
 * their results back from its own arguments. Saving first checks for conflicts and, for one
 * service type, the postal code. It then picks an applyTo value for recurring bookings and submits
 * the request; server clash errors go to ClashesHelper, and a success shows a dialog and goes back
 * with a refresh flag. initArguments must run before inflateView and onViewAttached, because both
 * use the view model it creates.
 */
package com.obtarix.android.manager.screens.appointments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.JodaTimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.base.Appirater;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.databinding.ViewEditAppointmentBinding;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.BookingRequestModel;
import com.obtarix.android.manager.models.bookings.BookingWithoutTimesModel;
import com.obtarix.android.manager.models.bookings.CancelBookingRequestModel;
import com.obtarix.android.manager.models.bookings.RecurrenceResponseModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.screens.calendar.CalendarChooserView;
import com.obtarix.android.manager.screens.customer.CustomerView;
import com.obtarix.android.manager.screens.duration.DurationView;
import com.obtarix.android.manager.screens.misc.StateListView;
import com.obtarix.android.manager.screens.recurring.ConflictsView;
import com.obtarix.android.manager.screens.recurring.RecurringView;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.CustomerService;
import com.obtarix.android.manager.util.AppUtils;
import com.obtarix.android.manager.viewstates.conflicts.ConflictsDetails;
import com.obtarix.android.manager.viewstates.recurring.RecurringDetails;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * This view is passed as the callback to the appointment dialogs, and makeAppointment and
 * cancelAppointment are the overridden callback methods they can invoke.
 */
public class EditAppointmentView extends BaseController implements ManagerDialogs.AppointmentDialogsCb {
    private static final String TAG = "EditAppointmentView";

    @Inject
    protected BookingService bookingService;
    @Inject
    protected CustomerService customerService;
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected JodaTimeUtils jodaTimeUtils;
    @Inject
    protected ManagerDialogs managerDialogs;

    /**
     * Both formatters are static, so every instance shares them; each constructor call resets
     * their time zone, and the most recently built view's zone applies to all instances.
     */
    private static DateFormat outputhhmmFormat = new SimpleDateFormat("hh:mm a", Locale.US);
    private static DateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);

    /**
     * The first value is captured in initBooking from the loaded booking's start and the second in
     * setAppointmentTime after a calendar pick; makeAppointment compares them to decide whether to
     * set splitfrom.
     */
    private String extOrigBookingDate, extChngdBookingDate;
    private EditAppointmentViewModel editAppointmentViewModel;
    /**
     * Created in onViewAttached once the binding exists; checkReturnResult and setAppointmentTime
     * dereference it, so they rely on the view having been attached first.
     */
    private ClashesHelper clashesHelper;

    /**
     * Starts as "US" in the constructor and is replaced with the organization's code on attach; it
     * selects postal code validation, the zip-or-postal error text and the country sent to the
     * state chooser.
     */
    private String countryCode;
    //region GoogleTracking variables
    private Tracker mGaTracker = null;
    private GoogleAnalytics mGaInstance = null;
    //endregion

    // region Constructors
    public EditAppointmentView() {
        // Delegates with null arguments, so the superclass receives no bundle.
        this(null);
    }

    public EditAppointmentView(@Nullable Bundle args) {
        super(args);
        countryCode = "US";
        // Injection must precede the next line, because jodaTimeUtils is an injected field and
        // would still be null before this call.
        JavaUtils.inject(this);

        TimeZone timeZone = jodaTimeUtils.getTimeZone();
        outputhhmmFormat.setTimeZone(timeZone);
        simpleDateFormat.setTimeZone(timeZone);
    }
    // endregion

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
        // Read on every attach, so a change to the stored organization country takes effect the
        // next time the view is attached.
        countryCode = orgInfoDb.getOrganizationCountryCode();
        mGaInstance = GoogleAnalytics.getInstance(getContext());
        // A tracker is created only when an Analytics instance was obtained, and a screen view hit
        // is sent only when that tracker exists.
        if(mGaInstance!=null)mGaTracker = mGaInstance.newTracker(appHelper.getString( R.string.ga_tracking_id));
        if(mGaTracker != null) {
            mGaTracker.setScreenName(getContext().getString(R.string.title_add_edt_appt));
            mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        // Recomputes the start time shown before the layout listener and conflicts view are set
        // up.
        editAppointmentViewModel.refreshStartTime();
        addressLayoutVisibilityCheck();

        // The errors layout from the binding is where ClashesHelper renders conflicts;
        // initConflictsView then draws the current state.
        clashesHelper = new ClashesHelper(editAppointmentViewModel, ((ViewEditAppointmentBinding) binding).errorsLayout);
        clashesHelper.initConflictsView();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        baseUtils.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Results from sub-screens are applied before notifyChange, so the refreshed bindings show
        // the returned values.
        checkReturnResult();
        editAppointmentViewModel.notifyChange();
    }

    @Override
    protected void onViewDestroy() {
        super.onViewDestroy();
        baseUtils.resetSoftInputMode();
        // Pairs with the soft input mode set on resume and restore; resetting it here keeps the
        // resize mode from leaking to other screens.
        editAppointmentViewModel.exit();
    }

    private void addressLayoutVisibilityCheck(){
        ((ViewEditAppointmentBinding) binding).postalCodeCenteredTextInputLayout.addOnPositionedListener(() -> {
            setAddressLayoutVisibility();
            initBooking();
        });
    }

    private void initBooking() {
        BookingDetails bookingDetails = editAppointmentViewModel.getBookingDetails();
        BookingModel originalBooking = bookingDetails.getOriginalBooking();
        // A new appointment has no original booking, so extOrigBookingDate stays null and no split
        // can be set later.
        if(originalBooking == null) {
            return;
        }

        // Runs before the start time is captured; for blocked bookings it strips customer fields
        // from the pending request.
        checkBlockedStatus(originalBooking.isBlocked());

        // keep the original booking time in a field so we can use it later (recurrent appts etc)
        extOrigBookingDate = bookingDetails.getStartTime();

        // refresh UI
        editAppointmentViewModel.notifyChange();
    }

    @Override
    protected void initArguments() {

        // The true flag here versus false in checkReturnResult distinguishes the first load of
        // arguments from a reload on restore.
        editAppointmentViewModel = new EditAppointmentViewModel();
        editAppointmentViewModel.setAppointmentDetails(getBundle(), true);
        // Records the start time as a Crashlytics custom key so crash reports carry the
        // appointment being edited.
        FirebaseCrashlytics.getInstance().setCustomKey("startTime",editAppointmentViewModel.getBookingDetails().getStartTime());
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewEditAppointmentBinding.inflate(inflater, container, false);
        ((ViewEditAppointmentBinding) binding).setView(this);
        ((ViewEditAppointmentBinding) binding).setViewModel(editAppointmentViewModel);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public String getTitle() {
        // The title depends only on whether an original booking was loaded: none means a new
        // appointment.
        if (editAppointmentViewModel.getBookingDetails().isOriginalBookingNull())
            return getContext().getString(R.string.title_new_appt);
        return getContext().getString(R.string.title_edt_appt);
    }

    //region options menu
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()){
            // The done action goes through onSaveAppt, so conflict and postal checks always run
            // before any request is sent.
            case R.id.action_accept:
                onSaveAppt();
                return true;
            default:
            return false;
        }
    }
    //endregion

    //region bindings
    @BindingAdapter("inputType")
    public static void setInputType(TextInputEditText editText, int inputType) {
        editText.setInputType(inputType);
    }

    @BindingAdapter("images")
    public static void setImageResource(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

    @BindingAdapter("fontColor")
    public static void setFont(TextView textView, @ColorRes int fontColorId) {
        // Zero means no color was given; the text color is left unchanged instead of resolving
        // resource id 0.
        if (fontColorId == 0) {
            return;
        }
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), fontColorId));
    }
    //endregion

    // region action handlers
    public void onDurationClick() {
        Bundle args = new Bundle();
        // The booking details are put into the bundle through parcelCloneIntoBundle; changes made
        // on the duration screen return through the arguments read in checkReturnResult.
        AppUtils.parcelCloneIntoBundle(args, editAppointmentViewModel.getBookingDetails());
        goForward(DurationView.class, args);
    }

    public void onCustomerNameClick() {
        Bundle args = new Bundle();
        AppUtils.parcelCloneIntoBundle(args, editAppointmentViewModel.getBookingDetails());
        goForward(CustomerView.class, args);
    }

    public void onRecurringClick() {
        // Checks run in order and stop at the first match: start time present, recurrence not
        // marked unavailable or split (compared with localized strings), no payments, not an offer
        // booking.
        if (JavaUtils.isEmpty(editAppointmentViewModel.getBookingDetails().getStartTime())) {
            displayHelper.showToast(R.string.appointment_empty_start_time_error);
        } else if (editAppointmentViewModel.getRecurringText().equals(getContext().getString(R.string.unavailable))) {
            managerDialogs.showCannotEditRecurringDetailsDialog();
        } else if (editAppointmentViewModel.getRecurringText().equals(getContext().getString(R.string.split_from_another))) {
            managerDialogs.showCannotEditSplitBookingDialog();
        } else if (editAppointmentViewModel.getBookingDetails().hasPayments()) {
            // if Payments are applied, do not support recurring appointments
            displayHelper.displayDialog(this, R.string.recurring_appointment_cannot_create_with_payments);
        } else if (editAppointmentViewModel.isOfferBooking()){
            displayHelper.displayDialog(this, R.string.offers_appointment_cannot_create_with_payments);
        } else {
            Bundle args = new Bundle();
            AppUtils.parcelCloneIntoBundle(args, editAppointmentViewModel.getBookingDetails());
            goForward(RecurringView.class, args);
        }
    }

    public void onStaffNameClick() {
        // The chosen resource id from the staff dialog is written straight into the view model.
        managerDialogs.onStaffNameClick((resourceId) -> editAppointmentViewModel.setResourceId(resourceId));
    }

    public void onServiceNameClick() {
        // Payments and offers both block a service change before the picker opens.
        if(editAppointmentViewModel.getHasPayments()){
            displayHelper.displayDialog(this, R.string.bookings_with_payments_disallow_service_change);
            return;
        }
        if (editAppointmentViewModel.isOfferBooking()){
            displayHelper.displayDialog(this, R.string.bookings_with_offers_disallow_service_change);
            return;
        }

        List services = editAppointmentViewModel.getServicesList();
        managerDialogs.onServiceNameClick(services,(serviceId) -> {
            // The id is stored as a string, then the service is looked up by the same numeric id;
            // processServiceSelection tolerates a null result.
            editAppointmentViewModel.setServiceId(Long.toString(serviceId));
            processServiceSelection(orgInfoDb.getServiceFromId(serviceId));
        });
    }

    public void onStartTimeClick() {
        BookingDetails bookingDetails = editAppointmentViewModel.getBookingDetails();
        Bundle args = new Bundle();
        // The current start is passed separately as BUNDLE_PARAM_START so the calendar can open at
        // it; its choice returns as BUNDLE_PARAM_DATETIME_CHOSEN.
        args.putString("BUNDLE_PARAM_START", bookingDetails.getStartTime());

        AppUtils.parcelCloneIntoBundle(args, bookingDetails);
        goForward(CalendarChooserView.class, args);
    }

    public void onBufferClick() {
        // The picker is seeded with the current post-buffer and its result is stored back in the
        // view model.
        DurationView.showDurationPicker(getContext(), editAppointmentViewModel.getBufferpostdurationInPeriod(), true, (bufferpostduration) -> {
            editAppointmentViewModel.setBufferpostduration(bufferpostduration);
        });
    }

    public void onClashesClick() {
        Bundle args = new Bundle();
        AppUtils.parcelCloneIntoBundle(args, editAppointmentViewModel.getBookingDetails());
        goForward(ConflictsView.class, args);
    }

    public void onCancelClick() {
        if (isRecurringBooking()) {
            // Recurring bookings get the recurring cancel dialog; others get a message that warns
            // when the original is a multi-service booking.
            managerDialogs.showCancelDialogRecurring(showSendEmailOption(), this);
        } else {
            BookingModel origBooking = editAppointmentViewModel.getOriginalBooking();
            boolean multiServiceBookingWarn = origBooking != null && origBooking.getMultisvc();
            managerDialogs.showCancelDialogNonRecurring(showSendEmailOption(), this, multiServiceBookingWarn ? R.string.warning_appointment_msvc_msg : R.string.cancel_appointment_msg);
        }
    }
    // endregion

    // region appt helpers
    @Override
    public void makeAppointment(String applyTo) {
        appHelper.showProgress();
        //GA tracker
        if(mGaInstance!=null)mGaTracker = mGaInstance.newTracker(appHelper.getString( R.string.ga_tracking_id));
        if (mGaTracker != null) {
            mGaTracker.setScreenName(getContext().getString(R.string.create_appointment));
            mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // Splitfrom is set only when a calendar pick changed the start. For example, loaded start
        // A and picked start B set splitfrom to A; picking A again, or never picking, leaves it
        // unset, since an empty changed date fails isNotEmpty.
        if (JavaUtils.isNotEmpty(extChngdBookingDate) && !extChngdBookingDate.equals(extOrigBookingDate)) {
            editAppointmentViewModel.getBookingDetails().setSplitfrom(extOrigBookingDate);
        }
        // applyTo is null for non-recurring saves, "thisandfuture" for series with frequency "S",
        // and otherwise the value passed in by the dialog.
        editAppointmentViewModel.getBookingDetails().setApplyTo(applyTo);

        makeBooking();
    }

    @Override
    public void cancelAppointment(String applyTo, boolean sendEmail) {
        crashData.crumb(TAG, "cancelAppointment::applyTo: " + applyTo + " sendEmail: " + sendEmail);
        BookingDetails bookingDetails = editAppointmentViewModel.getBookingDetails();

        CancelBookingRequestModel request = new CancelBookingRequestModel();
        request.setStatus(BookingWithoutTimesModel.Status.CANCELLED);
        request.setStarttime(bookingDetails.getStartTime());
        request.setSendemail(sendEmail);
        // applyto is sent only when a non-empty choice came from the cancel dialog.
        if (JavaUtils.isNotEmpty(applyTo)) {
            request.setApplyto(applyTo);
        }
        add2Disp(bookingService.cancelAppointment(bookingDetails.getBookingId(), request)
                .observeOn(JavaUtils.getUiScheduler()).subscribe(response -> {
                    displayHelper.showToast(R.string.booking_cancelled_msg);
                    // A successful cancel returns with refresh required and skips the previous
                    // screen, as for an edited booking.
                    goBackTo(true, false);
                }, OnErrorConsumer::showError));
    }

    /**
     * Reloads the arguments into the view model on every restore. It then applies at most one
     * sub-screen result, chosen by the returning screen's simple class name, and returns true when
     * a returning screen was named.
     */
    private boolean checkReturnResult() {

        Bundle args = getBundle();

        editAppointmentViewModel.setAppointmentDetails(args, false);

        if (args.containsKey("BUNDLE_PARAM_RETURN_FROM_SCREEN")) {
            String returningScreen = args.getString("BUNDLE_PARAM_RETURN_FROM_SCREEN");

            // we only need this once, so let's remove it from view args
            args.remove("BUNDLE_PARAM_RETURN_FROM_SCREEN");

            if (JavaUtils.isNotEmpty(returningScreen)) {
                if (returningScreen.equals(ConflictsView.class.getSimpleName())) {
                    clashesHelper.initConflictsView();
                } else if (returningScreen.equals(CalendarChooserView.class.getSimpleName()) && args.containsKey("BUNDLE_PARAM_DATETIME_CHOSEN")) {
                    editAppointmentViewModel.setStartTime(args.getString("BUNDLE_PARAM_DATETIME_CHOSEN"));
                    setAppointmentTime();
                } else if (returningScreen.equals(StateListView.class.getSimpleName()) && args.containsKey("BUNDLE_PARAM_STATE")){
                    String stateSelected = args.getString("BUNDLE_PARAM_STATE");
                    editAppointmentViewModel.setStateProvince(stateSelected);
                }
                return true;
            }
        }
        return false;
    }

    private void goBackTo(boolean bookingEdited, boolean isNewBooking) {
        Bundle args = new Bundle();
        args.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", EditAppointmentView.class.getSimpleName());
        // The start is returned as a string so the previous screen can show that date, and the
        // refresh flag tells it whether to reload.
        args.putString("BUNDLE_PARAM_START", editAppointmentViewModel.getBookingDetails().getStartDateTimeStr(false));
        args.putBoolean("BUNDLE_PARAM_REFRESH_REQUIRED", bookingEdited);
        // Editing skips the previous screen while a new booking does not; for example bookingId 0
        // gives isNewBooking true and skipPreviousScreen false.
        flow.create().bundle(args).skipOnBackCall(true).skipPreviousScreen(!isNewBooking).goBack();
    }

    private void checkBlockedStatus(boolean isBlocked) {
        BookingRequestModel bookingRequestModel = editAppointmentViewModel.getBookingDetails().getBookingRequest();
        // For blocked bookings the name, contact and address fields are nulled and updatecustomer
        // is false, so the save request carries no customer data.
        if (isBlocked) {
            bookingRequestModel.setFirstname(null);
            bookingRequestModel.setLastname(null);
            bookingRequestModel.setEmail(null);
            bookingRequestModel.setPhone(null);
            bookingRequestModel.setAddress(null);
            bookingRequestModel.setUpdatecustomer(false);
        }
    }

    private boolean showSendEmailOption() {
        BookingModel bookingModel = editAppointmentViewModel.getOriginalBooking();
        if (bookingModel == null)
            return false;
        // The send-email option appears only for an existing booking with an email, a start time
        // not in the past and a positive service id.
        return !JavaUtils.isEmpty(bookingModel.getEmail()) && !editAppointmentViewModel.getBookingDetails().isBookingTimeInPast() &&
                bookingModel.getServiceIdAsLong() > 0;
    }

    private void onSaveAppt() {
        ConflictsDetails conflictsDetails = editAppointmentViewModel.getConflictsDetails();
        // Any conflict blocks the save; the dialog shows how many entries are of type CONFLICT.
        if (conflictsDetails != null && conflictsDetails.isConflictExist()) {
            managerDialogs.showConflictExistsDialog(conflictsDetails.getSize(ConflictsDetails.CONFLICT));
            return;
        }

        long serviceId = JavaUtils.getServiceIdAsLong(editAppointmentViewModel.getServiceId());
        if (serviceId > 0) {
            ServiceModel serviceModel = orgInfoDb.getServiceFromId(serviceId);
            // Only services of type 3 require a valid postal code, checked against the
            // organization's country; for "US" the error says zip.
            if (serviceModel != null && serviceModel.getType() == 3) {
                if(!baseUtils.isValidPostalCode(editAppointmentViewModel.getPostalCode(), countryCode)){
                    if(countryCode.equals("US")){
                        displayHelper.showToast(R.string.invalid_zip);
                    }else{
                        displayHelper.showToast(R.string.invalid_postal_code);
                    }
                    return;
                }
            }
        }

        processSaveAppt();
    }

    private void processSaveAppt() {
        // hide the soft keyboard
        appHelper.hideKeyboard();
        BookingModel originalBooking = editAppointmentViewModel.getOriginalBooking();
        if (originalBooking != null && originalBooking.isRecurring()) {
            RecurrenceResponseModel recurrence = originalBooking.getRecurrence();
            // asking for this update type is only applicable if this is a RECURRING appointment, not if it's a "created in ONE GO" recurring series
            if (recurrence != null && recurrence.getFrequency().equals("S")) {
                makeAppointment("thisandfuture");
            } else {
                managerDialogs.showThisOnlyOrAll(this);
            }
        } else {
            makeAppointment(null);
        }
    }

    private void processServiceSelection(ServiceModel serviceModel) {
        String servicePrice = null;
        if (serviceModel != null) {
            servicePrice = serviceModel.getPrice();

        }
        // The duration is initialized from the service even when the model is null, before the
        // price fallback below.
        editAppointmentViewModel.initDurationModelFromService(serviceModel);
        //If servicePrice is either empty or equals string "null"
        if (JavaUtils.isEmpty(servicePrice) || servicePrice.equals("null")) {
            servicePrice = "0.00";
        }

        editAppointmentViewModel.setRevenueAndNotify(getContext().getString(R.string.revenue_amount, servicePrice));

        setAddressLayoutVisibility();
    }

    private void setAddressLayoutVisibility(){
        editAppointmentViewModel.setAddressLayoutVisible();
    }

    private void populateFields() {


        final BookingModel originalBooking = editAppointmentViewModel.getOriginalBooking();
        if (originalBooking != null) {
            // populate the amount after a short delay, once the view has been rendered
            rootView.postDelayed(() -> {
                // Display the price of the service/booking
                editAppointmentViewModel.setRevenueAndNotify(originalBooking.getRevenue());
            }, 300);
        }
    }

    private void setAppointmentTime() {
        // reset the recurring details so that dates are not stored for same weekday, as weekday might now have changed
        RecurringDetails recurringDetails = editAppointmentViewModel.getRecurringDetails();
        // Only new bookings clear recurring details, since a changed start may fall on another
        // weekday; existing bookings keep theirs.
        if (editAppointmentViewModel.getBookingDetails().isOriginalBookingNull()) {
            recurringDetails.clear();
        }
        // Conflicts are recomputed for the new start before the changed time is recorded.
        clashesHelper.initConflictsView();

        // keep the changed booking time in var so we know if it has changed
        extChngdBookingDate = editAppointmentViewModel.getBookingDetails().getStartTime();

        editAppointmentViewModel.refreshStartTime();
    }
    // endregion

    // region Booking
    private void makeBooking() {
        BookingDetails bookingDetails = editAppointmentViewModel.getBookingDetails();
        // Pending edits are copied into the request object before it is sent.
        bookingDetails.saveToBookingRequest();

        add2Disp(bookingService.createBooking(bookingDetails.getBookingId(), bookingDetails.getBookingRequest()).compose(rxHelper.applySchedulers(true))
                .subscribe(booking -> {
                    // A response carrying an error goes to ClashesHelper, and no dialog or
                    // navigation follows; otherwise stored conflicts are cleared and the success
                    // steps run.
                    if (booking.isError()) {
                        clashesHelper.accept(booking.getError());
                        return;
                    }

                    editAppointmentViewModel.setConflictsDetails(null);
                    checkForNewCustomer(booking);
                    showApptBookedDlg(booking);
                    Appirater.significantEvent(getContext());
                }));

    }

    private void checkForNewCustomer(BookingModel bookingModel) {
        long customerId = bookingModel.getCustomerid();
        // A non-positive id means the booking has no customer to refresh.
        if (customerId <= 0) {
            return;
        }

        // if the stored customer has only partial information, fetch the complete information of the customer from the server
        add2Disp(customerService.getCustomerFromDb(customerId).subscribeOn(Schedulers.io()).filter(customerModel -> !customerModel.isDetailedinfo())
                .flatMap(customerModel -> customerService.getCustomerFromId(customerId, true).toMaybe())
                .subscribe(customerModel -> { }, throwable -> crashData.crumb(TAG, "checkForNewCustomer::error: " + throwable.getMessage())));
    }

    private boolean isRecurringBooking() {
        String recurringText = editAppointmentViewModel.getRecurringText();
        BookingModel origBooking = editAppointmentViewModel.getOriginalBooking();
        // && binds tighter than ||: recurring if the original booking is recurring, or if the
        // recurrence text is non-empty and not "None".
        return (origBooking != null && origBooking.isRecurring() || JavaUtils.isNotEmpty(recurringText) && !recurringText.equals("None"));
    }

    private void showApptBookedDlg(BookingModel bookingModel) {

        long bookingId = editAppointmentViewModel.getBookingDetails().getBookingId();

        // bookingId 0 gives "Created" and anything else "Modified"; the same test decides
        // isNewBooking when the dialog closes.
        String dlgTitle = getContext().getString(R.string.booking_created_updated_msg, (bookingId == 0 ? "Created" : "Modified"));

        managerDialogs.showApptBookedDlg(dlgTitle, bookingModel, () -> goBackTo(true, bookingId == 0));
    }
    // endregion

    public void chooseState() {
        Bundle args = new Bundle();
        // The current state code and country go to the state list; its choice returns as
        // BUNDLE_PARAM_STATE and is applied in checkReturnResult.
        args.putString("BUNDLE_PARAM_STATE", editAppointmentViewModel.getStateProvinceCode());
        args.putString("BUNDLE_PARAM_COUNTRY", countryCode);
        goForward(StateListView.class, args);
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    protected void goBack() {

    }
}
