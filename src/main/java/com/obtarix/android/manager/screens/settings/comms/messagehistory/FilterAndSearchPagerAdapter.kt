/*
 * ViewPager adapter with exactly two search tabs: customer at position 0 and booking reference at
 * position 1. Each page is inflated from the same layout, cast to ISearchTabContainer, and given
 * its tab type and the shared listener. Pages are stored by position so the update methods can
 * forward data to the right tab. The adapter also records the selected page. Every update method
 * needs its target page to have been instantiated already, or its !! throws.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.customers.CustomerModel

class FilterAndSearchPagerAdapter(
        val context: Context,
        private val searchTabListener: SearchTabListener
) : PagerAdapter(), ViewPager.OnPageChangeListener {
    private var currentPagePosition: Int = 0
    /**
     * Holds the latest container for each position, and destroyItem does not remove entries from
     * it.
     */
    private val pages = mutableMapOf<Int, ISearchTabContainer>()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated container itself, so the page view and its key
        // object are the same instance, and destroyItem can cast it back to View.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val searchTabContainer = LayoutInflater.from(context)
            .inflate(R.layout.message_history_search_tab, null) as ISearchTabContainer

        // Any position other than 0 gets the booking-reference type, and since getCount returns 2
        // that can only be position 1.
        if (position == 0) {
            searchTabContainer.searchTabType = context.getString(R.string.customer_tab)
        }
        else {
            searchTabContainer.searchTabType = context.getString(R.string.booking_reference_tab)
        }

        searchTabContainer.searchTabListener = searchTabListener

        pages[position] = searchTabContainer

        // The page is inflated without a parent, so it has to be added to the container here.
        container.addView(searchTabContainer.view)

        return searchTabContainer
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.customer_tab)
            1 -> context.getString(R.string.booking_reference_tab)
            else -> context.getString(R.string.customer_tab)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return 2
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        currentPagePosition = position
    }


    /**
     * Customer details and the message type only ever go to the customer tab at index 0.
     */
    fun updateCustomerDetails(customerModel: CustomerModel) {
        pages[0]!!.updateCustomerDetails(customerModel)
    }

    fun updateMessageType(messageType: String) {
        pages[0]!!.updateMessageType(messageType)
    }

    /**
     * pageIndex must be 0 or 1 and name a page that has already been instantiated.
     */
    fun updateMode(mode: String, pageIndex: Int) {
        pages[pageIndex]!!.updateMode(mode)
    }

    fun updateBookingReference(bookingReference: String) {
        pages[1]!!.updateBookingReference(bookingReference)
    }

    /**
     * Both tabs must exist, because a missing entry makes the !! throw.
     */
    fun clearTabs() {
        pages[0]!!.clear()
        pages[1]!!.clear()
    }
}
