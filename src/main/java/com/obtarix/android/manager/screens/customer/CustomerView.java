/*
 * Edits the customer attached to a booking, or to a wait-list entry, and hands the result back to
 * the previous screen. initArguments reads the booking details, the mode flags and any wait-list
 * customer from the bundle. onViewAttached wires the search row, shows a prompt when a customer or
 * email is missing, and fills the form; when a stored customer id exists it first asks
 * CustomerService whether that customer is deleted. onSave then picks one of three paths:
 * wait-list details returned in a bundle, a server call that attaches the customer to the booking,
 * or local edits written into bookingDetails. A customer chosen in the search screen comes back
 * through onViewRestore, which reloads the form from that customer's id.
 */
package com.obtarix.android.manager.screens.customer;

import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.BookingChannel;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.CustomerBaseDetailsModel;
import com.obtarix.android.manager.models.bookings.CustomerDetails;
import com.obtarix.android.manager.screens.appointments.BookingDetails;
import com.obtarix.android.manager.services.BookingService;
import com.obtarix.android.manager.services.CustomerService;
import com.obtarix.android.manager.util.AppUtils;

import javax.inject.Inject;

import org.parceler.Parcels;

public class CustomerView extends BaseController  implements View.OnClickListener {

    private static final String TAG = CustomerView.class.getSimpleName();

    // data
    @Inject protected UserDb userDb;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected BookingService bookingService;
    @Inject protected CustomerService customerService;
    @Inject protected AppUtils appUtils;

    // members
    protected BookingDetails bookingDetails;
    /**
     * Read from the bundle; when set, saving goes through bookingService.addCustomerToBooking, a
     * form with both names empty is rejected, and the flag is echoed back in the result bundle.
     */
    private boolean addCustomerToBooking;
    /**
     * Also routes saving through addCustomerToBooking and makes the email field required.
     */
    private boolean bookingEmailAbsent;
    /**
     * Takes priority over both flags above in onSave; wait-list mode hides the update checkbox and
     * the note.
     */
    private boolean isFromWaitList;
    /**
     * Edited in place when saving in wait-list mode; its customer id is replaced when a customer
     * is picked in search.
     */
    private CustomerDetails waitListCustomerDetails;

    // ui - views
    @BindView(R.id.firstNameText)
    protected EditText firstNameText;
    @BindView(R.id.lastNameText)
    protected EditText lastNameText;
    @BindView(R.id.phoneText)
    protected EditText phoneText;
    @BindView(R.id.emailText)
    protected EditText emailText;
    @BindView(R.id.noteText)
    protected TextView noteText;
    @BindView(R.id.updateCustomerCheckBox)
    protected CheckBox updateCustomerCheckBox;
    @BindView(R.id.searchCustomerLayout)
    protected RelativeLayout searchCustomerLayout;

    // *** constructors *** //

    public CustomerView() {
        // The no-argument form is the one CustomerView__Factory calls; injection still runs
        // through the bundle constructor.
        this(null);
    }

    public CustomerView(Bundle bundle) {
        super(bundle);
        // Fills the @Inject fields, which every lifecycle callback below relies on.
        JavaUtils.inject(this);
    }

    // *** overriding *** //

    @Override
    public int getLayoutRes() {
        return R.layout.view_customer;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
        searchCustomerLayout.setOnClickListener(this);

        // setFilters replaces the whole filter array, so the email field ends up with the no-space
        // filter only.
        emailText.setFilters(new InputFilter[] {baseUtils.noSpaceFilter});

        // addCustomerToBooking is checked first, so when both flags are set only the
        // missing-customer prompt appears, not the missing-email one.
        if(addCustomerToBooking) {
            checkAddCustomerToBooking(R.string.checkout_customer_missing_dlg_title,
                    R.string.checkout_customer_missing_dlg_msg);
        } else if(bookingEmailAbsent) {
            checkAddCustomerToBooking(R.string.checkout_customer_email_missing_dlg_title,
                    R.string.checkout_customer_email_missing_dlg_msg);
        }
        // Runs synchronously when there is no stored customer id; otherwise the form is filled
        // after the customer lookup completes.
        fillCustomerDetailsToUi();
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Clears the update choice on every resume; fillCustomerDetailsToUi may check it again
        // from bookingDetails.
        this.updateCustomerCheckBox.setChecked(false);
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // On return from QuickSearchCustomersView the bundle may carry the chosen customer id.
        checkResultFromSearch();
    }

