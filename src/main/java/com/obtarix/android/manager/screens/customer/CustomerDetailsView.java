/*
 * Shows one customer's profile: name, address, contact rows, notes count, no-show banner,
 * review-request state and summaries of upcoming and previous bookings. The customer comes either
 * as a parcelled model in the arguments or is fetched by id. Attaching the view fills the customer
 * fields first and then loads bookings, whose lists are read back from the injected
 * CustomerBookingsList. Taps lead to the edit, notes, notifications and appointments screens, or
 * hand off to the maps, mail and dialer apps. A flag picked up on resume or restore is handed back
 * through onBackPressed so the previous screen knows to reload from the database.
 */
package com.obtarix.android.manager.screens.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.BooleanResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.ScreenVisibility;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.BookingTimesExtended;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.customers.EmailModel;
import com.obtarix.android.manager.models.customers.NoteModel;
import com.obtarix.android.manager.models.customers.PhoneNumberModel;
import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.screens.appointments.CustomerAppointmentsView;
import com.obtarix.android.manager.services.CustomerBookingsList;
import com.obtarix.android.manager.services.CustomerService;

import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import static com.obtarix.android.base.utils.JavaUtils.getUiScheduler;
import static com.obtarix.android.base.utils.JavaUtils.inject;
import static com.obtarix.android.base.utils.JavaUtils.isEmpty;
import static com.obtarix.android.base.utils.JavaUtils.isNotEmpty;

/**
 * Controller for the customer detail screen; views are bound by ButterKnife and services are
 * injected in the constructor.
 */
public class CustomerDetailsView extends BaseController {
    private static final String TAG = CustomerDetailsView.class.getSimpleName();
    @BindView(R.id.lmbIconImagePrevAppt) protected ImageView lmbIconImagePrevAppt;
    @BindView(R.id.lmbIconImageNextAppt) protected ImageView lmbIconImageNextAppt;
    @BindView(R.id.customerNameText) protected TextView customerNameText;
    @BindView(R.id.address1Text) protected TextView address1Text;
    @BindView(R.id.address2Text) protected TextView address2Text;
    @BindView(R.id.stateText) protected TextView stateText;
    @BindView(R.id.zipText) protected TextView zipText;
    @BindView(R.id.lastSentText) protected TextView lastSentText;

    @BindView(R.id.notesLayout) protected RelativeLayout notesLayout;
    @BindView(R.id.phoneText) protected TextView phoneText;
    @BindView(R.id.phoneImage) protected ImageView phoneImage;
    @BindView(R.id.emailText) protected TextView emailText;
    @BindView(R.id.emailImage) protected ImageView emailImage;
    @BindView(R.id.placeImage) protected ImageView placeImage;
    @BindView(R.id.reviewRequestButton) protected Button reviewRequestButton;
    @BindView(R.id.reviewRequestLayout) protected LinearLayout reviewRequestLayout;
    @BindView(R.id.upcomingCountText) protected TextView upcomingCountText;
    @BindView(R.id.previousCountText) protected TextView previousCountText;
    @BindView(R.id.upcomingProgressBar) protected ProgressBar upcomingProgressBar;
    @BindView(R.id.previousProgressBar) protected ProgressBar previousProgressBar;

    @BindView(R.id.customerNotifications) protected TextView customerNotifications;
    @BindView(R.id.notesCounterText) protected TextView notesCounterText;
    @BindView(R.id.customerPhoneLayout) protected LinearLayout customerPhoneLayout;
    @BindView(R.id.customerEmailLayout) protected LinearLayout customerEmailLayout;
    @BindView(R.id.customerLocLayout) protected LinearLayout customerLocLayout;
    @BindView(R.id.noShowText) protected TextView noShowText;
    @BindView(R.id.showMoreEmailsOuterLayout) protected LinearLayout showMoreEmailsOuterLayout;
    @BindView(R.id.showMorePhonesOuterLayout) protected LinearLayout showMorePhonesOuterLayout;
    @BindView(R.id.moreEmailsLayout) protected LinearLayout moreEmailsLayout;
    @BindView(R.id.morePhonesLayout) protected LinearLayout morePhonesLayout;

