/*
 * Builds seven day-of-week pages for a resource's hours. Each page holds a RecyclerView of
 * operating-hour cards made by OperatingHoursHelper from the chosen location and the
 * availabilities passed to init. init must run before the pager asks for pages, because
 * instantiateItem and getPageTitle read context, locationId and the model it stores. On each page,
 * a tap selects one card and tells the owner, through UpdateOptionsMenuCallBack, to show its menu
 * and lock the tabs. A long press starts a drag whose processor reads and writes the card
 * adapter's selection. Each page view is tagged "rohp" plus its position so the owner can find it
 * again.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.JavaPrefs;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.bookings.AvailabilitiesModel;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.views.settings.resources.operatinghours.ItemClickListener;
import com.obtarix.android.manager.views.settings.resources.operatinghours.OperatingHoursAdapter;
import com.obtarix.android.manager.views.settings.resources.operatinghours.OperatingHoursCardVO;
import com.obtarix.android.manager.views.settings.resources.operatinghours.OperatingHoursHelper;
import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener;
import com.michaelflisar.dragselectrecyclerview.DragSelectionProcessor;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ResourceOperatingHoursPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private static final String TAG = "ResourceOperatingHoursPagerAdapter";

    @Inject
    protected AppHelper appHelper;

    @Inject
    protected OrgInfoDb orgInfoDb;

    @Inject
    protected ManagerDialogs managerDialogs;

    @Inject
    protected JavaPrefs prefs;

    /**
     * Set by init, and used for inflating and for page titles.
     */
    private Context context;

    private long locationId;
    /**
     * The availabilities for the current location; every page built after init uses this same
     * model.
     */
    private AvailabilitiesModel availabilitiesModel;
    /**
     * Owner notified when a card is tapped; ResourceOperatingHoursView passes itself here.
     */
    private UpdateOptionsMenuCallBack updateOptionsMenuCallBack;

    public ResourceOperatingHoursPagerAdapter(){
        // Asks JavaUtils to inject this instance, because ResourceOperatingHoursView creates the
        // adapter with new.
        JavaUtils.inject(this);
    }

    public void init(Context context, long locationId, AvailabilitiesModel availabilitiesModel, UpdateOptionsMenuCallBack updateOptionsMenuCallBack){
        this.context = context;
        this.locationId = locationId;
        this.availabilitiesModel = availabilitiesModel;
        this.updateOptionsMenuCallBack = updateOptionsMenuCallBack;
    }

    @Override
    public int getCount() {
        // One page per weekday; getPageTitle maps positions 0 to 6 onto Monday to Sunday.
        return 7;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the view is added to the container by hand at the end of this
        // method.
        View v = LayoutInflater.from(context).inflate(R.layout.view_edit_resource_hours, null);
        RecyclerView resourceDayList = v.findViewById(R.id.resourceDayList);
        resourceDayList.setLayoutManager(new LinearLayoutManager(context));

        final OperatingHoursHelper helper = new OperatingHoursHelper();

        // position + 1 turns the zero-based page into a one-based day; page 0 becomes day 1, which
        // is Monday by the titles. The location is found again on each call by scanning orgInfoDb.
        List<OperatingHoursCardVO> items = helper.getOperatingHours(position + 1, getLocation(locationId), availabilitiesModel);

        // The same helper instance supplies the cards and the business start and end times given
        // to the card adapter.
        final OperatingHoursAdapter adapter = new OperatingHoursAdapter(items, managerDialogs, prefs, helper.getBusinessStartTime(), helper.getBusinessEndTime());
        resourceDayList.setAdapter(adapter);

        //drag n drop selection
        final DragSelectionProcessor processor = new DragSelectionProcessor(new DragSelectionProcessor.ISelectionHandler() {
            // All selection state lives in the card adapter; these three callbacks only read it or
            // change it.
            @Override
            public Set<Integer> getSelection() {
                return adapter.getSelection();
            }

            @Override
            public boolean isSelected(int index) {
                return adapter.getSelection().contains(index);
            }

            @Override
            public void updateSelection(int start, int end, boolean isSelected, boolean calledFromOnStart) {
                // Selects or clears the whole start..end range the drag covered; calledFromOnStart
                // is not used.
                adapter.selectCards(start, end, isSelected);
            }
        }).withMode(DragSelectionProcessor.Mode.Simple);

        // Only the end of a drag matters here: updateSubSetSelected runs once the drag finishes.
        processor.withStartFinishedListener(new DragSelectionProcessor.ISelectionStartFinishedListener() {
            @Override
            public void onSelectionStarted(int start, boolean selected) {

            }

            @Override
            public void onSelectionFinished(int end) {
                adapter.updateSubSetSelected();
            }
        });

        // The same listener is registered on the RecyclerView below and started from
        // onItemLongPress, so a drag begun by a long press is tracked by it.
        final DragSelectTouchListener mDragSelectTouchListener = new DragSelectTouchListener().withSelectListener(processor);

        adapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemSelect(View view, int position) {
                // On a tap, the owner first enters selection mode (Done button and locked tabs),
                // and then the card is selected.
                updateOptionsMenuCallBack.invalidateOptionsMenu();
                updateOptionsMenuCallBack.toggleTab(false);
                adapter.selectCard(position);
            }

            @Override
            public boolean onItemLongPress(View view, int adapterPosition) {
                // A long press on a card that checkItem rejects is still consumed (true) but
                // starts no drag.
                if (!adapter.checkItem(adapterPosition)) return true;
                adapter.setDragPosition(adapterPosition);
                mDragSelectTouchListener.startDragSelection(adapterPosition);
                return true;
            }

            @Override
            public void onButtonClick(String button) {
                // Button clicks on a card are passed by name to the adapter, which updates its
                // cards.
                adapter.updateCardsOnButtonClick(button);
            }
        });

        resourceDayList.addOnItemTouchListener(mDragSelectTouchListener);
        // ResourceOperatingHoursView builds the same "rohp" + index string with findViewWithTag;
        // for example, page 2 is "rohp2". Both sides must keep the same prefix.
        v.setTag("rohp" + position);
        container.addView(v);
        return v;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.mon);
            case 1:
                return context.getString(R.string.tue);
            case 2:
                return context.getString(R.string.wed);
            case 3:
                return context.getString(R.string.thu);
            case 4:
                return context.getString(R.string.fri);
            case 5:
                return context.getString(R.string.sat);
            case 6:
                return context.getString(R.string.sun);
            default:
                // Any position outside 0 to 6 falls back to Monday's title.
                return context.getString(R.string.mon);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // view is the object instantiateItem returned, which is the page view itself.
        container.removeView((View) view);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Linear scan of the service provider's locations that returns the first one whose id equals
     * locationId, or null if none matches.
     */
    private LocationViewModel getLocation(long locationId) {
        for (LocationViewModel location : orgInfoDb.getServiceprovider().getLocations()) {
            if (location.getId() == locationId) {
                return location;
            }
        }
        return null;
    }

}
