/*
 * Runs the settings screen for managing the wait list: a tabbed view pager of wait-list pages, a
 * search box with a cancel button, an add button and an active/inactive status label. When the
 * view attaches, it links the pager adapter to the tabs, sets up the search listeners, and sets
 * the add button and status from the organisation's waitlist flag. Search, clear and reset go to
 * whichever page the adapter reports as current, while date-range updates go to both the active
 * and the all pages. The isQuerySubmitted flag ties the focus, submit and cancel handlers
 * together.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.screens.calendar.CalendarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class ManageWaitListView extends BaseController implements View.OnClickListener, WaitListContainerListener {
  @Inject
  protected BaseUtils baseUtils;
  
  @BindView(R.id.tabLayout)
  protected TabLayout manageWaitListTabs;
  
  @BindView(R.id.manageWaitListViewPager)
  protected ViewPager manageWaitListViewPager;
  
  @BindView(R.id.addWaitListBtn)
  protected FloatingActionButton addWaitListBtn;
  
  @BindView(R.id.waitListSearch)
  protected SearchView waitListSearch;
  
  @BindView(R.id.waitListStatus)
  protected TextView waitListStatus;
  
  
  @BindView(R.id.cancelButton)
  protected TextView cancelButton;
  
  @Inject
  protected UserDb userDb;
  
  @Inject
  protected OrgInfoDb orgInfoDb;
  
  /**
   * Set when a search is submitted and cleared when the search is reset. It decides whether losing
   * focus restores the full list or keeps the results on screen.
   */
  private Boolean isQuerySubmitted = false;
  /**
   * Read from the splashView argument. When true, the screen shows a back button and back leads to
   * the calendar.
   */
  private Boolean isWaitListPushNotification = false;
  
  //--------------------------------------------------------------
  public ManageWaitListView() {
    // Delegates with null arguments to the bundle-taking constructor.
    this(null);
  }
  
  public ManageWaitListView(Bundle args) {
    super(args);
    JavaUtils.inject(this);
  }
  
  @Override
  public String getTitle() {
    return getResources().getString(R.string.manage_waitlist_title);
  }
  
  @Override
  protected void initArguments() {
    Bundle arguments = getBundle();
    // Defaults to false when the key is absent.
    isWaitListPushNotification = arguments.getBoolean("splashView", false);
  }
  
  @Override
  public boolean setCustomActionBarUpCaret(ActionBar actionBar) {
    // Only a screen opened with the splashView flag shows the back button and returns true.
    if (isWaitListPushNotification) {
      activityHelper.showBackButton();
      return true;
    } else {
      return false;
    }
  }
  
  @Override
  protected void onViewAttached() {
    super.onViewAttached();
    // The adapter both serves the pages and listens for page changes. Its getCurrentPage drives
    // the search helpers below.
    ManageWaitListPagerAdapter manageWaitListPagerAdapter = new ManageWaitListPagerAdapter(getContext(), this);
    manageWaitListViewPager.setAdapter(manageWaitListPagerAdapter);
    manageWaitListViewPager.addOnPageChangeListener(manageWaitListPagerAdapter);
    // Linking the tabs to the pager takes the tab titles from the pager's adapter.
    manageWaitListTabs.setupWithViewPager(manageWaitListViewPager);
    int normalColor = ContextCompat.getColor(getContext(), R.color.purple);
    int selectedColor = ContextCompat.getColor(getContext(), R.color.ebony_black);
    // The first argument is the text colour of unselected tabs, the second that of the selected
    // tab.
    manageWaitListTabs.setTabTextColors(normalColor, selectedColor);
    
    addWaitListBtn.setOnClickListener(this);
    initSearchView();
    // When the waitlist is enabled, the add button shows and the label reads active in green.
    // Otherwise the button is gone and the label reads inactive in red. The search handlers check
    // the same flag before showing the button again.
    if (orgInfoDb.getServiceprovider().getWaitlistenabled()) {
      addWaitListBtn.setVisibility(View.VISIBLE);
      waitListStatus.setText(getContext().getString(R.string.active));
      waitListStatus.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_checkout));
    } else {
      addWaitListBtn.setVisibility(View.GONE);
      waitListStatus.setText(getContext().getString(R.string.inactive));
      waitListStatus.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red_dull_btn));
    }
    
  }
  
  @Override
  protected void onViewRestore() {
    super.onViewRestore();
    Bundle clientBundle = getBundle();
    // A refresh flag in the arguments reloads the current page when the screen is restored. An
    // absent key reads as false.
    if (clientBundle.getBoolean("refresh")) {
      resetContainer();
    }
  }
  
  @Override
  public GoBackResult onBackPressed() {
    crashData.crumb("mwl", "*** isWaitListPushNotification:" + isWaitListPushNotification);
    // When opened from a notification, back opens the calendar with calendarFirstLaunch set,
    // finishes this screen, and reports the press as handled. Otherwise it returns false with no
    // navigation.
    if (isWaitListPushNotification) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("calendarFirstLaunch", true);
      flow.create()
          .clazz(CalendarView.class)
          .bundle(bundle)
          .router(ManagerRouters.ROUTER_CALENDAR)
          .finish(true)
          .goForward();
      return new GoBackResult(true, null);
    } else {
      return new GoBackResult(false, null);
    }
  }
  
  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.addWaitListBtn) {
      goForward(com.obtarix.android.manager.screens.waitlist.WaitListView.class);
    }
  }
  
  @Override
  public void onItemClick(Bundle clientArgs) {
    // The bundle from the listener is passed unchanged to the details screen.
    goForward(WaitListDetailsView.class, clientArgs);
  }
  
  @Override
  public void clearSearchViewFocus() {
    waitListSearch.clearFocus();
    waitListSearch.setQuery("", false);
    cancelButton.setVisibility(View.GONE);
  }
  
  private void initSearchView() {
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        appHelper.hideKeyboard();
        if (orgInfoDb.getServiceprovider().getWaitlistenabled()) {
          baseUtils.postDelayed(() -> addWaitListBtn.setVisibility(View.VISIBLE), 150L);
        }
        isQuerySubmitted = true;
        searchWaitList(s);
        // Returning false leaves SearchView to do its default submit handling after this.
        return false;
      }
      
      @Override
      public boolean onQueryTextChange(String s) {
        // Returning true marks each keystroke as handled, so searching happens only on submit.
        return true;
      }
    };
    waitListSearch.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
      // Gaining focus hides the add button, shows cancel after 50 ms and clears the current page.
      // A query left from an earlier submit is erased, so a new search starts empty.
      if (hasFocus) {
        if (orgInfoDb.getServiceprovider().getWaitlistenabled()) {
          addWaitListBtn.setVisibility(View.GONE);
        }
        baseUtils.postDelayed(() -> cancelButton.setVisibility(View.VISIBLE), 50L);
        clearContainer();
        if (isQuerySubmitted) {
          isQuerySubmitted = false;
          waitListSearch.setQuery("", false);
        }
      } else {
        // Losing focus without a submitted query restores the page and the add button and hides
        // cancel. After a submit, the results and the cancel button stay.
        if (!isQuerySubmitted) {
          resetContainer();
          if (orgInfoDb.getServiceprovider().getWaitlistenabled()) {
            baseUtils.postDelayed(() -> addWaitListBtn.setVisibility(View.VISIBLE), 150L);
          }
          cancelButton.setVisibility(View.GONE);
        }
      }
    });
    waitListSearch.setOnQueryTextListener(queryListener);
    
    cancelButton.setOnClickListener(v -> {
      // Cancel after a search clears the query, reloads the page and hides itself. While the user
      // is still typing, it only drops focus, and the focus handler then does the reset because no
      // query was submitted.
      if (isQuerySubmitted) {
        isQuerySubmitted = false;
        waitListSearch.setQuery("", false);
        resetContainer();
        cancelButton.setVisibility(View.GONE);
      } else {
        waitListSearch.clearFocus();
      }
    });
  }
  
  //--- WaitList Helper
  //-----------------------------------------------------------------------
  public void resetContainer() {
    // Each helper fetches the adapter's current page at call time. It relies on onViewAttached
    // having already set the adapter.
    ManageWaitListPagerAdapter adapter = (ManageWaitListPagerAdapter) manageWaitListViewPager.getAdapter();
    IWaitListContainer currentPage = adapter.getCurrentPage();
    currentPage.onContainerSelected();
  }
  
  private void clearContainer() {
    ManageWaitListPagerAdapter adapter = (ManageWaitListPagerAdapter) manageWaitListViewPager.getAdapter();
    IWaitListContainer currentPage = adapter.getCurrentPage();
    currentPage.clear();
  }
  
  private void searchWaitList(String searchQuery) {
    ManageWaitListPagerAdapter adapter = (ManageWaitListPagerAdapter) manageWaitListViewPager.getAdapter();
    IWaitListContainer currentPage = adapter.getCurrentPage();
    currentPage.searchWaitList(searchQuery);
    // Clearing focus here fires the focus listener while isQuerySubmitted is already true, so the
    // results are not reset.
    waitListSearch.clearFocus();
  }
  
  @Override
  public void onDateRangeUpdate(Bundle clientBundle) {
    // Unlike search, a date-range change goes to both the active and the all pages, not only to
    // the current one.
    ManageWaitListPagerAdapter adapter = (ManageWaitListPagerAdapter) manageWaitListViewPager.getAdapter();
    IWaitListContainer activeWaitListContainer = adapter.getActiveWaitlistPage();
    activeWaitListContainer.onDateRangeUpdate(clientBundle);
  
    IWaitListContainer allWaitListContainer = adapter.getAllWaitlistPage();
    allWaitListContainer.onDateRangeUpdate(clientBundle);
  }
  
  @Override
  public int getLayoutRes() {
    return R.layout.view_manage_waitlist;
  }
}
