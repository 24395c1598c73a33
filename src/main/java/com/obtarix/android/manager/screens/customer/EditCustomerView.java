/*
 * Edits an existing customer or creates a new one on a form screen. On attach it reads the
 * organization's country to pick state or province and ZIP or postal-code texts, builds radio
 * groups for phones and emails, and either loads the customer by id into the fields or, for id 0,
 * hides delete. Saving validates the groups, names and postal code, builds a CustomerRequestModel
 * from the fields and the date-of-birth strings, sends it, then reloads the saved customer and
 * leaves the screen. The nested date picker writes straight into this screen's dob fields, and a
 * state chosen on StateListView comes back through the bundle read in onViewRestore.
 */
package com.obtarix.android.manager.screens.customer;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Constants;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.customers.CustomerModel;
import com.obtarix.android.manager.models.customers.CustomerRequestModel;
import com.obtarix.android.manager.models.customers.EmailModel;
import com.obtarix.android.manager.models.customers.EmailRequestModel;
import com.obtarix.android.manager.models.customers.PhoneNumberModel;
import com.obtarix.android.manager.models.customers.PhoneNumberRequestModel;
import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.screens.misc.StateListView;
import com.obtarix.android.manager.services.CustomerService;
import com.obtarix.android.manager.util.StatesUtil;
import com.obtarix.android.manager.viewhelpers.CustomRadioGroup;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.schedulers.Schedulers;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class EditCustomerView extends BaseController {
    private static final String TAG = "EditCustomerView";
    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected CustomerService customerService;
    @Inject
    protected StatesUtil statesUtil;
    @Inject
    protected OrgInfoDb orgInfoDb;
    /**
     * Starts as an empty model so getTitle and the populate methods have an object before the
     * server responds; setCustomer replaces it with the loaded one.
     */
    private CustomerModel customer = new CustomerModel();
    @BindView(R.id.firstNameText)
    protected EditText firstNameText;
    @BindView(R.id.lastNameText)
    protected EditText lastNameText;
    @BindView(R.id.addressText)
    protected EditText addressText;
    @BindView(R.id.cityText)
    protected EditText cityText;
    @BindView(R.id.zipText)
    protected EditText zipText;
    @BindView(R.id.dobView)
    protected TextView dobView;
    @BindView(R.id.deleteButton)
    protected Button deleteButton;
    @BindView(R.id.creditCardCheckBox)
    protected CheckBox creditCardCheckBox;
    @BindView(R.id.blockedCheckBox)
    protected CheckBox blockedCheckBox;
    @BindView(R.id.stateProvinceName)
    protected TextView stateProvinceName;
    @BindView(R.id.stateProvinceLabel)
    protected TextView stateProvinceLabel;
    @BindView(R.id.phoneLayout)
    protected LinearLayout phoneLayout;
    @BindView(R.id.emailLayout)
    protected LinearLayout emailLayout;
    @BindView(R.id.zipTextInputLayout)
    protected TextInputLayout zipTextInputLayout;
    private Resources resources;
    /**
     * Zero means a new customer; set from the bundle in initArguments and overwritten with the
     * server's id after a save.
     */
    private long customerId;
    /**
     * The state shown in stateProvinceName and sent as the address state on save.
     */
    private String stateText = "";
    /**
     * Date-of-birth parts kept as decimal strings, empty when unset; the month is 1-based while
     * Calendar and DatePicker are 0-based, so March is stored as "3" and shown in the picker as
     * month 2.
     */
    private String dobyearText = "";
    private String dobmonthText = "";
    private String dobdayText = "";
    private String title = "";
    /**
     * Stays "US" until onViewAttached reads the organization's code; "CA" and "US" are the only
     * values the code branches on.
     */
    private String countryCode = "US";
    /**
     * State of the loaded customer, passed to StateListView as the current choice; null for a new
     * customer.
     */
    private String stateCode = null;
    private String stateProvinceCode;
    private CustomRadioGroup emailsGroup;
    private CustomRadioGroup phonesGroup;

    public EditCustomerView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    public EditCustomerView() {
        this(null);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
        // Must be read before setCountrySpecificTexts, which branches on it.
        countryCode = orgInfoDb.getOrganizationCountryCode();
        setCountrySpecificTexts();
        resources = activityHelper.getActivity().getResources();
        phonesGroup = new CustomRadioGroup(R.layout.new_email_or_phone, phoneLayout, false, new CustomRadioGroup.CustomRadioGroupCb() {
            @Override
            public LayoutInflater getInflater() {
                return activityHelper.getActivity().getLayoutInflater();
            }

            @Override
            public String trimData(final String data) {
                // Null or empty input is returned as is instead of being passed to the phone
                // trimmer.
                if (JavaUtils.isEmpty(data))
                    return data;

                return appHelper.trimPhoneNumber(data);
            }

            @Override
            public boolean isValidData(final String data) {
                return appHelper.isValidPhoneNumber(data);
            }
        });
        // Email entries are kept exactly as typed; only isValidEmail decides whether they are
        // accepted.
        emailsGroup = new CustomRadioGroup(R.layout.new_email_or_phone, emailLayout, true, new CustomRadioGroup.CustomRadioGroupCb() {
            @Override
            public LayoutInflater getInflater() {
                return activityHelper.getActivity().getLayoutInflater();
            }

            @Override
            public boolean isValidData(final String data) {
                return appHelper.isValidEmail(data);
            }

            @Override
            public String trimData(final String data) {
                return data;
            }
        });

        dobView.setOnClickListener(view -> showDatePickerDialog());
        deleteButton.setOnClickListener(view -> deleteCustomerMsg());
        stateProvinceName.setOnClickListener(this::chooseState);
        // A nonzero id means editing: details are fetched asynchronously and the fields fill when
        // they arrive. Otherwise the screen is for a new customer, so there is nothing to delete
        // and no state is preselected.
        if (customerId != 0) {
            getCustomerDetails(customerId);
        } else {
            deleteButton.setVisibility(View.GONE);
            initializeState();
        }
    }

    /**
     * Holds a direct reference to the screen. setEditCustomerView must be called before the dialog
     * is created, because onCreateDialog reads the screen's fields; without it the picker closes.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener {
        /**
         * Records the last button pressed; onDateSet acts only when it is "Done" or "Cancel", so
         * while it is still empty a date-set callback changes nothing.
         */
        String whichButton = "";
        private EditCustomerView editCustomerView;

        public void setEditCustomerView(final EditCustomerView editCustomerView) {
            this.editCustomerView = editCustomerView;
        }

        @Override
        public void onCreate(@Nullable final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A picker the system recreates (e.g. after a rotation) has no screen to fill, so it
            // closes without creating its dialog.
            if (editCustomerView == null) {
                setShowsDialog(false);
                dismiss();
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
            final int year;
            final int month;
            final int day;

            final String text = editCustomerView.dobView.getText().toString();
            final Calendar c = Calendar.getInstance();
            // Empty text or the "Date of birth" placeholder means no date is set, so the picker
            // opens on today.
            if (text.equals("") || text.equals("Date of birth")) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                // A part stored empty (e.g. a birthday saved without its year) opens on today's.
                year = editCustomerView.dobyearText.isEmpty() ? c.get(Calendar.YEAR) : Integer.parseInt(editCustomerView.dobyearText);
                // Converts the stored 1-based month back to Calendar's 0-based value, e.g. "3"
                // becomes 2.
                month = editCustomerView.dobmonthText.isEmpty() ? c.get(Calendar.MONTH) : Integer.parseInt(editCustomerView.dobmonthText) - 1;
                day = editCustomerView.dobdayText.isEmpty() ? c.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(editCustomerView.dobdayText);
            }

            final DatePickerDialog dialog = new DatePickerDialog(editCustomerView.getContext(), this, year, month, day);
            // INTERVAL_DAY is one day in milliseconds, so the latest selectable date is the day
            // before now.
            dialog.getDatePicker().setMaxDate(new Date().getTime() - AlarmManager.INTERVAL_DAY);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // Clears the date: restores the grey placeholder and empties all three parts, so a
            // save sends empty dob fields.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (d, which) -> {
                editCustomerView.dobView.setTextColor(editCustomerView.resources.getColor(R.color.grey_text_color));
                editCustomerView.dobView.setText("Date of birth");
                editCustomerView.dobyearText = "";
                editCustomerView.dobmonthText = "";
                editCustomerView.dobdayText = "";
                whichButton = "Cancel";
            });

            // Reads the picker directly; getMonths() is indexed 0-based, so month 0, day 5, year
            // 1990 shows "January 5, 1990" and stores month "1".
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Done", (d, which) -> {
                whichButton = "Done";
                final String monthName = new DateFormatSymbols().getMonths()[dialog.getDatePicker().getMonth()];
                editCustomerView.dobView.setTextColor(editCustomerView.resources.getColor(R.color.purple));
                editCustomerView.dobView.setText(monthName + " " + dialog.getDatePicker().getDayOfMonth() + ", " + dialog.getDatePicker().getYear());
                editCustomerView.dobyearText = Integer.toString(dialog.getDatePicker().getYear());
                editCustomerView.dobmonthText = Integer.toString(dialog.getDatePicker().getMonth() + 1);
                editCustomerView.dobdayText = Integer.toString(dialog.getDatePicker().getDayOfMonth());
            });

            return dialog;
        }

        @Override
        public void onDateSet(final DatePicker view, final int year, final int month, final int day) {

            // Repeats the effect of the button handlers using the date the callback delivers,
            // keyed on which button was recorded.
            if (whichButton.equals("Done")) {
                final String monthName = new DateFormatSymbols().getMonths()[month];
                editCustomerView.dobView.setTextColor(editCustomerView.resources.getColor(R.color.purple));
                editCustomerView.dobView.setText(monthName + " " + day + ", " + year);
                editCustomerView.dobyearText = Integer.toString(year);
                editCustomerView.dobmonthText = Integer.toString(month + 1);
                editCustomerView.dobdayText = Integer.toString(day);
            } else if (whichButton.equals("Cancel")) {
                editCustomerView.dobView.setTextColor(editCustomerView.resources.getColor(R.color.purple));
                editCustomerView.dobView.setText("Date of birth");
                editCustomerView.dobyearText = "";
                editCustomerView.dobmonthText = "";
                editCustomerView.dobdayText = "";
            }

        }

        @Override
        public void onCancel(final DialogInterface dialog) {
            super.onCancel(dialog);
        }
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // Same key chooseState sends out; if StateListView returned a code, it is shown and stored
        // in stateText so the save includes it.
        stateProvinceCode = getBundle().getString("BUNDLE_PARAM_STATE");
        if (JavaUtils.isNotEmpty(stateProvinceCode))
            setStateCode(stateProvinceCode);
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    /**
     * Only the accept item is handled here; returning false lets other handlers see any other
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_accept) {
            saveCustomerData();
            return true;
        }

        return false;
    }

    @Override
    protected void initArguments() {
        final Bundle bundle = getBundle();
        // Bundle.getLong returns 0 when the key is missing, which makes the screen create a new
        // customer.
        customerId = bundle.getLong("BUNDLE_PARAM_CUSTOMER_ID");
        title = bundle.getString("BUNDLE_PARAM_TITLE");
    }

    /**
     * A title passed in the bundle wins; otherwise the customer's full name, which refreshes after
     * loading because setCustomer invalidates the page title.
     */
    @Override
    public String getTitle() {
        if (JavaUtils.isNotEmpty(title))
            return title;

        return (customer != null ? customer.getFullname() : null);
    }

    private void saveCustomerData() {
        // validateData(): 2 = invalid entry, 1 = no entry
        final int phoneGroupValidation = phonesGroup.validateData();
        if (phoneGroupValidation == 2)
            return;

        final int emailGroupValidation = emailsGroup.validateData();
        if (emailGroupValidation == 2)
            return;

        if (phoneGroupValidation == 1 &&
                emailGroupValidation == 1)
            displayHelper.showToast("At least one of Email Address or Phone Number is required.");
        else if (JavaUtils.isEmpty(firstNameText.getText()) && JavaUtils.isEmpty(lastNameText.getText()))
            displayHelper.showToast("At least one of First Name or Last Name is required.");
        else if (!isValidPostalCode(zipText.getText())) {
            // Only the US wording says ZIP; any other country gets the postal-code message.
            if (countryCode.equals("US"))
                displayHelper.showToast("ZIP is invalid.");
            else
                displayHelper.showToast("Postal Code is invalid.");
        } else {
            appHelper.hideKeyboard();
            saveCustomer();
        }
    }

    private void showDatePickerDialog() {
        // The screen reference is set before show so the fragment's onCreate sees it and
        // onCreateDialog can read the dob fields.
        final DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setEditCustomerView(this);
        newFragment.show(activityHelper.getSupportFragmentManager(), "datePicker");
    }

    /**
     * Updates both the shown text and stateText, the value the save reads.
     */
    private void setStateCode(final String stateProvinceCode) {
        stateProvinceName.setText(stateProvinceCode);
        stateText = stateProvinceCode;
    }

    private void deleteCustomerMsg() {
        // deleteCustomer runs only as the callback of the confirmation dialog.
        managerDialogs.showDeleteCustomer(this::deleteCustomer);
    }

    private void deleteCustomer() {
        // A true result counts as deleted; false shows the generic error, and stream errors go to
        // OnErrorConsumer.
        add2Disp(customerService.deleteCustomer(customerId)
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(result -> {
                    if (result) {
                        displayHelper.showToast("Customer deleted successfully!");
                        processCustomerDeletion();
                    } else {
                        displayHelper.showToast(R.string.unknown_error);
                    }
                }, OnErrorConsumer::showError));
    }

    private void processCustomerDeletion() {
        final Bundle bundle = new Bundle();
        // The flag travels back with the navigation so the screen reached can reload customers
        // from the database.
        bundle.putBoolean("BUNDLE_PARAM_UPDATE_CUSTOMER_FROM_DB", true);
        flow.create().bundle(bundle).skipOnBackCall(true).skipPreviousScreen(true).goBack();
    }

    private void getCustomerDetails(final long customerId) {
        // Observed on the UI scheduler because setCustomer and the populate methods touch views.
        add2Disp(customerService.getCustomerFromId(customerId, false)
                .observeOn(JavaUtils.getUiScheduler())
                .subscribe(customer -> {
                    setCustomer(customer);
                    populateCustomerDetails();
                }, OnErrorConsumer::showError));
    }

    private void setCustomer(final CustomerModel customer) {
        this.customer = customer;
        invalidatePageTitle();
    }

    /**
     * Re-fetches the saved customer on an io thread, keeps progress showing until the stream ends
     * either way, then either goes back with the parceled customer (editing) or opens
     * CustomerDetailsView with finish(true) (new customer).
     */
    private void exitScreen(final long customerId, final boolean goBack) {
        Log.i(TAG, "exitScreen::customerId: " + customerId + " goBack: " + goBack);
        appHelper.showProgress();
        add2Disp(customerService.getCustomerFromId(customerId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> appHelper.hideProgress())
                .subscribe(customer -> {
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("BUNDLE_PARAM_CUSTOMER", Parcels.wrap(customer));
                    bundle.putBoolean("BUNDLE_PARAM_UPDATE_CUSTOMER_FROM_DB", true);
                    if (goBack)
                        flow.create().bundle(bundle).goBack();
                    else
                        flow.create().clazz(CustomerDetailsView.class).bundle(bundle).finish(true).goForward();
                }, OnErrorConsumer::showError));
    }

    private void populateCustomerDetails() {
        populateFields();
        populateEmails();
        populatePhones();
    }

    private void initializeState() {
        stateCode = null;
    }

    private void populateState() {
        final AddressModel address = customer.getAddress();
        // Only a non-empty address with a non-empty state changes the shown state.
        if (JavaUtils.isNotEmpty(address)) {
            stateCode = address.getState();
            if (JavaUtils.isNotEmpty(stateCode))
                setStateCode(stateCode);
        }
    }

    private void populateFields() {
        // With no customer the form keeps whatever it already shows.
        if (customer == null)
            return;

        firstNameText.setText(customer.getFirstname());
        lastNameText.setText(customer.getLastname());
        final AddressModel address = customer.getAddress();
        if (JavaUtils.isNotEmpty(address)) {
            addressText.setText(address.getAddress1());
            cityText.setText(address.getCity());
            zipText.setText(address.getPostalcode());
        }
        populateState();

        // Stored month "3" maps to getMonths()[2], "March"; month, day and year "3", "14", "1990"
        // display as "March 14, 1990".
        String monthString = "";
        if (!customer.getDobmonth().isEmpty())
            monthString = new DateFormatSymbols().getMonths()[Integer.parseInt(customer.getDobmonth()) - 1];

        // The text colour depends on whether a day is stored: grey without one, the hint grey with
        // one.
        if (customer.getDobday().isEmpty())
            dobView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_color));
        else
            dobView.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_text_color_hint));

        String yearString = "";
        if (!customer.getDobyear().isEmpty())
            yearString = ", " + customer.getDobyear();

        // Text is set only when at least one part exists, so a customer with no date keeps the
        // placeholder.
        if (!monthString.equals("") || !customer.getDobday().isEmpty() || !customer.getDobyear().isEmpty())
            dobView.setText(monthString + " " + customer.getDobday() + yearString);

        dobyearText = customer.getDobyear();
        // Parsing and reprinting drops leading zeros, e.g. "03" becomes "3"; an empty stored month
        // leaves dobmonthText as it was.
        if (!customer.getDobmonth().isEmpty())
            dobmonthText = Integer.toString(Integer.parseInt(customer.getDobmonth()));
        dobdayText = customer.getDobday();
        creditCardCheckBox.setChecked(customer.isCapturecreditcard());
        blockedCheckBox.setChecked(customer.isBlocked());
        // Blocking can only be toggled when the customer has a non-empty primary email.
        blockedCheckBox.setEnabled(JavaUtils.isNotEmpty(customer.getPrimaryEmailAsString()));
    }

    private void populateEmails() {
        final List<EmailModel> emails = customer.getEmails();
        // The group is left unfilled when the customer has no emails.
        if (JavaUtils.isNotEmpty(emails))
            emailsGroup.populateData(emails);
    }

    private void populatePhones() {
        final List<PhoneNumberModel> phonenumbers = customer.getPhonenumbers();
        if (JavaUtils.isNotEmpty(phonenumbers))
            phonesGroup.populateData(phonenumbers);
    }

    /**
     * Fills the passed-in model in place; the dob parts are sent exactly as stored, empty when
     * unset.
     */
    private void createCustomerRequestModel(@NonNull final CustomerRequestModel customerRequestModel) {
        customerRequestModel.setFirstname(firstNameText.getText().toString());
        customerRequestModel.setLastname(lastNameText.getText().toString());
        customerRequestModel.setDobday(dobdayText);
        customerRequestModel.setDobmonth(dobmonthText);
        customerRequestModel.setDobyear(dobyearText);
        customerRequestModel.setBlocked(blockedCheckBox.isChecked());
        customerRequestModel.setCapturecreditcard(creditCardCheckBox.isChecked());
        final AddressModel address = new AddressModel();
        address.setAddress1(addressText.getText().toString());
        address.setCity(cityText.getText().toString());
        address.setPostalcode(zipText.getText().toString());
        // Placeholder texts are not real states, so they, like null, are blanked both in the
        // request and in stateText itself.
        if (stateText == null || stateText.equals("State") || stateText.equals("Province"))
            stateText = "";
        address.setState(stateText);
        customerRequestModel.setAddress(address);
        customerRequestModel.setPhonenumbers(getPhoneModels());
        customerRequestModel.setEmails(getEmailModels());
        Log.d(TAG, customerRequestModel.toString());
    }

    private List<PhoneNumberRequestModel> getPhoneModels() {
        // One request per row with primary as "true" or "false"; an empty group gives an empty
        // list, never null.
        final List<CustomRadioGroup.RowDataRequestModel> rowDataRequestModels = phonesGroup.getDataModels();
        final List<PhoneNumberRequestModel> phoneNumberRequestModels = new ArrayList<>();
        if (JavaUtils.isNotEmpty(rowDataRequestModels)) {
            PhoneNumberRequestModel phoneNumberRequestModel;
            for (final CustomRadioGroup.RowDataRequestModel rowDataRequestModel : rowDataRequestModels) {
                phoneNumberRequestModel = new PhoneNumberRequestModel();
                phoneNumberRequestModel.setNumber(rowDataRequestModel.data);
                phoneNumberRequestModel.setPrimary(Boolean.toString(rowDataRequestModel.primary));
                phoneNumberRequestModels.add(phoneNumberRequestModel);
            }
        }

        return phoneNumberRequestModels;
    }

    private List<EmailRequestModel> getEmailModels() {
        // Same mapping as getPhoneModels, applied to the email rows.
        final List<CustomRadioGroup.RowDataRequestModel> rowDataRequestModels = emailsGroup.getDataModels();
        final List<EmailRequestModel> emailRequestModels = new ArrayList<>();
        if (JavaUtils.isNotEmpty(rowDataRequestModels)) {
            EmailRequestModel emailRequestModel;
            for (final CustomRadioGroup.RowDataRequestModel rowDataRequestModel : rowDataRequestModels) {
                emailRequestModel = new EmailRequestModel();
                emailRequestModel.setEmail(rowDataRequestModel.data);
                emailRequestModel.setPrimary(Boolean.toString(rowDataRequestModel.primary));
                emailRequestModels.add(emailRequestModel);
            }
        }

        return emailRequestModels;
    }

    private void setCountrySpecificTexts() {
        // Canada gets province texts and a text keyboard, since its postal codes contain letters;
        // every other country gets state texts and a numeric keyboard.
        if (countryCode.equals("CA")) {
            stateProvinceLabel.setText(getContext().getString(R.string.province));
            zipTextInputLayout.setHint(getContext().getString(R.string.post_code));
            zipText.setInputType(InputType.TYPE_CLASS_TEXT);
            stateProvinceName.setHint(getResources().getString(R.string.choose_province));
        } else {
            stateProvinceLabel.setText(getContext().getString(R.string.state));
            zipTextInputLayout.setHint(getContext().getString(R.string.zip_code));
            zipText.setInputType(InputType.TYPE_CLASS_NUMBER);
            stateProvinceName.setHint(getResources().getString(R.string.choose_state));
        }
    }

    private void saveCustomer() {
        final CustomerRequestModel customerRequestModel = new CustomerRequestModel();
        createCustomerRequestModel(customerRequestModel);
        // Captured before the request because customerId is overwritten with the returned id; a
        // new customer (id 0) then goes forward to details instead of back.
        final boolean goBack = customerId != 0;
        add2Disp(customerService.editCustomer(customerId, customerRequestModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(customerModel -> {
                    // Stops here when showIfError reports an error in the response, so no success
                    // toast and no navigation.
                    if (OnErrorConsumer.showIfError(customerModel)) return;
                    displayHelper.showToast("Changes successfully saved!");
                    customerId = customerModel.getId();
                    exitScreen(customerId, goBack);
                }));
    }

    /**
     * Ensures the postal code on the client side has the accepted
     * patterns of USA and Canada.
     *
     * @return Returns true if the pattern validation is successful.
     */
    private boolean isValidPostalCode(final CharSequence postalCode) {
        // An empty code passes, so the postal code is optional; a "US" country uses the US pattern
        // and any other code is matched against the Canadian one.
        if (!TextUtils.isEmpty(postalCode)) {
            if (countryCode.equals("US"))
                return Constants.US_POSTAL_CODE_PATTERN.matcher(postalCode).matches();

            return Constants.CA_POSTAL_CODE_PATTERN.matcher(postalCode).matches();
        }

        return true;
    }

    private void chooseState(final View view) {
        final Bundle bundle = new Bundle();
        // Passes the loaded customer's state as the current choice (null for a new customer); the
        // pick returns through onViewRestore.
        bundle.putString("BUNDLE_PARAM_STATE", stateCode);
        bundle.putString("BUNDLE_PARAM_COUNTRY", countryCode);
        goForward(StateListView.class, bundle);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_edit_customer;
    }
}
