/*
 * Edits a resource's weekly hours at one of its assigned locations. The bundle gives the resource
 * id, the assigned location ids and the first availabilities. The first location is shown at once
 * without a request. Tapping a card enters selection mode: showDoneButton is set, and paging and
 * tab clicks are locked. Done posts a StaffHoursAvailabilityModel built from the current page and
 * then fetches the hours again. processResult rebuilds the pager and returns to the saved day and
 * scroll position. Back or choosing another location leaves selection mode. locationId,
 * showDoneButton, staffHoursAvailability and recyclerViewState are shared across these steps.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.AvailabilitiesModel;
import com.obtarix.android.manager.models.masks.StaffHoursAvailabilityModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.views.settings.resources.operatinghours.OperatingHoursAdapter;
import com.obtarix.android.manager.views.settings.resources.operatinghours.ResourceHoursViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ResourceOperatingHoursView extends BaseController implements UpdateOptionsMenuCallBack {

    @Inject
    protected RequestManager requestManager;

    @Inject
    protected ManagerDialogs managerDialogs;

    @Inject
    protected OrgInfoDb orgInfoDb;

    @Inject
    protected JavaPrefs prefs;

    private long locationId;
    private String locationTitle;

    /**
     * A single adapter instance serves every location; updateBusinessHours re-inits it and
     * attaches it again.
     */
    private final ResourceOperatingHoursPagerAdapter resourceOperatingHoursPagerAdapter = new ResourceOperatingHoursPagerAdapter();

    @BindView(R.id.viewPager)
    protected ResourceHoursViewPager viewPager;

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;

    /**
     * Boxed id, read from the bundle in onCreateView and unboxed in getResource.
     */
    private Long resourceId;

    /**
     * True only in selection mode; it drives onCreateOptionsMenu and onBackPressed.
     */
    private boolean showDoneButton = false;

    /**
     * The last model sent by updateStaffHours. While it is non-null, updateBusinessHours jumps
     * back to its day after a reload. Choosing another location clears it.
     */
    private StaffHoursAvailabilityModel staffHoursAvailability;

    /**
     * Scroll state of the edited page's list, saved before the update request and restored after
     * the reload.
     */
    private Parcelable recyclerViewState;

    public ResourceOperatingHoursView(Bundle bundle) {
        super(bundle);

        JavaUtils.inject(this);

        // Resets this preference flag to false each time the view is constructed.
        prefs.put("notified_about_availability_updates", false);
    }

    public ResourceOperatingHoursView() {
        this(null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_edit_staff_hours;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public String getTitle() {
        return locationTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View view = super.onCreateView(inflater, container);

        managerDialogs.showSelectionMessage();

        // The bundle must carry "resourceId", "assignedLocationIds" and "availabilities".
        resourceId = getBundle().getLong("resourceId");

        long[] locations = getBundle().getLongArray("assignedLocationIds");

        AvailabilitiesModel availabilitiesModel = getBundle().getParcelable("availabilities");

        // Only the first assigned location is shown at first; updateLocationsMenu switches to the
        // others.
        locationId = locations[0];
        updateTitle(locationId);
        // The first data comes from the bundle, so processResult runs here without a network call.
        processResult(locationId, availabilitiesModel);
        return view;
    }

    @Override
    public void  onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The Done menu is inflated only in selection mode. Each change of the flag is followed by
        // activityHelper.invalidateOptionsMenu so this method runs again.
        if(showDoneButton) {
            inflater.inflate(R.menu.menu_done, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_accept) {
            // action_accept comes from menu_done, so this path is only reachable in selection
            // mode.
            updateStaffHours();
            return true;
        }
        return false;
    }

    @Override
    public GoBackResult onBackPressed() {
        // In selection mode, back leaves selection mode (flag cleared, menu rebuilt, cards
        // unselected, tabs re-enabled) and returns GoBackResult(true) instead of deferring to the
        // base class.
        if(showDoneButton) {
            GoBackResult result = new GoBackResult(true);
            showDoneButton = false;
            activityHelper.invalidateOptionsMenu();
            unSelectCards();
            toggleTab(true);
            return result;
        }
        else return super.onBackPressed();
    }

    @Override
    protected void onViewDestroy() {
        super.onViewDestroy();
    }

    private void updateTitle(long locationId) {
        // If several locations match, the last one's name wins. If none matches, the previous
        // title stays. invalidatePageTitle then redraws it.
        for (LocationViewModel location : getResource(resourceId).getLocations()) {
            if (location.getId() == locationId) {
                locationTitle = location.getName();
            }
        }

        invalidatePageTitle();
    }

    public void updateLocationsMenu() {

        // Builds the dialog list from the resource's locations. If two locations share a name, the
        // map keeps the later id.
        ResourceModel resourceModel = getResource(resourceId);

        List<String> menu = new ArrayList<>();
        HashMap<String, Long> locationNameToId = new HashMap<>();

        for (LocationViewModel location : resourceModel.getLocations()) {
            menu.add(location.getName());
            locationNameToId.put(location.getName(), location.getId());
        }

        // Leaves selection mode before the location dialog opens.
        showDoneButton = false;
        activityHelper.invalidateOptionsMenu();
        toggleTab(true);
        unSelectCards();
        managerDialogs.showStaffLocationsList(menuItem -> {
            // Picking the current location does nothing. Picking another one stores the new id,
            // clears staffHoursAvailability so the reload does not jump to an old day, and then
            // fetches that location's hours.
            long id = locationNameToId.get(menuItem);

            if (id != locationId) {
                locationId = id;
                staffHoursAvailability = null;
                getStaffAvailabilities(id);
            }
        }, menu);
    }

    private void updateBusinessHours(long locationId, AvailabilitiesModel availabilitiesModel) {

        // Passes this view as the callback, so taps on cards reach invalidateOptionsMenu and
        // toggleTab.
        resourceOperatingHoursPagerAdapter.init(getContext(), locationId, availabilitiesModel, this);

        viewPager.setAdapter(resourceOperatingHoursPagerAdapter);
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // After a save, return to the edited day and restore its scroll position
        if(staffHoursAvailability != null) {
            // Posted 100 ms after the adapter is attached, and then the page is looked up by tag.
            // The saved day is one-based: Wednesday (3) goes to page 2, and then to tag "rohp2".
            viewPager.postDelayed(() -> {
                viewPager.setCurrentItem(staffHoursAvailability.getDayofweek() - 1, true);
                View view = viewPager.findViewWithTag("rohp" + viewPager.getCurrentItem());
                if(view != null) {
                    RecyclerView resourceDayList = view.findViewById(R.id.resourceDayList);
                    if(recyclerViewState != null) {
                        resourceDayList.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                    }
                }
            }, 100);
        }


        int companySelectionColor = ContextCompat.getColor(getContext(),R.color.purple);
        int blackColor = ContextCompat.getColor(getContext(),R.color.ebony_black);
        // setTabTextColors takes the normal color first, so unselected tabs are purple and the
        // selected tab is black.
        tabLayout.setTabTextColors(companySelectionColor, blackColor);
    }

    private ResourceModel getResource(Long resourceId) {
        // Linear scan of the organization's resources for a matching id; it returns null if none
        // matches.
        for (ResourceModel r : orgInfoDb.getOrganizationInfo().getServiceprovider().getResources()) {
            if (r.getId() == resourceId.longValue()) {
                return r;
            }
        }
        return null;
    }

    private void getStaffAvailabilities(final long locationId) {

        // processResult hides the progress indicator once the result is applied.
        appHelper.showProgress();

        add2Disp(requestManager
                .getStaffHours(resourceId, locationId)
                .compose(rxHelper.applySchedulers(false))
                .subscribe(result -> {
                    processResult(locationId, result);
                }));
    }

    private void processResult(long locationId, AvailabilitiesModel availabilitiesModel) {

        // When showIfError reports an error result, nothing on screen is changed and the method
        // returns.
        if(OnErrorConsumer.showIfError(availabilitiesModel)) return;

        updateTitle(locationId);

        updateBusinessHours(locationId, availabilitiesModel);

        // Fresh data always leaves selection mode and unlocks the tabs.
        showDoneButton = false;
        activityHelper.invalidateOptionsMenu();
        toggleTab(true);

        appHelper.hideProgress();
    }

    private void updateStaffHours() {

        // Finds the visible page by the tag the pager adapter set, to reach its list and card
        // adapter.
        View view = viewPager.findViewWithTag("rohp" + viewPager.getCurrentItem());
        RecyclerView resourceDayList = view.findViewById(R.id.resourceDayList);
        OperatingHoursAdapter adapter = (OperatingHoursAdapter) resourceDayList.getAdapter();
        // Captured before the request so updateBusinessHours can restore it after the reload.
        recyclerViewState = resourceDayList.getLayoutManager().onSaveInstanceState();

        // Built from the current page's selection; for example, 4 selected cards give a duration
        // of "PT120M".
        staffHoursAvailability = new StaffHoursAvailabilityModel();
        staffHoursAvailability.setStarttime(adapter.getStartTime());
        staffHoursAvailability.setPurpose(adapter.getSelectedItemsPurpose());
        // Each selected card covers 30 minutes
        staffHoursAvailability.setDuration("PT" + (adapter.getSelectedItemsCount() * 30) + "M");
        staffHoursAvailability.setLocationid(locationId);
        // Page index back to a one-based day: page 0 becomes 1 and page 6 becomes 7.
        staffHoursAvailability.setDayofweek(viewPager.getCurrentItem() + 1);

        appHelper.showProgress();

        add2Disp(requestManager
                .updateStaffHours(resourceId, staffHoursAvailability)
                .compose(rxHelper.applySchedulers(false))
                .subscribe(nullableResponse -> {
                    // On success, the hours are fetched again for the same location. The pager is
                    // rebuilt and, because staffHoursAvailability is set, it returns to the edited
                    // day.
                    if(nullableResponse.isError()) OnErrorConsumer.showError(nullableResponse.getError());
                    else getStaffAvailabilities(locationId);
                }));
    }

    private void unSelectCards() {
        // Only the cards on the visible page are cleared.
        View view = viewPager.findViewWithTag("rohp" + viewPager.getCurrentItem());
        RecyclerView resourceDayList = view.findViewById(R.id.resourceDayList);
        OperatingHoursAdapter adapter = (OperatingHoursAdapter) resourceDayList.getAdapter();
        adapter.unSelectCards();
    }

    @Override
    public void invalidateOptionsMenu() {
        // Called by the pager adapter on a card tap; it enters selection mode so the Done menu
        // appears.
        showDoneButton = true;
        activityHelper.invalidateOptionsMenu();
    }

    @Override
    public void toggleTab(boolean enabled) {
        // ResourceHoursViewPager's paging switch. The tab strip is the TabLayout's first child,
        // and each tab view's clickable flag is set so that tapping a tab cannot change the page
        // either.
        viewPager.setPagingEnabled(enabled);
        LinearLayout tabStrip = ((LinearLayout)tabLayout.getChildAt(0));

        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setClickable(enabled);
        }
    }

}