    @Inject protected TimeUtils timeUtils;
    @Inject protected CustomerService customerService;
    @Inject protected CustomerBookingsList customerBookingsList;
    @Inject protected UserDb userDb;
    @Inject protected ManagerDialogs managerDialogs;

    @BindView(R.id.nextAppLayout) protected LinearLayout nextAppLayout;
    @BindView(R.id.upcomingAppText) protected TextView upcomingAppText;
    @BindView(R.id.nextAppointServiceText) protected TextView nextAppointServiceText;
    @BindView(R.id.nextAppointDateText) protected TextView nextAppointDateText;

    @BindView(R.id.prevAppLayout) protected LinearLayout prevAppLayout;
    @BindView(R.id.prevAppointServiceText) protected TextView prevAppointServiceText;
    @BindView(R.id.previousAppText) protected TextView previousAppText;
    @BindView(R.id.prevAppointDateText) protected TextView prevAppointDateText;

    /**
     * Current customer model; set from the arguments, or replaced by each successful fetch, and
     * read by every populate step.
     */
    private CustomerModel customer;
    /**
     * Id used for every request and for onward navigation; when a parcelled customer is passed,
     * its own id replaces the bundle value so the two always match.
     */
    private long customerId;
    /**
     * Raised by checkForAnyChanges and cleared by onBackPressed, which passes it on to the
     * previous screen once.
     */
    private boolean updateCustomersListFromDb;

    public CustomerDetailsView() {
        // Delegates with a null bundle, so initArguments must not be reached without arguments
        // being supplied some other way.
        this(null);
    }

    public CustomerDetailsView(Bundle bundle) {
        super(bundle);
        // Fills the @Inject fields here, before any lifecycle callback reads timeUtils,
        // customerService or userDb.
        inject(this);
    }

    @Override
    public String getTitle() {
        return "Customer Details";
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_customer_detail;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");

        // Requires at least one email on the customer; without one only a toast is shown and no
        // request is sent.
        reviewRequestButton.setOnClickListener(v -> {
            if (isNotEmpty(customer.getEmails())) {
                sendReviewRequest();
            } else {
                displayHelper.showToast(R.string.customer_atleast_one_email_required);
            }
        });

        customerNotifications.setOnClickListener(view -> {
            // Notifications are fetched on every tap rather than cached; on success the response
            // itself is parcelled to the next screen together with the customer id.
            add2Disp(customerService.getCustomerNotifications(customerId)
                            .observeOn(getUiScheduler())
                            .subscribe(res -> {
                                if (res.isError()) {
                                    OnErrorConsumer.showError(res.getError());
                                } else {
                                    Bundle b = new Bundle();
                                    b.putLong("customerId", customerId);
                                    b.putParcelable("customerNotifications", res);
                                    goForward(CustomerNotificationsView.class, b);
                                }
                            }
                    )
            );
        });

        // The same edit-access check also gates the edit menu and, in part, the notes tap.
        if (userDb.hasEditAccessToAllCustomers()) {
            customerNotifications.setVisibility(View.VISIBLE);
        } else {
            customerNotifications.setVisibility(View.GONE);
        }

        // A parcelled customer is drawn straight away without a customer fetch; otherwise it is
        // fetched by id. Both paths go on to load bookings.
        if (customer == null) {
            getCustomerDetails(true);
        } else {
            processCustomerDetails(true);
        }
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Picks up the reload flag that another screen may have written into this controller's
        // bundle.
        checkForAnyChanges();
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // After restore, the flag is checked and the customer is fetched again, so the screen
        // shows current data rather than the restored model.
        checkForAnyChanges();

        //lets get the customer details straight away from where we left off!
        getCustomerDetails(false);
    }