    @Override
    protected void initArguments() {
        Bundle bundle = getBundle();

        // A bundle without booking details leaves any existing bookingDetails in place.
        BookingDetails b = AppUtils.getDetailsFromBundle(bundle, baseUtils);
        if(b != null) {
            this.bookingDetails = b;
        }
        // Absent keys read as false, so a plain bundle means the ordinary edit path.
        this.addCustomerToBooking = bundle.getBoolean("BUNDLE_PARAM_ADD_CUSTOMER_TO_BOOKING");
        this.bookingEmailAbsent = bundle.getBoolean("BUNDLE_PARAM_BOOKING_EMAIL_ABSENT");

        this.isFromWaitList = bundle.getBoolean("BUNDLE_PARAM_ISFROM_WAITLIST", false);

        // Unlike the static booking lookup above, this one goes through the injected appUtils
        // instance.
        CustomerDetails customerDetails = appUtils.getWaitListCustomerDetailsFromBundle(bundle, baseUtils);
        if(customerDetails != null) {
            this.waitListCustomerDetails = customerDetails;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the accept action is handled; every other item returns false so it is not consumed
        // here.
        switch (item.getItemId()) {
            case R.id.action_accept:
                onSave();
                return true;

        }

        return false;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.customer);
    }

    // *** implementing *** //

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.searchCustomerLayout) {
            Bundle bundle = new Bundle();
            // Passes the current booking to the search screen; the pick comes back through
            // onViewRestore and checkResultFromSearch.
            AppUtils.parcelCloneIntoBundle(bundle, bookingDetails);
            goForward(QuickSearchCustomersView.class, bundle);
            return;
        }
    }

    private void onSave() {
        Log.d(TAG, "onSave::");

        // Precedence is wait-list, then either add mode, then a plain local edit.
        if(this.isFromWaitList) {
            saveWaitListCustomerData();
            return;
        }

        if(addCustomerToBooking || bookingEmailAbsent) {
            addCustomerToBooking();
            return;
        }

        saveCustomerData();
    }
    private void addCustomerToBooking() {

        CustomerBaseDetailsModel customerDetails = new CustomerBaseDetailsModel();
        if(!getCustomerDetailsFromUi(customerDetails)) {
            return;
        }

        // On success the result bundle carries the booking returned by the server, both mode flags
        // and this class's simple name so the caller can tell which screen returned; on error
        // OnErrorConsumer shows it and the screen stays open.
        add2Disp(this.bookingService.addCustomerToBooking(bookingDetails.getBookingId(), customerDetails)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(booking -> {
                            Bundle backBundle = new Bundle();
                            backBundle.putString("BUNDLE_PARAM_RETURN_FROM_SCREEN", getClass().getSimpleName());
                            backBundle.putParcelable("BUNDLE_PARAM_BOOKING", Parcels.wrap(booking));
                            backBundle.putBoolean("BUNDLE_PARAM_ADD_CUSTOMER_TO_BOOKING",
                                    addCustomerToBooking);
                            backBundle.putBoolean("BUNDLE_PARAM_BOOKING_EMAIL_ABSENT",
                                    bookingEmailAbsent);

                            goBack(backBundle);
                        }, OnErrorConsumer::showError)
        );
    }

    private void saveCustomerData() {
        // Validation writes straight into the booking's own customer details object rather than a
        // copy.
        if(!getCustomerDetailsFromUi(bookingDetails.getCustomerDetails())) {
            return;
        }

        // Marks the booking so the receiving screen knows the customer data was changed locally.
        bookingDetails.setCustomerDataEdited(true);

        Bundle bundle = new Bundle();
        AppUtils.parcelIntoBundle(bundle, this.bookingDetails);
        goBack(bundle);
        Log.d(TAG, "saveCustomerData::going back");
    }

    private void saveWaitListCustomerData() {
        // The object read from the bundle is updated in place and then put back into the result
        // bundle.
        CustomerDetails customerDetails = waitListCustomerDetails;
        if(!getWaitListCustomerDetailsFromUI(customerDetails)) {
            return;
        }

        Bundle bundle = new Bundle();
        appUtils.putWaitListCustomerDetailsIntoBundle(bundle, customerDetails);
        goBack(bundle);
        Log.d(TAG, "saveWaitListCustomerData::going back");
    }

    /**
     * Checks run in order: both names, phone present, phone format, email present, email format;
     * the first failure shows a dialog and returns false, and the four fields are written only
     * after every check passes.
     */
    private boolean getWaitListCustomerDetailsFromUI(CustomerDetails customerDetails) {
        String email = emailText.getText().toString();
        String phone = phoneText.getText().toString();
        String firstname = firstNameText.getText().toString();
        String lastName = lastNameText.getText().toString();

        if(JavaUtils.isEmpty(firstname) || JavaUtils.isEmpty(lastName)) {
            managerDialogs.showInfoDialog(R.string.waitlist_name_required);
            return false;
        }

        if(JavaUtils.isEmpty(phone)) {
            managerDialogs.showInfoDialog(R.string.waitlist_phone_number_required);
            return false;
        }
        if(!appHelper.isValidPhoneNumber(phone)){
            managerDialogs.showInfoDialog("Phone number is invalid, please check and try again");
            return false;
        }

        if(JavaUtils.isEmpty(email)) {
            managerDialogs.showInfoDialog(R.string.waitlist_email_required);
            return false;
        }

        if(!appHelper.isValidEmail(email)){
            managerDialogs.showInfoDialog("Incorrect email format, please check and try again");
            return false;
        }

        customerDetails.setFirstname(firstname);
        customerDetails.setLastname(lastName);
        customerDetails.setPhone(phone);
        customerDetails.setEmail(email);

        return true;
    }

    /**
     * Applies the same rules without dialogs or writes; email is checked before phone here, but
     * the boolean result is the same.
     */
    private boolean isWaitListCustomerDetailsComplete() {
        String email = emailText.getText().toString();
        String phone = phoneText.getText().toString();
        String firstname = firstNameText.getText().toString();
        String lastName = lastNameText.getText().toString();

        if(JavaUtils.isEmpty(firstname) || JavaUtils.isEmpty(lastName)) {
            return false;
        }

        if(JavaUtils.isEmpty(email)) {
            return false;
        }

        if(!appHelper.isValidEmail(email)){
            return false;
        }

        if(JavaUtils.isEmpty(phone)) {
            return false;
        }
        if(!appHelper.isValidPhoneNumber(phone)){
            return false;
        }

        return true;
    }

    /**
     * Booking-path validation: names and phone are optional here, unlike wait-list mode, and
     * failures show a prompt or a toast.
     */
    private boolean getCustomerDetailsFromUi(CustomerBaseDetailsModel customerDetails) {
        String email = emailText.getText().toString();
        String phone = phoneText.getText().toString();
        String customerNameFirst = firstNameText.getText().toString();
        String customerNameLast = lastNameText.getText().toString();

        // Rejected only when both names are empty, so first "Ann" with an empty last name passes.
        if (this.addCustomerToBooking && JavaUtils.isEmpty(customerNameFirst) && JavaUtils.isEmpty(customerNameLast)) {

            checkAddCustomerToBooking(R.string.customer_name_missing_dlg_title,
                    R.string.customer_name_missing_dlg_msg);
            return false;
        }

        // Email is required only in the two add modes; otherwise an empty email still goes on to
        // the format check.
        if ((this.addCustomerToBooking || this.bookingEmailAbsent) && JavaUtils.isEmpty(email)) {
            checkAddCustomerToBooking(R.string.checkout_customer_email_missing_dlg_title,
                    R.string.checkout_customer_email_missing_dlg_msg);
            return false;
        }

        if(!appHelper.isValidEmail(email)){
            displayHelper.showToast("Incorrect email format, please check and try again");
            return false;
        }

        // Email is stored before the phone check, so a failed phone check returns false with the
        // email already written to the target.
        customerDetails.setEmail(email);

        // An empty phone skips the format check and is stored as an empty string.
        if(JavaUtils.isNotEmpty(phone)){
            if(!appHelper.isValidPhoneNumber(phone)){
                displayHelper.showToast("Phone number is invalid, please check and try again");
                return false;
            }
        }

        customerDetails.setPhone(phone);

        // Empty names leave the target's existing values in place rather than clearing them.
        if(JavaUtils.isNotEmpty(customerNameFirst)) {
            customerDetails.setFirstname(customerNameFirst);
        }

        if(JavaUtils.isNotEmpty(customerNameLast)) {
            customerDetails.setLastname(customerNameLast);
        }

        customerDetails.setUpdatecustomer(this.updateCustomerCheckBox.isChecked());

        return true;
    }

    private void fillCustomerDetailsToUi() {

        // The note stays hidden afterwards because setFieldsVisibilities skips it in wait-list
        // mode.
        if (this.isFromWaitList) {
            this.updateCustomerCheckBox.setVisibility(View.GONE);
            this.noteText.setVisibility(View.GONE);

            CustomerDetails customerDetails = this.waitListCustomerDetails;
            if( customerDetails != null) {

                // An id of zero or less means no stored customer, so the form is filled straight
                // from the given details and treated as not deleted.
                if(customerDetails.getCustomerId() <= 0){
                    setFieldsVisibilitiesAndFillCustomerDetailsToUi(customerDetails, false);
                    return;
                }

                // The lookup only decides the deleted state; the form is still filled from
                // waitListCustomerDetails, not from the fetched customer.
                add2Disp(this.customerService.getCustomerFromId(customerDetails.getCustomerId(), false)
                        .compose(rxHelper.applySchedulers(true))
                        .subscribe(customer -> {

                            boolean isCustomerDeleted = false;
                            // A null or invalid result counts as not deleted.
                            if(customer != null && customer.isValid()) {
                                isCustomerDeleted = customer.isDeleted();
                            }

                            setFieldsVisibilitiesAndFillCustomerDetailsToUi(
                                    this.waitListCustomerDetails,
                                    isCustomerDeleted);
                        }, OnErrorConsumer::showError));
            }

            return;
        }


        // Booking mode; if the booking has no customer details, the form keeps its layout
        // defaults.
        CustomerDetails customerDetails = bookingDetails.getCustomerDetails();

        if (customerDetails != null) {
            long customerId = customerDetails.getCustomerId();

            if(customerId <= 0) {
                setFieldsVisibilitiesAndFillCustomerDetailsToUi(customerDetails, false);
                return;
            }

            add2Disp(this.customerService.getCustomerFromId(customerId, false)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe(customer -> {

                        boolean isCustomerDeleted = false;
                        if(customer != null && customer.isValid()) {
                            isCustomerDeleted = customer.isDeleted();
                        }

                        setFieldsVisibilitiesAndFillCustomerDetailsToUi(customerDetails, isCustomerDeleted);
                    }, OnErrorConsumer::showError));
        }
    }

    /**
     * Used after a search pick: the form is filled from the fetched customer itself, and only the
     * result is observed on the UI scheduler.
     */
    private void fillCustomerDetailsToUi(long customerId) {

        add2Disp(this.customerService.getCustomerFromId(customerId, false)
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(c -> {

                    if(this.bookingDetails != null) {
                        // Copies the fetched address into the booking's customer details, since
                        // the form has no address field.
                        this.bookingDetails.getCustomerDetails().setAddress(c.getAddress());
                    }

                    setFieldsVisibilitiesAndFillCustomerDetailsToUi(c, c.isDeleted());

                    // A wait-list customer picked from search who lacks a valid name, email or
                    // phone triggers an info prompt, posted 300 ms later.
                    if(this.isFromWaitList &&  !isWaitListCustomerDetailsComplete() && this.waitListCustomerDetails.getCustomerId() != 0) {
                        this.baseUtils.postDelayed( () ->
                                        checkAddCustomerToBooking(R.string.waitlist_info_title, R.string.waitlist_info_msg)
                                , 300L);
                    }

                }, OnErrorConsumer::showError));
    }

    private void setFieldsVisibilitiesAndFillCustomerDetailsToUi(CustomerBaseDetailsModel customerDetails,
                                                                 boolean isCustomerDeleted) {

        // Visibility is settled before the fields are filled.
        setFieldsVisibilities(isCustomerDeleted);
        fillCustomerDetailsToUi(customerDetails);
    }

    private void setFieldsVisibilities(boolean isCustomerDeleted) {

        // update customer list flag
        this.updateCustomerCheckBox.setEnabled(this.userDb.hasEditAccessToAllCustomers());

        // The id comes from the original booking, not from the edited details, so picking a
        // customer in search does not by itself show the checkbox or hide the note.
        long customerId = getCustomerId();

        // hidden note
        if(!this.isFromWaitList) {
            this.noteText.setVisibility((customerId == 0) ? View.VISIBLE : View.GONE);
        }


        // search layout
        if(this.userDb.hasViewAccessToAllCustomers() && customerId == 0) {
            searchCustomerLayout.setVisibility(View.VISIBLE);
        }else{
            searchCustomerLayout.setVisibility(View.GONE);
        }

        // update customer check box
        boolean isCheckBoxVisible =
                userDb.hasEditAccessToAllCustomers()
                && customerId != 0;
        this.updateCustomerCheckBox.setVisibility(isCheckBoxVisible ? View.VISIBLE : View.GONE);
        if(isCheckBoxVisible && isCustomerDeleted) {
            this.updateCustomerCheckBox.setVisibility(View.GONE);
        }

        if(bookingDetails != null) {
            BookingModel bookingModel = bookingDetails.getOriginalBooking();
            if(bookingModel != null) {
                BookingChannel bookingChannel = bookingModel.getBookingchannel();
                if(bookingChannel != null) {
                    String bookingChannelName = bookingChannel.getName();
                    // A booking from the channel named by this literal gets a read-only email
                    // field and no search row, overriding the visibility set above.
                    if(bookingChannelName.equals("groupon")) {
                        emailText.setEnabled(false);
                        searchCustomerLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private void fillCustomerDetailsToUi(CustomerBaseDetailsModel customerDetails) {

        // Unchecked first; the booking's stored choice is restored at the end.
        this.updateCustomerCheckBox.setChecked(false);

        if (customerDetails == null) {
            firstNameText.setText("");
            lastNameText.setText("");
            phoneText.setText("");
            emailText.setText("");
            crashData.crumb(TAG, "customerDetails is null");
            return;
        }

        String firstName = customerDetails.getFirstname();
        if(JavaUtils.isNotEmpty(firstName)) {
            firstNameText.setText(firstName);
        }else {
            firstNameText.setText("");
        }

        String lastName = customerDetails.getLastname();
        if(JavaUtils.isNotEmpty(lastName)) {
            lastNameText.setText(lastName);
        }else {
            lastNameText.setText("");
        }

        String phone = customerDetails.getPhone();
        // The literal text "null" counts as no phone; otherwise the number is stripped and then
        // reformatted for display.
        if (JavaUtils.isNotEmpty(phone) && !phone.equals("null")) {
            final String s = JavaUtils.stripPhoneNumber(phone);
            phone = JavaUtils.formatPhoneNumber(s);
            phoneText.setText(phone);
        }else {
            phoneText.setText("");
        }

        String email = customerDetails.getEmail();
        // Email is only null-checked, so an empty string is shown as-is.
        if(email != null) {
            emailText.setText(email);
        }else {
            emailText.setText("");
        }

        // Only booking mode restores the checkbox; wait-list mode leaves it unchecked.
        if(bookingDetails != null)
            this.updateCustomerCheckBox.setChecked(bookingDetails.getCustomerDetails().getUpdatecustomer());
    }

    private void checkAddCustomerToBooking(int titleResource, int messageResource) {
        this.managerDialogs.showInfoDialog(titleResource, messageResource);
    }

    /**
     * Returns 0 when there is no booking or no original booking, which callers read as no
     * customer.
     */
    private long getCustomerId(){
        if(bookingDetails == null) {
            return 0;
        }
        BookingModel bookingModel = bookingDetails.getOriginalBooking();
        if (bookingModel != null) {
            return bookingModel.getCustomerid();
        }
        return 0;
    }

    private void checkResultFromSearch() {
        // A missing key reads as 0, and nothing changes.
        long customerId = getBundle().getLong(
                "BUNDLE_PARAM_CUSTOMER_ID");
        if(customerId == 0) {
            return ;
        }

        // A present bookingDetails means booking mode; otherwise the id goes to the wait-list
        // customer and the note is hidden.
        if(this.bookingDetails != null) {
            this.bookingDetails.getCustomerDetails().setCustomerId(customerId);
        } else {
            this.waitListCustomerDetails.setCustomerId(customerId);
            this.noteText.setVisibility(View.GONE);
        }

        fillCustomerDetailsToUi(customerId);
    }
}
