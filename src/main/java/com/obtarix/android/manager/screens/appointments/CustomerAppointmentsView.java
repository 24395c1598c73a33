/*
 * A controller screen with two pager tabs, upcoming and previous bookings, each a
 * BookingsSublistView built by the inner pager adapter. initArguments() reads the requested tab
 * into a static field. onViewAttached() builds the pager and tabs, jumps to that tab once, and
 * resets it to -1. Each page gets its list from CustomerBookingsList by index 0 or 1, together
 * with this controller and its disposables. Page changes update currTabId and leave a crash
 * breadcrumb.
 */
package com.obtarix.android.manager.screens.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.bookings.BookingTimesModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.services.CustomerBookingsList;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

public class CustomerAppointmentsView extends BaseController implements ViewPager.OnPageChangeListener
{
	// ******************************************************************************
	// STATIC VARIABLES
	// ******************************************************************************
	private static final String TAG = CustomerAppointmentsView.class.getSimpleName();


	// ******************************************************************************
	// MEMBER VARIABLES
	// ******************************************************************************
	// View Accessors
	private TabLayout tabLayout;
	private ViewPager viewPager;

	// Variables
	private static int showTab = -1;

	// Variables
	private int currTabId;

	// Dependency Injection
	@Inject protected RequestManager requestManager;
	/**
	 * Source of both page lists: index 0 feeds the upcoming tab and index 1 the previous tab.
	 */
	@Inject protected CustomerBookingsList customerBookingsList;


	// ******************************************************************************
	// CONSTRUCTORS
	// ******************************************************************************
	public CustomerAppointmentsView() {
		// Used by the generated factory; it passes null arguments to the main constructor.
		this(null);
	}

	public CustomerAppointmentsView(Bundle args) {
		super(args);
		JavaUtils.inject(this);
		// Matches the pager's default first page until onPageSelected reports a change.
		currTabId = 0;
	}


	// ******************************************************************************
	// LIFECYCLE - ENTRY
	// ******************************************************************************
	@Override
	public void onViewAttached()
	{
		super.onViewAttached();

		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);

		// Setup the viewpager
		setupViewPager();

		int purple = ContextCompat.getColor(getContext(), R.color.purple);
		int ebony_black = ContextCompat.getColor(getContext(), R.color.ebony_black);
		// TabLayout takes the normal colour first and the selected colour second, so unselected
		// tabs are purple and the selected tab is ebony black.
		tabLayout.setTabTextColors(purple, ebony_black);

		// Switch to the tab requested via arguments, once
		if (showTab > -1) {
			// showTab is static and therefore shared by every instance; resetting it to -1 stops a
			// later attach from jumping back to the same tab.
			viewPager.setCurrentItem(showTab);
			showTab = -1;
		}
	}

	@Override
	protected void onViewRestore()
	{
		super.onViewRestore();

	}

	@Override
	protected void initArguments()
	{
		// Bundle.getInt returns 0 for a missing key, so without this argument showTab becomes 0
		// and the first tab is selected explicitly.
		showTab = getBundle().getInt("BUNDLE_PARAM_SHOW_TAB");
	}

	@Override
	public int getLayoutRes() {
		return R.layout.tab_view;
	}

	@Override
	public String getTitle() {
		return getContext().getString(R.string.title_appointments);
	}

	private void setupViewPager()
	{
		ViewPagerAdapter adapter = new ViewPagerAdapter();
		// With only two pages, both stay instantiated, so neither sublist is destroyed and rebuilt
		// while swiping.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(adapter);
		// Tab labels come from the adapter's getPageTitle, and tab taps move the pager.
		tabLayout.setupWithViewPager(viewPager);
		viewPager.addOnPageChangeListener(this);
	}


	// ******************************************************************************
	// INNER CLASS -> View Pager Adapter
	// ******************************************************************************
	public class ViewPagerAdapter extends PagerAdapter
	{
		@Override
		public Object instantiateItem(final ViewGroup container, final int position)
		{
			// Inflated with no parent, so the layout's root element must be a BookingsSublistView
			// or the cast below fails.
			View view = LayoutInflater.from(getContext()).inflate(R.layout.bookings_sublist, null);
			BookingsSublistView bookingsSublistView = (BookingsSublistView) view;

			// Any position other than 0 gets list 1 and the previous-bookings empty title.
			if (position == 0) {
				List<BookingTimesModel> bookingsList = customerBookingsList.getList(0);
				bookingsSublistView.set(0, bookingsList, CustomerAppointmentsView.this, getDisposables());
			} else {
				List<BookingTimesModel> bookingsList = customerBookingsList.getList(1);
				bookingsSublistView.set(1, bookingsList, CustomerAppointmentsView.this, getDisposables());
			}

			// Once the pager is attached, adding the page fires onAttachedToWindow, where the
			// sublist runs its one-time setup.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The key returned by instantiateItem is the page view itself, so it can be removed
			// directly.
			container.removeView((View) object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			int titleRes = position == 0 ? R.string.appts_upcoming : R.string.appts_previous;
			return getContext().getString(titleRes);
		}

		@Override
		public int getCount() {
			// Fixed at two pages, matching the two lists and titles above.
			return 2;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Holds because instantiateItem uses the page view itself as its key object.
			return view == object;
		}
	}


	// ******************************************************************************
	// LIFECYCLE METHODS -> ViewPager.OnPageChangeListener
	// ******************************************************************************
	@Override public void onPageSelected(int position) {
		currTabId = position;
		// Leaves a crash breadcrumb with the new tab index, for example "tab changed: 1" after
		// swiping to the previous tab.
		crashData.crumb(TAG, "tab changed: " + currTabId);
	}

	@Override public void onPageScrolled(int position, float offSet, int offSetPx) {
	}

	@Override public void onPageScrollStateChanged(int state) {
	}

}
