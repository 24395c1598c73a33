/*
 * Drives a screen that creates or edits one organization location. On creation it reads
 * "locationId" from the bundle, looks that location up in the cached organization info and fills
 * the form; a failed lookup leaves a blank new-location form. Taps on the state, operating-hours
 * and staff rows push child screens, and onViewRestore picks up what those screens leave in the
 * bundle. Saving validates the form, builds a LocationDetailsModel, sends an add or edit request,
 * then refreshes the cached organization info before processResult goes back with locationBundle.
 * Deleting follows the same request-then-refresh chain after a confirmation dialog.
 */
package com.obtarix.android.manager.views.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.base.SimpleResponse;
import com.obtarix.android.manager.models.organization.AddressModel;
import com.obtarix.android.manager.models.organization.LocationDetailsModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.misc.StateListView;
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursListView;
import com.obtarix.android.manager.util.StatesUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LocationDetailsView extends BaseController {
    private static String TAG = "LocationDetailsView";

    @BindView(R.id.enable_online_booking_switch)
    protected Switch enable_online_booking_switch;
    @BindView(R.id.location_alias_name)
    protected TextInputEditText location_alias_name;
    @BindView(R.id.location_code_name)
    protected TextInputEditText location_code_name;
    @BindView(R.id.address)
    protected TextInputEditText address;
    @BindView(R.id.city)
    protected TextInputEditText city;
    @BindView(R.id.stateProvinceName)
    protected TextView stateProvinceName;
    @BindView(R.id.zip)
    protected TextInputEditText zipCode;
    @BindView(R.id.online_address_display_switch)
    protected Switch enable_online_address_display;
    @BindView(R.id.phoneNumber)
    protected TextInputEditText phoneNumber;
    @BindView(R.id.display_phone_number_online_switch)
    protected Switch display_phone_number_online_switch;
    @BindView(R.id.email)
    protected TextInputEditText email;
    @BindView(R.id.operating_hours)
    protected RelativeLayout operating_hours;
    @BindView(R.id.available_staff)
    protected TextView available_staff;
    @BindView(R.id.available_staff_count)
    protected TextView available_staff_count;
    @BindView(R.id.available_staff_container)
    protected RelativeLayout available_staff_container;
    @BindView(R.id.delete_location)
    protected Button delete_location;
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected ManagerDialogs managerDialogs;
    @Inject
    protected StatesUtil statesUtil;

    /**
     * Result passed to goBack: saveLocationDetails sets "locationAdded" and processResult adds
     * "genbooklocationId".
     */
    private Bundle locationBundle = new Bundle();
    /**
     * Null means the screen is creating a location; this choice sets the title, add versus edit,
     * and whether the primary flag is kept.
     */
    private LocationViewModel currentLocation;
    /**
     * Read with getLong, which yields 0 when the key is absent. A value of 0 keeps operating hours
     * and delete hidden and makes processResult always go back.
     */
    private long currentLocationId;
    /**
     * Null until a resource list is computed or returned by the resources screen; once set,
     * getAvailableResourceIds returns it unchanged.
     */
    private List<Long> resourceIds;

    /**
     * The factory in this package creates instances through this constructor.
     */
    public LocationDetailsView() {
        this(null);
    }

    public LocationDetailsView(Bundle bun) {
        super(bun);
        // Runs before any lifecycle callback, all of which read requestManager, orgInfoDb,
        // managerDialogs or statesUtil.
        JavaUtils.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);

        currentLocationId = getBundle().getLong("locationId");
        // The lookup must come before populateUI, which branches on currentLocation.
        currentLocation = getLocation(currentLocationId);
        populateUI();

        return view;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onViewAttached");
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
    }

    /**
     * Runs on return from a child screen; the location is looked up again from orgInfoDb instead
     * of reusing the old object.
     */
    @Override
    protected void onViewRestore() {
        super.onViewRestore();

        currentLocation = getLocation(currentLocationId);
        // Ids come back from the resources screen under this key; they replace resourceIds only
        // when present, so returning from any other screen keeps the earlier selection.
        List<Long> res_ids = (List<Long>) baseUtils.getParcelable(getBundle(), "BUNDLE_PARAM_ASSIGNED_ITEM_IDS");
        boolean onSave = getBundle().getBoolean("onSave");
        if(res_ids != null)
            resourceIds = res_ids;

        // A child screen asked for an immediate save of an existing location with a known staff
        // list; processResult then refreshes the count. Otherwise only the count is refreshed
        // here.
        if(onSave && (resourceIds != null) && (currentLocationId != 0)){
            saveLocationDetails();
        }else {
            available_staff_count.setText(String.format(Locale.getDefault(), "%d", getAvailableResourceIds().size()));
        }

        // The label changes only when both the state code and the return marker are present; the
        // code is mapped to a display name using the organization's country.
        String state = getBundle().getString("BUNDLE_PARAM_STATE");
        String returnFromScreen = getBundle().getString("BUNDLE_PARAM_RETURN_FROM_SCREEN");
        if(state != null && returnFromScreen != null)
            stateProvinceName.setText(statesUtil.getStateFromCode(orgInfoDb.getOrganizationCountryCode(), state));
    }

    /**
     * An existing location shows the details title, a missing one the new-location title.
     */
    @Override
    public String getTitle() {
        return (currentLocation != null)
                ? getContext().getString(R.string.settings_location_details)
                : getContext().getString(R.string.settings_new_location);
    }

    /**
     * Each click subscription is handed to add2Disp. The staff label and its container open the
     * same resources screen with the id and resourceIds as they stand, which can be null for an
     * existing location because that branch of getAvailableResourceIds stores nothing.
     */
    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();

        initStateListView();

        add2Disp(RxView.clicks(operating_hours).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("location", currentLocation);
            goForward(OperatingHoursListView.class, bundle);
        }));

        add2Disp(RxView.clicks(available_staff).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putLong("locationId", currentLocationId);
            bundle.putParcelable("BUNDLE_PARAM_ASSIGNED_ITEM_IDS", Parcels.wrap(resourceIds));
            goForward(LocationAvailableResourcesView.class, bundle);
        }));

        add2Disp(RxView.clicks(available_staff_container).subscribe(v -> {
            Bundle bundle = new Bundle();
            bundle.putLong("locationId", currentLocationId);
            bundle.putParcelable("BUNDLE_PARAM_ASSIGNED_ITEM_IDS", Parcels.wrap(resourceIds));
            goForward(LocationAvailableResourcesView.class, bundle);
        }));

        add2Disp(RxView.clicks(delete_location).subscribe(v -> deleteLocation()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    /**
     * Only the accept action is handled; any other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clearing the bundle first discards values left by child screens, such as the onSave flag
        // that processResult checks.
        if (item.getItemId() == R.id.action_accept) {
            setBundle(null);
            saveLocationDetails();
            return true;
        }
        return false;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    /**
     * Fills every field from currentLocation when one exists; the staff count and email are set in
     * both cases, and email always comes from the organization, not the location.
     */
    private void populateUI(){
        if(currentLocation != null){
            enable_online_booking_switch.setChecked(currentLocation.isBookable());
            location_alias_name.setText(currentLocation.getName());
            location_code_name.setText(currentLocation.getCode());
            address.setText(currentLocation.getAddress().getAddress1());
            city.setText(currentLocation.getAddress().getCity());
            stateProvinceName.setText(statesUtil.getStateFromCode(orgInfoDb.getOrganizationCountryCode(),
                                                                  currentLocation.getAddress().getState()));
            zipCode.setText(currentLocation.getAddress().getPostalcode());

            // A number that already holds "(", "-" or ")" is shown as stored, for example
            // "555-0100"; any other value goes through formatPhoneNumber.
            String phone = currentLocation.getPhonenumber();
            if(phone.contains("(") || phone.contains("-") || phone.contains(")"))
                phoneNumber.setText(phone);
            else
                phoneNumber.setText(JavaUtils.formatPhoneNumber(phone));

            enable_online_address_display.setChecked(currentLocation.isDisplaystreet());
            display_phone_number_online_switch.setChecked(currentLocation.isDisplayphone());
            // Operating hours and delete stay hidden unless the location has a nonzero id.
            if(currentLocationId != 0){
                operating_hours.setVisibility(View.VISIBLE);
                delete_location.setVisibility(View.VISIBLE);
            }
        }
        available_staff_count.setText(String.format(Locale.getDefault(), "%d", getAvailableResourceIds().size()));
        email.setText(orgInfoDb.getOrganizationInfo().getEmailaddress());
    }

    /**
     * For an existing location the picker gets its current state and its own country code; for a
     * new one it gets only the organization's country code.
     */
    private void initStateListView() {
        add2Disp(RxView.clicks(stateProvinceName).subscribe(v -> {
            Bundle bundle = new Bundle();
            if (currentLocation != null) {
                bundle.putString("BUNDLE_PARAM_STATE", currentLocation.getAddress().getState());
                bundle.putString("BUNDLE_PARAM_COUNTRY", currentLocation.getAddress().getCountrycode());
            }else
                bundle.putString("BUNDLE_PARAM_COUNTRY", orgInfoDb.getOrganizationCountryCode());
            goForward(StateListView.class, bundle);
        }));
    }

    /**
     * Scans the cached locations in order and returns the first with a matching id, or null when
     * the list is null or nothing matches.
     */
    private LocationViewModel getLocation(long id){
        List<LocationViewModel> locList = orgInfoDb.getOrganizationInfo().getServiceprovider().getLocations();
        if(locList == null)
            return null;
        LocationViewModel location = null;
        for(LocationViewModel loc : locList){
            if(loc.getId() == id) {
                location = loc;
                break;
            }
        }
        return location;
    }

    /**
     * Three cases: a cached list is returned as is; a new location takes every non-deleted
     * organization resource and caches it; an existing location keeps only its own resources that
     * are still present and not deleted in the organization, rebuilt on each call. For example,
     * location resources 1 and 2 against organization resources 1, 2 (deleted) and 3 give [1].
     */
    private List<Long> getAvailableResourceIds(){
        if(resourceIds != null)
            return resourceIds;
        if(currentLocation == null) {
            resourceIds = new ArrayList<>();
            for (ResourceModel resources : orgInfoDb.getOrganizationInfo().getServiceprovider().getResources()) {
                if (!resources.isDeleted())
                    resourceIds.add(resources.getId());
            }
            return resourceIds;
        }

        List<ResourceModel> curLocResources = new ArrayList<>(currentLocation.getResources());
        List<ResourceModel> orgResources = new ArrayList<>(orgInfoDb.getServiceprovider().getResources());

        List<Long> locResourceIds = new ArrayList<>();
        for(ResourceModel curLocRes : curLocResources){
            for(ResourceModel orgRes : orgResources){
                if(orgRes.getId() == curLocRes.getId() && !orgRes.isDeleted())
                    locResourceIds.add(orgRes.getId());
            }
        }

        return locResourceIds;
    }

    /**
     * Checks run in a fixed order (phone, zip, state, city, street, code, name) and stop at the
     * first empty field, so the user sees one message at a time. Email and the switches are not
     * checked.
     */
    private boolean validateLocationDetails() {
        if (phoneNumber.getText().toString().isEmpty()) {
            managerDialogs.displayDialog("Phone number is required");
            return false;
        }

        if (zipCode.getText().toString().isEmpty()) {
            managerDialogs.displayDialog("Zip code is required");
            return false;
        }

        if (stateProvinceName.getText().toString().isEmpty()) {
            managerDialogs.displayDialog("Please select a state");
            return false;
        }

        if (city.getText().toString().isEmpty()) {
            managerDialogs.displayDialog("City is required");
            return false;
        }

        if (address.getText().toString().isEmpty()) {
            managerDialogs.displayDialog("Street address is required");
            return false;
        }

        if (location_code_name.getText().toString().isEmpty()) {
            managerDialogs.displayDialog("Location code is required");
            return false;
        }

        if (location_alias_name.getText().toString().isEmpty()) {
            managerDialogs.displayDialog("Location name is required");
            return false;
        }

        return true;
    }

    /**
     * Stops silently after a failed validation, since validateLocationDetails has already shown
     * the dialog.
     */
    private void saveLocationDetails() {
        if (!validateLocationDetails())
            return;

        appHelper.hideKeyboard();

        // A new location is never primary; an existing one keeps its current flag, as the form has
        // no control for it.
        boolean isPrimary = (currentLocation != null && currentLocation.isPrimary());

        AddressModel addModel = new AddressModel();
        addModel.setAddress1(address.getText().toString());
        addModel.setCity(city.getText().toString());
        addModel.setPostalcode(zipCode.getText().toString());
        // The visible state name is converted back to a code, and the country always comes from
        // the organization rather than the location.
        addModel.setState(statesUtil.getCodeFromState(orgInfoDb.getOrganizationCountryCode(), stateProvinceName.getText().toString()));
        addModel.setCountrycode(orgInfoDb.getOrganizationCountryCode());

        LocationDetailsModel locationDetailsModel = new LocationDetailsModel();
        locationDetailsModel.setName(location_alias_name.getText().toString());
        locationDetailsModel.setCode(location_code_name.getText().toString());
        locationDetailsModel.setBookable(enable_online_booking_switch.isChecked());
        locationDetailsModel.setDisplaystreet(enable_online_address_display.isChecked());
        locationDetailsModel.setPrimary(isPrimary);
        locationDetailsModel.setDisplayphone(display_phone_number_online_switch.isChecked());
        locationDetailsModel.setPhonenumber(phoneNumber.getText().toString());
        locationDetailsModel.setEmailaddress(email.getText().toString());
        locationDetailsModel.setAddress(addModel);
        // Services are always sent as an empty list; resources come from getAvailableResourceIds.
        locationDetailsModel.setServices(new ArrayList<>());
        locationDetailsModel.setResources(getAvailableResourceIds());

        Single<LocationViewModel> communicator;

        // A null currentLocation selects add, otherwise edit by id; "locationAdded" records which
        // request ran.
        if(currentLocation == null) {
            communicator = requestManager.addLocation(locationDetailsModel);
            locationBundle.putBoolean("locationAdded", true);
        }else {
            communicator = requestManager.editLocation(locationDetailsModel, currentLocationId);
            locationBundle.putBoolean("locationAdded", false);
        }

        // A failed add or edit passes through unchanged. On success the organization info is
        // refreshed, and a refresh error replaces the result with an error model, so processResult
        // shows it and stays on the screen.
        add2Disp(communicator.flatMap(model -> {
            if(model.isError()){
                return Single.just(model);
            }else{
                return orgInfoDb.updateOrgInfo().map(orgModel -> {
                    if(orgModel.isError())
                        return LocationViewModel.createWithError(orgModel.getError());
                    else
                        return model;
                });
            }
        }).compose(rxHelper.applySchedulers(true)).subscribe(this::processResult));
    }

    /**
     * Errors are shown and end the flow. On success the staff count is refreshed from the same
     * getAvailableResourceIds logic.
     */
    private void processResult(LocationViewModel model){
        if (OnErrorConsumer.showIfError(model)) {
            return;
        }

        available_staff_count.setText(String.format(Locale.getDefault(), "%d", getAvailableResourceIds().size()));
        boolean onSave = getBundle().getBoolean("onSave");
        // Goes back with the new or edited id unless onSave was set for an existing location,
        // which is the save started from onViewRestore; that save keeps the user on this screen.
        if(!onSave || currentLocationId == 0) {
            locationBundle.putLong("genbooklocationId", model.getId());
            goBack(locationBundle);
        }
    }

    /**
     * Nothing is sent until the user confirms; the request then follows the same pass-through and
     * refresh pattern as saveLocationDetails, using SimpleResponse.
     */
    private void deleteLocation() {
        managerDialogs.confirmDeleteLocationMsg(() -> add2Disp(requestManager.deleteLocation(currentLocationId).flatMap(resp ->{
            if(resp.isError()){
                return Single.just(resp);
            }else{
                return  orgInfoDb.updateOrgInfo().map(orgModel -> {
                    if(orgModel.isError())
                        return SimpleResponse.createWithError(orgModel.getError());
                    else
                        return resp;
                });
            }
        }).compose(rxHelper.applySchedulers(true))
          .subscribe(this::processDeleteResponse)));
    }

    /**
     * On success it goes back without a result bundle, unlike processResult.
     */
    private void processDeleteResponse(SimpleResponse response) {
        if (OnErrorConsumer.showIfError(response)) {
            return;
        }

        goBack();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_location_details;
    }
}
