/*
 * Shows the organization's non-deleted locations in a list and lets the user add another, greying
 * out the add button once the service provider's location limit is reached. Clicking add moves
 * forward to LocationDetailsView. When the controller is restored with the bundle flag
 * "locationAdded", it fetches the payment settings and, for a "square" setup with more than one
 * external location, opens a bottom sheet to pick one. The pick comes back through done, which
 * writes the chosen external id onto the matching payment-settings location and sends the whole
 * settings model back to the server.
 */
package com.obtarix.android.manager.views.settings;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.pos.Locations;
import com.obtarix.android.manager.models.pos.PaymentSettingsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.settings.pos.payments.SquareLocationSelectionAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LocationsSettingsView extends BaseController implements Callbacks.CallbackString {

    /**
     * Used as the crumb tag when done records a successful update.
     */
    private static String TAG = "LocationsSettingsView";

    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected RequestManager requestManager;

    @BindView(R.id.location_list)
    protected RecyclerView location_list;
    @BindView(R.id.add_location)
    protected FloatingActionButton add_location;

    /**
     * Created anew for each qualifying settings response; done dismisses it, so done expects
     * initBottomSheet to have shown a sheet first.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Holds the last qualifying settings response so done can edit its locations and send the
     * whole model back.
     */
    private PaymentSettingsModel paymentSettingsModel;

    /**
     * The no-argument form passes a null bundle to the main constructor.
     */
    public LocationsSettingsView() {
        this(null);
    }

    public LocationsSettingsView(Bundle args) {
        super(args);
        JavaUtils.inject(this);
    }

    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString(R.string.settings_locations_title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_locations;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // populateUI needs the inflated layout, so it runs only after the base view has been
        // created.
        View v = super.onCreateView(inflater, container);
        populateUI();
        return v;
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();
        // Every click moves forward to LocationDetailsView; whether clicks can happen depends on
        // the enabled state that populateUI sets.
        add2Disp(RxView.clicks(add_location).subscribe((o) -> {
            goForward(LocationDetailsView.class);
        }));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // The "locationAdded" flag defaults to false, so a restore without it only refreshes the
        // list; with it, the external location picker may be offered as well.
        if(getBundle().getBoolean("locationAdded", false)) {
            initBottomSheet();
        }
        populateUI();
    }

    private void populateUI() {
        // Locations come from the stored organization info; a null list makes this null, and then
        // neither the list nor the button is touched.
        List<LocationViewModel> activeLocations = getAvailableLocations(orgInfoDb.getOrganizationInfo().getServiceprovider().getLocations());
        if(activeLocations != null) {
            // Compares the count of active locations with the provider's limit: with a limit of 3,
            // three active locations disable the button and tint it grey, while two leave it
            // enabled and purple.
            if(activeLocations.size() >= orgInfoDb.getServiceprovider().getMaxlocations()) {
                add_location.setEnabled(false);
                add_location.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_dark)));
            } else {
                add_location.setEnabled(true);
                add_location.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.purple)));
            }
            // A new layout manager and adapter are set on each call, so every restore shows the
            // current stored data; this controller is passed to the adapter.
            location_list.setLayoutManager(new LinearLayoutManager(getContext()));
            LocationsAdapter locationsAdapter = new LocationsAdapter(activeLocations, this, getContext());
            location_list.setAdapter(locationsAdapter);
        }
    }

    /**
     * Keeps non-deleted entries in their order, so [A, B deleted, C] gives [A, C]. A null input
     * returns null rather than an empty list, and populateUI treats that as nothing to show.
     */
    private List<LocationViewModel> getAvailableLocations(List<LocationViewModel> locationViewModels) {
        List<LocationViewModel> availableLocations = new ArrayList<>();
        if(locationViewModels == null) {
            return null;
        }
        for(LocationViewModel model: locationViewModels) {
            if(!model.isDeleted()) {
                availableLocations.add(model);
            }
        }
        return availableLocations;
    }

    private void initBottomSheet() {
        // Fetches the payment settings; a response flagged as an error is shown and handling stops
        // there.
        add2Disp(requestManager.getPaymentsSettings()
                .compose(rxHelper.applySchedulers(true))
                .subscribe(paymentSettingsModel -> {
                    if (OnErrorConsumer.showIfError(paymentSettingsModel)) return;
                    // The sheet opens only for type "square" in any letter case with at least two
                    // external locations; with one or none there is nothing to choose, so no sheet
                    // appears.
                    if("square".equalsIgnoreCase(paymentSettingsModel.getType()) && paymentSettingsModel.getExternallocations() != null && paymentSettingsModel.getExternallocations().size() > 1) {
                        this.paymentSettingsModel = paymentSettingsModel;
                        bottomSheetDialog = new BottomSheetDialog(getContext());
                        // The sheet layout is inflated with no parent and then searched for the
                        // title and for the list that the adapter fills with the external
                        // locations.
                        bottomSheetDialog.setContentView(activityHelper.getActivity().getLayoutInflater().inflate(R.layout.square_locations_selection_sheet, null));
                        LinearLayout squareLocationsSheet = bottomSheetDialog.findViewById(R.id.squareLocationsSheet);
                        TextView title = squareLocationsSheet.findViewById(R.id.title);
                        title.setText(getContext().getString(R.string.select_square_account_for_new_location));
                        RecyclerView squareLocations = squareLocationsSheet.findViewById(R.id.squareLocations);
                        squareLocations.setLayoutManager(new LinearLayoutManager(getContext()));
                        SquareLocationSelectionAdapter squareLocationSelectionAdapter = new SquareLocationSelectionAdapter(paymentSettingsModel.getExternallocations(), this);
                        squareLocations.setAdapter(squareLocationSelectionAdapter);
                        bottomSheetDialog.show();
                    }
                }, OnErrorConsumer::showError));
    }

    /**
     * Receives the external location id chosen in the sheet. Every payment-settings location whose
     * id equals "genbooklocationId" from the bundle (0 if absent) gets that id; with no match the
     * settings are still sent unchanged. An error result is shown, and success only leaves a
     * crumb.
     */
    @Override
    public void done(String squareLocationId) {
        bottomSheetDialog.dismiss();
        long newLocationId = getBundle().getLong("genbooklocationId", 0);
        for (Locations location : paymentSettingsModel.getLocations()) {
            if(location.getLocationid() == newLocationId) {
                location.setExternallocationid(squareLocationId);
            }
        }
        add2Disp(requestManager.updatePaymentsSettings(paymentSettingsModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(result -> {
                    if(result.isError()) {
                        OnErrorConsumer.showError(result.getError());
                    } else {
                        crashData.crumb(TAG, "squarelocation updated successfully");
                    }
                }));
    }
}
