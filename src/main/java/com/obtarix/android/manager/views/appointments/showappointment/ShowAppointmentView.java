/*
 * Controller that shows an appointment, with multi-service bookings split across tabs. When views
 * are bound, it sorts the logic's per-booking AppointmentDetailsViewLogic list by multi-service
 * index and builds one AppointmentDetailsView per entry into apptPages, keyed by position. It may
 * mark tabs of other resources as disallowed, then wires a pager adapter that serves those
 * prebuilt pages. The shared main button, the options menu and restore all act on the page the
 * pager currently shows, and selecting a page refreshes the button and the menu. On destroy, the
 * page listener is removed, each attached page releases its subscriptions and logic, and the
 * pager's children are removed.
 */
package com.obtarix.android.manager.views.appointments.showappointment;

import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.progress.SwipeRefresh;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewShowAppointmentBinding;
import com.obtarix.android.manager.models.bookings.BookingModel;
import com.obtarix.android.manager.models.bookings.MultiSvcSiblingBooking;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.AppointmentDetailsViewLogic;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewLogic;
import com.obtarix.android.manager.viewlogic.appointments.showappointment.ShowAppointmentViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;

public class ShowAppointmentView extends BaseController implements AppointmentDetailsViewLogic.ApptDetailsViewContainer,
    SwipeRefresh.SwipeRefreshCb {

    private static final int PROGRESS_BAR_HIDE_DEBOUNCE_TIMEOUT_SLOW = 2000;

    // <editor-fold defaultstate="collapsed" desc="Showing Multi Service bookings view pager">

    private SparseArray<AppointmentDetailsView> apptPages;
    private String TAG = ShowAppointmentView.class.getSimpleName();
    /**
     * Kept so that destroyViewPagerAdapter can unregister this same listener.
     */
    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    public ShowAppointmentView(BaseViewLogic viewLogic) {
        super(viewLogic);
    }

    // </editor-fold>

    // <editor-fold desc="Init, Bind and Unbind">

    private ShowAppointmentViewLogic viewLogic() {
        return (ShowAppointmentViewLogic) viewLogic;
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewShowAppointmentBinding.inflate(inflater, container, false);
        binding().setViewModel(viewLogic().getShowAppointmentViewModel());
        binding().setView(this);
        return (ViewGroup) binding().getRoot();
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();

        // Pages must exist before setupViewPager, because the adapter count and the tab setup read
        // apptPages.
        initialisePagesArray();
        setupViewPager();

        // Taps on tabs marked by disableAccessToOtherTabs are sent to the logic's
        // showBookingNoAccess.
        binding().bookingsViewPager.setOnDisabledTabClickListener(() -> viewLogic().showBookingNoAccess());
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        checkForNoShows();
    }

    @Override
    protected void onViewRestore(){
        super.onViewRestore();
        Log.i(__ltag(), "onViewRestore::");
        // Only the page currently shown in the pager receives the restore bundle.
        getCurrPage().onViewRestore(getBundle());
    }

    @Override
    protected void unbindViewsToIntents() {
        super.unbindViewsToIntents();
    }

    @Override
    public void preDestroyView() {
        super.preDestroyView();
        exitViews();
    }

    @Override
    public ViewGroup getSnackbarBehaviorContainerView() {
        return super.getSnackbarBehaviorContainerView();
    }

    // </editor-fold>

    // <editor-fold desc="Overrides">

    @Override
    public GoBackResult onBackPressed() {
        // Back always requests going back with a refresh.
        return GoBackResult.goBackAndRefresh();
    }

    @Override
    public boolean onRefresh() {
        // Refresh is refused, returning false, while progress is showing; otherwise it returns
        // true.
        if(appHelper.isProgressShowing()){
            return false;
        }

        baseUtils.makeResizableWhileEditing();

        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        AppointmentDetailsView page = getCurrPage();
        // No menu is built while no page exists for the current item.
        if(page == null) return;

        // The edit item appears only when the current page has edit access; the menu is
        // invalidated on each page change, so it follows the selected booking.
        if(page.hasEditAccess()) inflater.inflate(R.menu.menu_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the edit item is handled here; any other item returns false.
        if (item.getItemId() != R.id.action_edit){ return false; }
        getCurrPage().onEditMenuClick();
        return true;
    }

    // </editor-fold>

    // <editor-fold desc="NoShows">

    // Checks for No Shows
    @Override
    public void checkForNoShows() {
        // Subscribes without handlers, and add2Disp tracks the subscription.
        add2Disp(viewLogic().checkForNoShows().subscribe());
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Fields & sync methods">

    @Override
    public synchronized void updateMainButtonText() {
        // With no current page, the text stays empty and enabled stays true. The empty text is
        // then skipped, so the button keeps its old label but becomes enabled.
        String mainButtonText = "";
        boolean enabledStatus = true;

        AppointmentDetailsView currPage = getCurrPage();

        if(currPage != null) {
            mainButtonText = currPage.getMainButtonText();
            enabledStatus = currPage.getMainButtonTextEnableStatus();
        }

        ShowAppointmentViewModel viewModel = viewLogic().getShowAppointmentViewModel();

        viewModel.setButtonEnabled(enabledStatus);

        if (JavaUtils.isNotEmpty(mainButtonText)){
            viewModel.setButtonText(mainButtonText);
        }

        // The menu is rebuilt so the edit item matches the current page's access.
        activityHelper.invalidateOptionsMenu();
    }

    public void onMainButtonClick(){
        // Passes the label that is currently on the shared button, as stored in the view model.
        getCurrPage().onMainButtonClick(viewLogic().getShowAppointmentViewModel().getButtonText());
    }

    // </editor-fold>

    // <editor-fold desc="Binding">

    private ViewShowAppointmentBinding binding() {
        return (ViewShowAppointmentBinding) binding;
    }

    // </editor-fold>

    // <editor-fold desc="ViewPager methods">

    private void initialisePagesArray() {

        ArrayList<AppointmentDetailsViewLogic> apptLogicPages = viewLogic().getApptLogicPages();

        // Sorts the logic's list in place by multi-service index, so position i holds the booking
        // with the i-th index.
        Collections.sort(apptLogicPages, (o1, o2) ->
                o1.getViewModel().getOriginalBooking().getMultisvcindex().compareTo(o2.getViewModel().getOriginalBooking().getMultisvcindex()));

        int numPages = apptLogicPages.size();
        apptPages = new SparseArray<>(numPages);

        // The pager is told the tab total before the pages are built.
        binding().bookingsViewPager.setTotalTabs(numPages);

        for (int i = 0; i < numPages; i++) {
            AppointmentDetailsView view = new AppointmentDetailsView(getContext(), this, apptLogicPages.get(i));
            apptPages.put(i, view);
        }

        // Runs after all pages exist, so the marked tab positions refer to built pages.
        if(viewLogic().disableAccessToOtherTabs()){
            disableAccessToOtherTabs();
        }
    }

    private void setupViewPager() {

        Log.i(TAG, "initViewPager::");
        createViewPagerAdapter();

        int pageToShow = 0;

        int totalTabs = apptPages.size();
        // With a single booking the tab strip is hidden, and page 0 is shown.
        if (totalTabs == 1) { // Only 1 tab.
            binding().tabLayout.setVisibility(View.GONE);
        } else {

            binding().tabLayout.setupWithViewPager(binding().bookingsViewPager);

            int textColorSelected = ContextCompat.getColor(getContext(), R.color.purple);
            int textColorNonSelected = ContextCompat.getColor(getContext(), R.color.black);

            binding().tabLayout.setTabTextColors(textColorSelected, textColorNonSelected);

            for (int i = 0; i < binding().tabLayout.getTabCount(); i++) {
                final TabLayout.Tab tab = binding().tabLayout.getTabAt(i);
                // Tabs are labelled by position, so the second tab reads "Appt 2".
                tab.setText("Appt " + (i + 1));// Set text for tab
            }
            // Only with several tabs is the opened booking's position looked up; the single-tab
            // case keeps 0.
            pageToShow = getPageNumber();
            binding().bookingsViewPager.setTabLayout(binding().tabLayout);
        }

        binding().bookingsViewPager.setCurrentItem(pageToShow, true);
    }

    private int getPageNumber() {

        ArrayList<AppointmentDetailsViewLogic> apptLogicPages = viewLogic().getApptLogicPages();

        // Uses the same ordering as initialisePagesArray, so index i matches the page at position
        // i in apptPages.
        Collections.sort(apptLogicPages, (o1, o2) ->
                o1.getViewModel().getOriginalBooking().getMultisvcindex().compareTo(o2.getViewModel().getOriginalBooking().getMultisvcindex()));

        BookingModel openForAppointment = viewLogic().getOriginalBooking();

        for (int i = 0; i < apptLogicPages.size(); i++) {
            if (apptLogicPages.get(i).getViewModel().getOriginalBooking().getId() == openForAppointment.getId()) {
                return i;
            }
        }
        // Falls back to the first page when no page's booking matches the opened booking.
        return 0;
    }

    private void disableAccessToOtherTabs() {

        BookingModel openForAppointment = viewLogic().getOriginalBooking();

        // Nothing is disabled for a missing booking or a single-service booking.
        if (openForAppointment == null || !openForAppointment.getMultisvc()) return;

        int openedForIndex = openForAppointment.getMultisvcindexZeroBased();
        long signedInUserResId = viewLogic().getSignedInUserResourceId();
        int searchCurrent = 0;

        for (MultiSvcSiblingBooking booking : openForAppointment.getMultisvcbookings()) {

            // Example: with the opened index 0 and signed-in resource 7, a sibling at 1 with
            // resource 7 stays allowed, while a sibling at 2 with resource 9 is disallowed.
            // Siblings without a resource stay allowed.
            searchCurrent = booking.getMultisvcindexZeroBased();

            if (searchCurrent != openedForIndex) { // don't check if this is the selected one that was opened for.

                MultiSvcSiblingBooking.Resource resource = booking.getResource();
                if (resource != null && resource.getId() != signedInUserResId) {
                    binding().bookingsViewPager.addUnAllowedTab(searchCurrent);
                }
            }
        }
    }

    private AppointmentDetailsView getCurrPage() {
        // SparseArray.get returns null when no page is stored at the current position.
        return apptPages.get(binding().bookingsViewPager.getCurrentItem());
    }

    // </editor-fold>

    // <editor-fold desc="ApptDetailsView exiting">

    private void exitViews() {
        // The listener is removed first, so the teardown below does not trigger page-change
        // callbacks.
        destroyViewPagerAdapter();

        int size = binding().bookingsViewPager.getChildCount();
        // Only pages currently attached as pager children are exited here.
        for (int i = 0; i < size; i++) {
            View child = binding().bookingsViewPager.getChildAt(i);
            if(child instanceof AppointmentDetailsView)
                ((AppointmentDetailsView) child).exitViews();
        }

        binding().bookingsViewPager.removeAllViews();
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            Log.i(TAG, "ViewPagerAdapter::instantiateItem::position: " + position);

            // Returns the page prebuilt for this position instead of creating one; each
            // instantiation resumes it and adds another subscription.
            AppointmentDetailsView view = apptPages.get(position);

            binding().bookingsViewPager.addView(view);

            view.onViewResume();

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            Log.i(TAG, "ViewPagerAdapter::destroyItem::position: " + position);
            container.removeView((View) view);
        }

        @Override
        public int getCount() {
            return apptPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) { return view == object; }
    }

    private void createViewPagerAdapter() {

        ViewPagerAdapter adapter = new ViewPagerAdapter();

        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(binding().tabLayout) {
            @Override
            public void onPageSelected(int selectedTabPosition) {
                super.onPageSelected(selectedTabPosition);
                // Selecting a page refreshes the shared button and the edit menu for the newly
                // shown booking.
                updateMainButtonText();
                activityHelper.invalidateOptionsMenu();
            }
        };

        // Keeps up to ten pages on each side of the current one alive, so a booking with up to 11
        // services keeps every page attached.
        binding().bookingsViewPager.setOffscreenPageLimit(10);
        binding().bookingsViewPager.setAdapter(adapter);
        binding().bookingsViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private void destroyViewPagerAdapter(){
        if(pageChangeListener != null){
            binding().bookingsViewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    // </editor-fold>

    // <editor-fold desc="abstract implementations">

    @Override
    public int getLayoutRes() { return 0; }

    @Override
    public int getProgressBarHideDebounceTimeout(){
        return PROGRESS_BAR_HIDE_DEBOUNCE_TIMEOUT_SLOW;
    }

    @Override
    public boolean hasOptionsMenu(){
        return true;
    }

    // </editor-fold>
}
