/*
 * Lets the user choose which of the organization's locations a resource is assigned to.
 * onCreateView builds the list from the non-deleted locations in OrgInfoDb and checks those whose
 * IDs came in under the bundle key "assignedLocationIds". Each entry pairs a location with its
 * checked state in locationsList, which the adapter shares. A select-all checkbox sets every entry
 * at once, and an adapter observer keeps that box checked only while all entries are assigned. The
 * done action returns the checked IDs under the same key through goBack.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.organization.AssignedLocationModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResourceAssignedLocationsView extends BaseController {

    /**
     * getData reads the organization's locations from this.
     */
    @Inject protected OrgInfoDb orgInfoDb;

    @BindView(R.id.assignedLocations) protected RecyclerView assignedLocations;
    @BindView(R.id.all_location_select) protected CheckBox all_location_select;

    /**
     * This list object is handed to the adapter, so selectAllLocations, DataObserver and onDone
     * all see the entries the rows display.
     */
    private List<AssignedLocationModel> locationsList = new ArrayList<>();

    public ResourceAssignedLocationsView(Bundle args){
        super(args);
        JavaUtils.inject(this);
    }

    public ResourceAssignedLocationsView(){
        // Passes a null bundle to the main constructor.
        this(null);
    }

    @Override public String getTitle() {
        return getContext().getString(R.string.settings_resource_details_assigned_locations);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Callers must put this key in the bundle, because getData loops over the array without a
        // null check.
        long[] assignedLocationsIds = getBundle().getLongArray("assignedLocationIds");
        assignedLocations.setLayoutManager(new LinearLayoutManager(getContext()));
        ResourceAssignedLocationsAdapter adapter = new ResourceAssignedLocationsAdapter(getData(assignedLocationsIds), getContext());
        assignedLocations.setAdapter(adapter);
        // The observer is registered before the notify call below, so its onChanged runs right
        // away and the select-all box starts out matching the initial selections.
        adapter.registerAdapterDataObserver(new DataObserver());
        adapter.notifyDataSetChanged();
        return view;
    }

    @Override public void onViewAttached() {
        super.onViewAttached();

        // A CheckBox toggles before its click listeners run, so isChecked gives the new state.
        // Checking the box assigns every location and unchecking it clears them all.
        add2Disp(RxView.clicks(all_location_select).subscribe(__->selectAllLocations(all_location_select.isChecked())));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_accept) {
            onDone();
            return true;
        }

        return false;
    }

    /**
     * Collects the IDs of the checked entries in list order and copies them into a long array, the
     * type Bundle.putLongArray takes. The array goes back under the same key the view was opened
     * with. For example, entries with IDs 4, 7 and 9, where 4 and 9 are checked, return [4, 9].
     */
    private void onDone() {
        List<Long> assignedLocationsList = new ArrayList<>();
        for(int i=0; i<locationsList.size(); i++){
            if(locationsList.get(i).getAssigned()){
                assignedLocationsList.add(locationsList.get(i).getLocation().getId());
            }
        }
        long[] assignedLocationsArray = new long[assignedLocationsList.size()];
        for (int i=0; i<assignedLocationsList.size(); i++) {
            assignedLocationsArray[i] = assignedLocationsList.get(i);
        }

        Bundle resultBundle = new Bundle();
        resultBundle.putLongArray("assignedLocationIds", assignedLocationsArray);
        goBack(resultBundle);
    }

    /**
     * Fills locationsList only while it is empty, so a recreated view keeps the current
     * selections. IDs that match no non-deleted location are ignored.
     */
    private List<AssignedLocationModel> getData(long[] assignedLocationsIds){
        if(!locationsList.isEmpty()){ return locationsList; }
        List<LocationViewModel> locations = orgInfoDb.getOrganizationInfo().getServiceprovider().getLocations();
        for(LocationViewModel model : locations){
            if(model.isDeleted()){ continue; }
            locationsList.add(new AssignedLocationModel(model, false));
        }
        // Each incoming ID is compared with every entry. An ID that appears twice just sets the
        // same flag again.
        for(long resourceAssignedLocationId : assignedLocationsIds){
            for(AssignedLocationModel model : locationsList){
                if(model.getLocation().getId() == resourceAssignedLocationId){
                    model.setAssigned(true);
                }
            }
        }
        return locationsList;
    }

    /**
     * Notifying the adapter also fires DataObserver, which rechecks the select-all box against the
     * new states.
     */
    private void selectAllLocations(boolean newState) {
        for(AssignedLocationModel model : locationsList){
            model.setAssigned(newState);
        }
        assignedLocations.getAdapter().notifyDataSetChanged();
    }

    // Keeps the "select all" checkbox in sync with the individual location selections
    class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override public void onChanged() {
            super.onChanged();
            int assignedLocationsCount = 0;
            for (AssignedLocationModel model : locationsList) {
                if (model.getAssigned()) {
                    assignedLocationsCount++;
                }
            }
            // An empty list gives a count of 0, which equals a size of 0, so the box shows
            // checked. With 3 of 4 assigned, 3 is not 4 and the box is cleared.
            if (assignedLocationsCount == locationsList.size()) {
                all_location_select.setChecked(true);
            } else {
                all_location_select.setChecked(false);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_resource_assigned_locations;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }
}