    @Override
    protected void initArguments() {
        Bundle bundle = getBundle();

        // Bundle.getLong yields 0 when the key is absent, so the id is 0 unless one of the two
        // arguments is supplied.
        customerId = bundle.getLong("BUNDLE_PARAM_CUSTOMER_ID");

        // The parcelled model, when present, takes priority over the plain id.
        Object customerArg = baseUtils.getParcelable(bundle, "BUNDLE_PARAM_CUSTOMER");
        if (customerArg != null) {
            customer = (CustomerModel) customerArg;
            customerId = customer.getId();
        }
    }

    private void checkForAnyChanges() {
        Bundle b = getBundle();

        // Only ever sets the flag; clearing it is left to onBackPressed so repeated resumes don't
        // lose it.
        if (b.getBoolean("BUNDLE_PARAM_UPDATE_CUSTOMER_FROM_DB")) {
            updateCustomersListFromDb = true;
        }
    }

    @Override
    public GoBackResult onBackPressed() {
        // The bundle stays null when nothing changed, so the previous screen gets the reload key
        // only after an edit was reported.
        Bundle b = null;
        if (updateCustomersListFromDb) {
            // Cleared before returning so a second back press does not repeat the request.
            updateCustomersListFromDb = false;
            b = new Bundle();
            b.putBoolean("BUNDLE_PARAM_UPDATE_CUSTOMER_FROM_DB", true);
        }

        GoBackResult result = new GoBackResult(false, b);

        return result;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Without edit access no menu is inflated, so action_edit can never be selected.
        if (userDb.hasEditAccessToAllCustomers()) {
            inflater.inflate(R.menu.menu_edit, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the id is passed; the edit screen does not receive the model.
        if (item.getItemId() == R.id.action_edit) {
            Bundle bundle = new Bundle();
            bundle.putLong("BUNDLE_PARAM_CUSTOMER_ID", customerId);
            goForward(EditCustomerView.class, bundle);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void refresh() {
        //get the customer details again
        getCustomerDetails(false);
    }

    /**
     * The progress indicator is shown before the request and hidden in doFinally, so it clears on
     * success and on error alike. On success the fetched customer replaces the field and the
     * screen is redrawn; checkServer is only passed through.
     */
    private void getCustomerDetails(boolean checkServer) {
        Log.i(TAG, "getCustomerDetails::checkServer: " + checkServer);
        appHelper.showProgress();
        add2Disp(customerService.getCustomerFromId(customerId, true)
                .subscribeOn(Schedulers.io()) //do it in background
                .observeOn(getUiScheduler()) //show in UI thread
        .doFinally(() -> {
            appHelper.hideProgress();
        })
                .subscribe(cust -> {
                    Log.i(TAG, "calling processCustomerDetails ");
                    customer = cust;
                    processCustomerDetails(checkServer);
                }, OnErrorConsumer::showError)
        );

    }

    /**
     * Order matters: the title and customer fields are drawn from the new model before the
     * bookings request starts.
     */
    private void processCustomerDetails(boolean checkServer) {
        Log.i(TAG, "processCustomerDetails::checkServer: " + checkServer);
        invalidatePageTitle();
        populateCustomerDetails();
        getCustomerBookings(checkServer);
    }

    /**
     * The refresh argument is only logged; every call requests bookings for the current
     * customerId.
     */
    private void getCustomerBookings(boolean refresh) {
        Log.i(TAG, "getCustomerBookings::refresh: " + refresh);

        // A visible upcoming progress bar means a bookings load is already running, so a second
        // call returns early instead of starting a duplicate request.
        if (isBookingsProgressVisible()) return;
        showBookingsProgress(true);

        // doFinally restores the count texts after success or error, so the progress state never
        // stays stuck.
        add2Disp(customerBookingsList.getCustomerBookings(customerId)
                    .observeOn(getUiScheduler())
                .doFinally(() -> showBookingsProgress(false))
                .subscribe(res -> processBookings(res), OnErrorConsumer::showError));
    }

    /**
     * The response only reports whether bookings exist; the lists themselves are read from
     * customerBookingsList in populateBookings.
     */
    private void processBookings(BooleanResponse hasBookings) {
        Log.i(TAG, "processBookings::hasBookings: " + hasBookings);

        // When the response carries an error, it is shown and nothing on screen is changed.
        if (OnErrorConsumer.showIfError(hasBookings)) {
            return;
        }

        // Progress is hidden before the views are filled; doFinally hides it again afterwards.
        showBookingsProgress(false);

        if (hasBookings.result) {
            populateBookings();
        } else {
            noBookings();
        }
    }

    /**
     * Bars and count texts are toggled in opposite directions: show true makes both bars VISIBLE
     * and both counts GONE, false the reverse.
     */
    private void showBookingsProgress(boolean show) {
        Log.i(TAG, "showBookingsProgress::show: " + show);
        activityHelper.runOnUiThread(() -> {
            upcomingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            previousProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            upcomingCountText.setVisibility(show ? View.GONE : View.VISIBLE);
            previousCountText.setVisibility(show ? View.GONE : View.VISIBLE);
        });
   }

    /**
     * Only the upcoming bar is checked because showBookingsProgress always toggles both bars
     * together.
     */
    private boolean isBookingsProgressVisible() {
        return upcomingProgressBar.getVisibility() == View.VISIBLE;
    }

    private void populateCustomerDetails() {
        // Runs the four populate steps in a fixed order on the UI thread and hides the page
        // progress once they are done.
        activityHelper.runOnUiThread(() -> {
            populateFields();
            populateNotes();
            populateEmails();
            populatePhones();
            appHelper.hideProgress();
        });

    }

    private void populateFields() {
        // With no customer only the address placeholder is drawn; name, feedback and no-show views
        // are left as they were.
        if (customer == null) {
            noCustomerAddressAvailable();
            return;
        }

        customerNameText.setText(customer.getFullname());

        AddressModel address = customer.getAddress();
        // The address counts as missing when the model is empty or when address1 is null and city,
        // state and postal code are all empty. address1 is tested for null only, so an
        // empty-string address1 with no other parts still takes the display branch.
        if (isEmpty(address) || (
                    address.getAddress1() == null && isEmpty(address.getCity()) &&
                    isEmpty(address.getState()) && isEmpty(address.getPostalcode())
                )
            ) {
            noCustomerAddressAvailable();
        } else {
            address1Text.setText(address.getAddress1());
            address2Text.setText(address.getCity());
            stateText.setText(address.getState());
            zipText.setText(address.getPostalcode());
            // These views are re-shown because an earlier render of a missing address may have
            // hidden them.
            address2Text.setVisibility(View.VISIBLE);
            stateText.setVisibility(View.VISIBLE);
            zipText.setVisibility(View.VISIBLE);
            placeImage.setVisibility(View.VISIBLE);
            // Registers the map tap on the whole location row, using this controller when starting
            // the maps activity.
            initAddressLayout(address, customerLocLayout, this);
        }

        setLastFeedbackRequestedUi();
        setNoShowText();
    }

    private void noCustomerAddressAvailable() {
        address1Text.setText(getContext().getString(R.string.address_not_supplied));
        address2Text.setVisibility(View.GONE);
        stateText.setVisibility(View.GONE);
        zipText.setVisibility(View.GONE);
        placeImage.setVisibility(View.INVISIBLE);
        // Removes any earlier map listener so the placeholder row does nothing when tapped.
        customerLocLayout.setOnClickListener(null);
    }

    private void initAddressLayout(AddressModel custAddress, View mapLayout, ScreenVisibility sv) {
        // A missing country code is left out. For example, with no country code: "12
        // Main St, Springfield, IL 62701".
        String address = custAddress.getAddress1() + ", " + custAddress.getCity() +
                ", " + custAddress.getState() + " " + custAddress.getPostalcode() +
                (isEmpty(custAddress.getCountrycode()) ? "" : ", " + custAddress.getCountrycode());

        mapLayout.setOnClickListener(v -> {
            // The geo URI with 0,0 and a q parameter asks the maps app to search for the text;
            // Uri.encode escapes the spaces and commas.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

            activityHelper.startActivityWithIntent(sv, mapIntent);
        });
    }

    private void setLastFeedbackRequestedUi() {
        // An empty value or the literal text "null" means no request was recorded, and the button
        // is offered. Otherwise the stored UTC time is compared with a point one month before now:
        // a request sent 10 days ago falls after that point and shows the sent message, one sent
        // 40 days ago shows the button again.
        if (customer.getLastfeedbackrequest().isEmpty()) {
            reviewRequestButton.setVisibility(View.VISIBLE);
            reviewRequestLayout.setVisibility(View.GONE);
        } else {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.MONTH, -1);
            Date monthBack = c.getTime();
            if (!customer.getLastfeedbackrequest().equals("null")) {
                // Starts as now, so if parsing fails the request is treated as sent today and the
                // sent message shows the current date.
                Date lastReqSent = new Date();
                try {
                    lastReqSent = TimeUtils.dateFormatUtc.parse(customer.getLastfeedbackrequest());
                } catch (ParseException e) {
                    crashData.e(TAG, "setLastFeedbackRequestedUi", e);
                }
                if (lastReqSent.after(monthBack)) {
                    reviewRequestButton.setVisibility(View.GONE);
                    reviewRequestLayout.setVisibility(View.VISIBLE);
                    lastSentText.setText(getContext().getString(R.string.last_request_sent_msg, TimeUtils.simpleDateFormat1.format(lastReqSent)));
                } else {
                    reviewRequestButton.setVisibility(View.VISIBLE);
                    reviewRequestLayout.setVisibility(View.GONE);
                }
            } else {
                reviewRequestButton.setVisibility(View.VISIBLE);
                reviewRequestLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setNoShowText() {
        // Hidden first so a customer with zero no-shows clears a banner left by a previous render.
        noShowText.setVisibility(View.GONE);

        int numNoShows = customer.getNoshow();

        if (numNoShows > 0) {
            noShowText.setVisibility(View.VISIBLE);
            // The count fills the banner's format placeholder; for example 2 no-shows produce the
            // banner with 2 in it.
            String banner = String.format(getResources().getString(R.string.no_show_banner), numNoShows);
            noShowText.setText(banner);
        }
    }

    private void populateNotes() {
        List<NoteModel> customerNotes = customer.getNotes();
        // A null or empty notes list counts as 0.
        int numNotes = 0;
        if (isNotEmpty(customerNotes)) {
            numNotes = customerNotes.size();
        }

        notesCounterText.setText(String.valueOf(numNotes));
        // The count is captured when the listener is built, so the tap rule uses the value from
        // the last populate, not a live count.
        final int count = numNotes;

        notesLayout.setOnClickListener(v -> {
            // Users with edit access may open an empty notes screen to add notes; others can open
            // it only when notes exist.
            if (userDb.hasEditAccessToAllCustomers() || count > 0) {
                Bundle bundle = new Bundle();
                bundle.putLong("BUNDLE_PARAM_CUSTOMER_ID", customerId);
                goForward(CustomerNotesView.class, bundle);
            }
        });
    }

    private void populateEmails() {
        // The primary email drives the main row; a missing or empty address leaves the placeholder
        // instead.
        EmailModel primaryEmail = customer.getPrimaryEmail();
        if (primaryEmail == null) {
            setNoEmailsUi();
            return;
        }

        String email = primaryEmail.getEmail();

        // Just in case email exists but is empty.
        if (isEmpty(email)) {
            setNoEmailsUi();
            return;
        }

        emailText.setText(email);
        emailImage.setVisibility(View.VISIBLE);

        // The address is stored in the view tag and read back on click, so the listener always
        // sends to what the row shows.
        customerEmailLayout.setTag(email);
        customerEmailLayout.setOnClickListener(v -> {
            String emailToSend = (String) v.getTag();
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto",emailToSend, null));
            activityHelper.startActivityWithIntent(this,
                    Intent.createChooser(emailIntent, getContext().getString(R.string.send_email)));
        });

        // An empty email list overrides a primary email that was already drawn, switching the row
        // back to the placeholder.
        List<EmailModel> emails = customer.getEmails();
        if (isEmpty(emails)) {
            setNoEmailsUi();
            return;
        }

        // A single email is the primary itself, so there is nothing extra to list.
        if (emails.size() == 1) {
            showMoreEmailsOuterLayout.setVisibility(View.GONE);
            return;
        }

        showMoreEmailsOuterLayout.setVisibility(View.VISIBLE);
        // Cleared before rebuilding so repeated populate calls don't stack duplicate rows.
        moreEmailsLayout.removeAllViews();

        int i = 0;
        if (emails.size() > 1) {
            for (EmailModel em : emails) {
                // Any entry flagged primary is skipped; every other entry gets its own row.
                if (em.isPrimary()) {
                    // Primary already added
                    continue;
                }

                View listItem = inflater.inflate(R.layout.more_phone_email_list_item, null);
                RelativeLayout moreItemLayout = listItem.findViewById(R.id.moreItemLayout);
                // These locals shadow the fields of the same name, so filling the extra row leaves
                // the primary row untouched.
                TextView emailText = listItem.findViewById(R.id.itemText);
                ImageView emailImage = listItem.findViewById(R.id.itemImage);
                emailImage.setImageResource(R.drawable.ic_mail_blue);
                emailText.setText(em.getEmail());

                moreItemLayout.setTag(em.getEmail());
                moreItemLayout.setOnClickListener(v -> {
                    String emailToSend = (String) v.getTag();
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", emailToSend, null));
                    activityHelper.startActivityWithIntent(this,
                            Intent.createChooser(emailIntent, getContext().getString(R.string.send_email)));
                });

                // i counts added rows, keeping them in list order.
                moreEmailsLayout.addView(listItem, i++);
            }
        } else {
            moreEmailsLayout.setVisibility(View.GONE);
        }
    }

    private void setNoEmailsUi() {
        // Shows the placeholder text, hides the icon and removes the tap so the row is inert.
        emailText.setText(getContext().getString(R.string.email_not_supplied));
        emailImage.setVisibility(View.INVISIBLE);
        customerEmailLayout.setOnClickListener(null);
        showMoreEmailsOuterLayout.setVisibility(View.GONE);
    }

    private void populatePhones() {
        // Mirrors populateEmails: primary number first, then the extra numbers, with the same
        // empty-list and single-entry rules.
        PhoneNumberModel primaryNumber = customer.getPrimaryPhone();
        if (primaryNumber == null) {
            setNoPhonesUi();
            return;
        }

        String phone = primaryNumber.getNumber();

        // Just in case number exists but is empty.
        if (isEmpty(phone)) {
            setNoPhonesUi();
            return;
        }

        // Formatted for display; setPhoneOnClickListener strips it back to the number used for
        // dialing.
        String formattedPhoneNumber = JavaUtils.formatPhoneNumber(phone);
        phoneText.setText(formattedPhoneNumber);
        setPhoneOnClickListener(formattedPhoneNumber);

        // An empty list overrides the already-drawn primary number and switches back to the
        // placeholder.
        List<PhoneNumberModel> phonenumbers = customer.getPhonenumbers();
        if (isEmpty(phonenumbers)) {
            setNoPhonesUi();
            return;
        }

        if (phonenumbers.size() == 1) {
            showMorePhonesOuterLayout.setVisibility(View.GONE);
            return;
        }

        showMorePhonesOuterLayout.setVisibility(View.VISIBLE);
        // Cleared before rebuilding so a redraw doesn't duplicate the extra numbers.
        morePhonesLayout.removeAllViews();

        int i = 0;
        if (phonenumbers.size() > 1) {
            for (PhoneNumberModel number : phonenumbers) {
                if (number.isPrimary()) {
                    // Primary already added
                    continue;
                }

                View listItem = inflater.inflate(R.layout.more_phone_email_list_item, null);
                RelativeLayout moreItemLayout = listItem.findViewById(R.id.moreItemLayout);
                TextView phoneText = listItem.findViewById(R.id.itemText);
                ImageView phoneImage = listItem.findViewById(R.id.itemImage);
                phoneImage.setImageResource(R.drawable.ic_phone_blue);

                String alternatePhoneNumber = JavaUtils.formatPhoneNumber(number.getNumber());
                phoneText.setText(alternatePhoneNumber);

                // A failure while stripping is logged and the row is still added, just without a
                // tap action.
                try {
                    // A number with no digits is still added as a row, but without a click action.
                    String strippedNumber = JavaUtils.stripPhoneNumber(alternatePhoneNumber);
                    if (isNotEmpty(strippedNumber)) {
                        moreItemLayout.setTag(strippedNumber);
                        moreItemLayout.setOnClickListener(v -> {
                            String dialNumber = (String)v.getTag();
                            // The number comes from the view tag, so each row dials its own
                            // stripped number.
                            managerDialogs.showDialerIntent(dialNumber, this);
                        });
                    }
                } catch (Exception ex) {
                    crashData.e(TAG, "populatePhones", ex);
                }

                morePhonesLayout.addView(listItem, i++);
            }
        } else {
            morePhonesLayout.setVisibility(View.GONE);
        }
    }

    private void setNoPhonesUi() {
        // Clears the tap listener as well as the text, so the placeholder row cannot start the
        // dialer.
        phoneText.setText(getContext().getString(R.string.phone_not_supplied));
        phoneImage.setVisibility(View.INVISIBLE);
        customerPhoneLayout.setOnClickListener(null);
        showMorePhonesOuterLayout.setVisibility(View.GONE);
    }

    private void setPhoneOnClickListener(String formattedPhoneNumber) {
        // The number shown on screen is stripped again to get the form passed to the dialer.
        String strippedPhoneNumber = JavaUtils.stripPhoneNumber(formattedPhoneNumber);
        // The digits are kept as text, so leading zeros are dialled too: "0123" stays "0123".
        customerPhoneLayout.setTag(strippedPhoneNumber);
        phoneImage.setVisibility(View.VISIBLE);

        customerPhoneLayout.setOnClickListener(v -> {
            String num = (String)v.getTag();
            managerDialogs.showDialerIntent(num, this);
        });
    }

    /**
     * The server records the request time; only a true result triggers a re-fetch so the screen
     * can switch to the sent message.
     */
    private void sendReviewRequest() {
        add2Disp(customerService.setLastFeedbackRequestedDate(customerId)
                    .observeOn(getUiScheduler())
                    .subscribe(res -> {
                        if(res) {
                            updateCustomerDetails(customerId);
                            displayHelper.showToast(R.string.review_request_sent);
                        } else {
                            // A false result is reported with a general error toast and the screen
                            // is left unchanged.
                            displayHelper.showToast(R.string.unknown_error);
                        }
                    }, OnErrorConsumer::showError));
    }

    /**
     * Only the feedback area is redrawn from the re-fetched model; notes, contacts and bookings
     * keep their current views.
     */
    private void updateCustomerDetails(long customerId) {
        add2Disp(customerService.getCustomerFromId(customerId, false)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe(cust -> {
                        this.customer = cust;
                        setLastFeedbackRequestedUi();
                    }, OnErrorConsumer::showError));
    }

    private void populateBookings() {
        // Checked again here because this method reads the lists directly and would otherwise work
        // on an empty store.
        if (!customerBookingsList.hasBookings()) {
            noBookings();
            return;
        }

        // Index 0 holds upcoming bookings and 1 previous ones, the same numbers passed as tab ids
        // to showCustomerAppointmentsList.
        List<BookingTimesModel> upcoming = customerBookingsList.getList(0);
        List<BookingTimesModel> previous = customerBookingsList.getList(1);

        upcomingCountText.setText(String.valueOf(upcoming.size()));
        previousCountText.setText(String.valueOf((previous.size())));

        // With no previous bookings the summary text is set and the tappable layout is hidden.
        if (isEmpty(previous)) {
            previousAppText.setText(getContext().getString(R.string.no_previous_appointments));
            prevAppLayout.setVisibility(View.GONE);
        } else {
            prevAppLayout.setVisibility(View.VISIBLE);
            // Tapping opens the appointments screen on the previous tab.
            prevAppLayout.setOnClickListener(v -> showCustomerAppointmentsList(1));

            // Only the first entry of the list is summarised.
            BookingTimesModel btm = previous.get(0);
            BookingTimesExtended be = btm.getBookingTimesExtended();
            String serviceName = be.getServiceName();

            // A missing service name shows the no-service text instead of a blank line.
            if (isEmpty(serviceName)) {
                prevAppointServiceText.setText(getContext().getString(R.string.no_service));
            } else {
                prevAppointServiceText.setText(serviceName);
            }

            // The icon follows the booking's isLmb flag and is hidden otherwise.
            lmbIconImagePrevAppt.setVisibility(be.isLmb() ? View.VISIBLE : View.GONE);

            String date = timeUtils.getFormattedDateFromStartTime(btm.getLocalslotstarttime());
            prevAppointDateText.setText(date);
        }

        // Same steps as the previous block, using the upcoming list and tab 0.
        if (isEmpty(upcoming)) {
            upcomingAppText.setText(getContext().getString((R.string.no_upcoming_appointments)));
            nextAppLayout.setVisibility(View.GONE);
        } else {
            nextAppLayout.setVisibility(View.VISIBLE);
            nextAppLayout.setOnClickListener(v -> showCustomerAppointmentsList(0));

            BookingTimesModel btm = upcoming.get(0);
            BookingTimesExtended be = btm.getBookingTimesExtended();
            String serviceName = be.getServiceName();
            if (isEmpty(serviceName)) {
                nextAppointServiceText.setText(getContext().getString(R.string.no_service));
            } else {
                nextAppointServiceText.setText(serviceName);
            }

            lmbIconImageNextAppt.setVisibility(be.isLmb() ? View.VISIBLE : View.GONE);

            String date = timeUtils.getFormattedDateFromStartTime(btm.getLocalslotstarttime());
            nextAppointDateText.setText(date);
        }
    }

    /**
     * Count texts are reset to zero here.
     */
    private void noBookings() {
        // Both summary layouts are hidden as well, so no stale booking from an earlier render
        // stays tappable.
        upcomingCountText.setText(String.valueOf(0));
        previousCountText.setText(String.valueOf(0));
        previousAppText.setText(getContext().getString(R.string.no_previous_appointments));
        prevAppLayout.setVisibility(View.GONE);

        upcomingAppText.setText(getContext().getString((R.string.no_upcoming_appointments)));
        nextAppLayout.setVisibility(View.GONE);
    }

    /**
     * tabId selects the starting tab: 0 for upcoming, 1 for previous.
     */
    private void showCustomerAppointmentsList(int tabId) {
        Bundle b = new Bundle();
        b.putInt("BUNDLE_PARAM_SHOW_TAB", tabId);
        goForward(CustomerAppointmentsView.class, b);
    }
}
