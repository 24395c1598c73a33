/*
 * Two-page ViewPager adapter that also listens for page changes. It inflates the manage_waitlist
 * layout for each page and sets page 0 to type "active" and page 1 to type "all". It records each
 * page by position so callers can reach the current, active or all page, and it tells a page when
 * it is selected.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obtarix.android.manager.R

class ManageWaitListPagerAdapter(
    val context: Context,
    private val waitListContainerListener: WaitListContainerListener
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    /**
     * Maps position to page. Entries are added in instantiateItem and stay after destroyItem, so a
     * getter returns null only for a page never created.
     */
    private val pages = mutableMapOf<Int, IWaitListContainer>()
    private var currentPagePosition = 0

    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // matches them.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: IWaitListContainer =
            LayoutInflater.from(context).inflate(R.layout.manage_waitlist, null) as IWaitListContainer
        if (position == 0) {
            view.containerType = "active"
        } else {
            view.containerType = "all"
        }
        view.waitListContainerListener = waitListContainerListener
        pages[position] = view
        container.addView(view.getView())
        return view
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                context.getString(R.string.waitlist_active)
            }
            1 -> {
                context.getString(R.string.waitlist_all)
            }
            else -> {
                context.getString(R.string.waitlist_all)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        currentPagePosition = position
        // The !! throws if the selected page was never instantiated.
        pages[position]!!.onContainerSelected()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * currentPagePosition stays 0 until onPageSelected runs, so before any selection this returns
     * the active page.
     */
    fun getCurrentPage(): IWaitListContainer? {
        return pages[currentPagePosition]
    }

    fun getActiveWaitlistPage(): IWaitListContainer? {
        return pages[0]
    }

    fun getAllWaitlistPage(): IWaitListContainer? {
        return pages[1]
    }

}
