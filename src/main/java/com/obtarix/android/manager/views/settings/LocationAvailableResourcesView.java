/*
 * Lets the user choose which active resources are available at a location, grouped by resource
 * category. onCreateView builds one group per distinct "resource-category" value. It marks entries
 * available from the edited location's resources or, when the location id is 0, from ids passed in
 * the bundle. It then hands the groups to a LocationResourceGroupAdapter in the RecyclerView. On
 * accept, update collects the ids of the Staff entries marked available into resourceIds, and
 * these are returned to the previous screen in a bundle.
 */
package com.obtarix.android.manager.views.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.models.organization.CategoryModel;
import com.obtarix.android.manager.models.organization.LocationResourceGroupModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.models.organization.Staff;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LocationAvailableResourcesView extends BaseController {
    private static String TAG = "LocationAvailableResourcesView";
    /**
     * The same key is used to read previously assigned ids and to return the chosen ids, so both
     * sides exchange a wrapped List<Long>.
     */
    private static final String BUNDLE_PARAM_ASSIGNED_ITEM_IDS =  "BUNDLE_PARAM_ASSIGNED_ITEM_IDS";
    @Inject
    protected OrgInfoDb orgInfoDb;
    @BindView(R.id.resourcegrouplist)
    protected RecyclerView resourcegrouplist;

    private LocationViewModel currentLocation;
    private List<LocationResourceGroupModel> locationResourceGroupModelList;
    /**
     * Ids collected on accept; update only appends, and it skips ids already present.
     */
    private List<Long> resourceIds = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_location_resources;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    public LocationAvailableResourcesView() {
        this(null);
    }

    public LocationAvailableResourcesView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Bundle.getLong yields 0 when "locationId" is absent, and 0 is treated below as having no
        // existing location.
        long locId = getBundle().getLong("locationId");
        // Looked up before fillLocationResourcesGroup, because that method reads currentLocation
        // to preselect resources.
        currentLocation = getLocation(locId);
        fillLocationResourcesGroup();
        if (locId == 0) {
            // For id 0 the preselection comes from the bundle instead; updateList must run after
            // the groups exist, since it only flags existing Staff entries.
            List<Long> assignedIds = (List<Long>) baseUtils.getParcelable(getBundle(), BUNDLE_PARAM_ASSIGNED_ITEM_IDS);
            updateList(assignedIds);
        }
        resourcegrouplist.setLayoutManager(new LinearLayoutManager(getContext()));
        LocationResourceGroupAdapter locationResourceGroupAdapter = new LocationResourceGroupAdapter(locationResourceGroupModelList, getContext());
        resourcegrouplist.setAdapter(locationResourceGroupAdapter);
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

    @Override
    public String getTitle() {
        return getContext().getString(R.string.settings_assigned_staff);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        menuInflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.action_accept){
            onDone();
            return true;
        }
        return false;
    }

    private void onDone() {

        // Runs first so that resourceIds reflects the current flags before it is wrapped into the
        // bundle.
        update();
        //publish bundle info to previous screen
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_PARAM_ASSIGNED_ITEM_IDS, Parcels.wrap(resourceIds));
        bundle.putBoolean("onSave", true);
        goBack(bundle);
    }

    /**
     * Builds groups in two passes: first it collects distinct category values, then it scans every
     * resource again for each value. Example: resource A with category X and resource B with
     * categories X and Y give groups X [A, B] and Y [B]. B then has two separate Staff objects
     * whose availability is set independently.
     */
    private void fillLocationResourcesGroup() {
        locationResourceGroupModelList = new ArrayList<>();
        List<ResourceModel> resourceModelList = orgInfoDb.getActiveResources();
        Set<String> resourceGroupSet = new HashSet<>();
        for (ResourceModel resourceModel : resourceModelList) {
            for (CategoryModel categoryModel : resourceModel.getCategories()) {
                if (categoryModel.getType().equals("resource-category")) {
                    resourceGroupSet.add(categoryModel.getValue());
                }
            }
        }
        // Group order follows HashSet iteration, so it is not fixed across runs.
        for (String groupName : resourceGroupSet) {
            List<Staff> staffList = new ArrayList<>();
            for (ResourceModel resourceModel : resourceModelList) {
                for (CategoryModel categoryModel : resourceModel.getCategories()) {
                    if (categoryModel.getType().equals("resource-category") && groupName.equals(categoryModel.getValue())) {
                        // Every entry starts unavailable; only the location pass or the bundle
                        // pass sets it to available.
                        Staff staff = new Staff(resourceModel,false);
                        staffList.add(staff);
                    }
                }
            }
            LocationResourceGroupModel locationResourceGroupModel = new LocationResourceGroupModel(groupName, staffList);
            locationResourceGroupModelList.add(locationResourceGroupModel);
        }
        //in case of edit of available resources, base on edited location to prepare our viewModel
        if (currentLocation != null) {
            for (LocationResourceGroupModel locationResourceGroup : locationResourceGroupModelList) {
                for (Staff staff : locationResourceGroup.getStaff()) {
                    for (ResourceModel res : currentLocation.getResources()) {
                        // An entry becomes available when its resource id matches any resource of
                        // the edited location; entries with no match keep false.
                        if (staff.getResourceModel().getId() == res.getId()) {
                            staff.setAvailable(true);
                        }
                    }
                }
            }
        }
    }

    private void updateList(List<Long> assignedIds) {
        // With a list, only matching ids are flagged; with null, every entry in every group
        // becomes available, so a location with no prior selection starts with all resources
        // selected.
        if (assignedIds != null) {
            for (LocationResourceGroupModel locationResourceGroup : locationResourceGroupModelList) {
                for (Staff staff : locationResourceGroup.getStaff()) {
                    for (Long resid : assignedIds) {
                        if (resid == staff.getResourceModel().getId()) {
                            staff.setAvailable(true);
                        }
                    }
                }
            }
        } else {
            for (LocationResourceGroupModel locationResourceGroup : locationResourceGroupModelList) {
                for (Staff staff : locationResourceGroup.getStaff()) {
                    staff.setAvailable(true);
                }
            }
        }
    }
    private LocationViewModel getLocation(long locationId) {
        List<LocationViewModel> locationViewModelList = orgInfoDb.getOrganizationInfo().getServiceprovider().getLocations();
        // Returns null when there is no location list or no location has the id;
        // fillLocationResourcesGroup then skips its location pass.
        if (locationViewModelList == null) return null;
        for (LocationViewModel locationViewModel : locationViewModelList) {
            if (locationViewModel.getId() == locationId) {
                return locationViewModel;
            }
        }
        return null;
    }

    private void update() {
        for (LocationResourceGroupModel locationResourceGroup : locationResourceGroupModelList) {
            for (Staff staff : locationResourceGroup.getStaff()) {
                // The contains check stops a resource that sits in several groups from being added
                // twice; in the example above, B is added once even if both its entries are
                // available.
                if (staff.getAvailable() && !resourceIds.contains(staff.getResourceModel().getId())) {
                    resourceIds.add(staff.getResourceModel().getId());
                }
            }
        }
    }
}
