/*
 * Builds a near-endless horizontal calendar pager in which each page is a RangeView showing one
 * day, or a whole week in landscape. The dates shown are worked out from the first page position
 * the pager asks for and the start date passed to initAdapter. The pager calls instantiateItem and
 * destroyItem, and these keep the pages map, keyed by position, in step with the live views. The
 * notification methods then reach only the current page and its two neighbours through that map.
 * initAdapter must run before the pager asks for any item, because calendarFrame and
 * startPageLocalDate are read there.
 */
package com.obtarix.android.manager.calendar

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obtarix.android.base.flow.OrientationHelper
import com.obtarix.android.base.utils.AppHelper
import com.obtarix.android.base.utils.BaseUtils
import com.obtarix.android.base.utils.CrashData
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.calendar.container.RangeView
import com.obtarix.android.manager.calendar.utils.InfinitePagerAdapter
import com.obtarix.android.manager.calendar.utils.InfiniteViewPager
import javax.inject.Inject
import org.joda.time.Days
import org.joda.time.LocalDate

class CalendarAdapter : PagerAdapter(), InfinitePagerAdapter, ViewPager.OnPageChangeListener, InfiniteViewPager.InfiniteViewPagerCb {

    @set:Inject
    lateinit var appHelper: AppHelper
    @set:Inject
    lateinit var crashData: CrashData
    @set:Inject
    lateinit var baseUtils: BaseUtils
    @set:Inject
    lateinit var timeUtils: TimeUtils
    @set:Inject
    lateinit var orientationHelper: OrientationHelper

    private lateinit var calendarFrame: CalendarFrame
    private lateinit var viewPager: InfiniteViewPager

    /**
     * Weekday offset of the selected day from the start date's weekday, added to each page date in
     * landscape so that paging keeps the same weekday selected.
     */
    private var deviationFromStartPage: Int = 0
    private var startPageLocalDate: LocalDate? = null
    /**
     * Both positions stay at -1 until the first getDateFromPosition call records the pager's first
     * position as the start page.
     */
    private var currentPagePosition = -1
    private var startPagePosition = -1
    /**
     * Holds only the views that are currently instantiated, so a position that was never created
     * or was already destroyed maps to null.
     */
    private val pages = HashMap<Int, RangeView>()
    var editMode = false

    init {
        JavaUtils.inject(this)
    }

    fun tag(): String = CalendarAdapter::class.java.simpleName

    fun initAdapter(editMode: Boolean, viewPager: InfiniteViewPager, calendarFrame: CalendarFrame, localDate: LocalDate) {
        this.editMode = editMode
        this.viewPager = viewPager
        this.calendarFrame = calendarFrame
        this.startPageLocalDate = localDate
        viewPager.setInfiniteViewPagerCb(this)
        viewPager.addOnPageChangeListener(this)
    }

    /**
     * The huge count lets the pager move in both directions from a middle start position without
     * reaching an end.
     */
    override fun getCount(): Int = MAX_PAGES

    override fun getRealCount(): Int = TOTAL_PAGES_IN_MEMORY

    override fun isViewFromObject(view: View, any: Any): Boolean = (view === any)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        crashData.crumb(tag, "instantiateItem, position:$position")
        // Positions below 100 get a bare placeholder object that is neither added nor recorded,
        // and destroyItem skips the same range.
        if (position < MINIMUM_PAGE_POSITION_TO_PROCESS) return Any()
        // With the start at position 5000, position 5002 gives the start date plus 2 days in
        // portrait, or plus 14 days in landscape.
        val page = getDateFromPosition(position)
        val rangeView = calendarFrame.getRangeView(editMode, page)
        pages[position] = rangeView
        container.addView(rangeView)
        calendarFrame.getBookings(page, 1)
        return rangeView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        if (position < MINIMUM_PAGE_POSITION_TO_PROCESS) return
        val currPageToDestroy = pages[position]
        // The page gets exit before it leaves the map, since a page missing from the map can no
        // longer be reached to be exited.
        currPageToDestroy?.exit()
        pages.remove(position)
        (view as? View)?.let { container.removeView(it) }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        crashData.crumb(tag(), "onPageSelected, position:$position")
        currentPagePosition = position
        val pageLocalDate = getDateFromPosition(position)
        // In landscape the page date is the week's base date, so the deviation is added to land on
        // the selected weekday instead.
        calendarFrame.onDayChanged(if (appHelper.isLandscape()) pageLocalDate.plusDays(deviationFromStartPage) else pageLocalDate)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Swipe-to-refresh is enabled only while the pager is idle and is turned off during drags
        // and settling.
        calendarFrame.toggleCalendarSwipeRefreshLayout(state == ViewPager.SCROLL_STATE_IDLE)
    }

    override fun isDragging(): Boolean = false


    fun destroy() {
        for (key in pages.keys) {
            pages[key]?.exit()
        }
        pages.clear()
    }

    // In landscape each page holds a week, otherwise a single day
    private fun getDateFromPosition(position: Int): LocalDate {
        // The first call ever fixes the start position, so page dates are relative to the pager's
        // first requested position.
        initStartPagePosition(position)
        val period: Int = if (appHelper.isLandscape()) 7 else 1
        return startPageLocalDate!!.plusDays((position - startPagePosition) * period)
    }

    private fun initStartPagePosition(position: Int) {
        if (startPagePosition == -1) {
            currentPagePosition = position
            startPagePosition = position
        }
    }

    private fun getPositionDiffFromDate(localDate: LocalDate): Int {
        crashData.crumb(tag, String.format("startPageLocalDate: %s, localDate: %s", startPageLocalDate, localDate))
        // In portrait, one page equals one day, so the day difference is returned as is.
        val daysDiff = Days.daysBetween(startPageLocalDate, localDate).days
        if (!appHelper.isLandscape()) return daysDiff
        val startPageFirstMonday = baseUtils.getFirstDayOfWeekFromLocalDate(startPageLocalDate!!)
        val localDateFirstMonday = baseUtils.getFirstDayOfWeekFromLocalDate(localDate)
        // Both dates are reduced to the first day of their weeks first. Weeks that begin 14 days
        // apart give 2, and dates in the same week give 0.
        return if (startPageFirstMonday == localDateFirstMonday) 0 else (Days.daysBetween(startPageFirstMonday, localDateFirstMonday).days / 7)
    }

    //region Current View Pager Page notifications BEGIN
    fun onMinuteTick() {
        getCurrentPage()?.minuteTick()
        getPreviousPage()?.minuteTick()
        getNextPage()?.minuteTick()
    }

    fun processUpdateMasks() {
        crashData.crumb(tag(), "processUpdateMasks")
        getCurrentPage()?.updateDayMasks()
        getPreviousPage()?.updateDayMasks()
        getNextPage()?.updateDayMasks()
    }

    fun onOrientationChanged(localDate: LocalDate) {
        crashData.crumb(tag, "onOrientationChanged::")
        startPageLocalDate = localDate
        deviationFromStartPage = 0
        // Each live page is exited and the map cleared, so later pages are rebuilt from the new
        // start date, which now maps to startPagePosition.
        pages.forEach { (_, rangeView) ->
            rangeView.exit()
        }
        pages.clear()
    }

    fun updateDeviationFromStartPage(selectedLocalDate: LocalDate) {
        val selectedDayOfWeek = selectedLocalDate.dayOfWeek
        val startDayOfWeek = startPageLocalDate!!.dayOfWeek
        val firstDayOfWeek = baseUtils.getStartOfWeek()
        // Joda weekdays run from 1 for Monday to 7 for Sunday. When weeks start on day 7, Sunday
        // counts as 0. For example, a selected Sunday and a Wednesday start give 0 - 3 = -3, while
        // a selected Friday and a Wednesday start give 5 - 3 = 2.
        deviationFromStartPage = (if (firstDayOfWeek == 7 && selectedDayOfWeek == 7) 0 else selectedDayOfWeek) -
                (if (firstDayOfWeek == 7 && startDayOfWeek == 7) 0 else startDayOfWeek)
    }

    fun onDateSelected(localDate: LocalDate) {
        viewPager.setCurrentItem(getPositionDiffFromDate(localDate))
    }

    fun getCurrentPageSelectedDate(): LocalDate {
        return if (appHelper.isLandscape()) {
            // In landscape each page step is a whole week, with the weekday deviation added
            // afterward. In portrait each step is a single day.
            startPageLocalDate!!.plusWeeks(currentPagePosition - startPagePosition)
                    .plusDays(deviationFromStartPage)
        } else {
            startPageLocalDate!!.plusDays(currentPagePosition - startPagePosition)
        }
    }

    private fun getCurrentPageSelectedDateReverse(): LocalDate = if (appHelper.isLandscape()) {
        startPageLocalDate!!.plusDays(currentPagePosition - startPagePosition)
    } else {
        startPageLocalDate!!.plusWeeks(currentPagePosition - startPagePosition)
                .plusDays(deviationFromStartPage)
    }

    fun getScrollY(): Int? = getCurrentPage()?.getScrollViewY()

    fun scrollTo(scrollPosition: Int) {
        getCurrentPage()?.scrollTo(scrollPosition)
        getPreviousPage()?.scrollTo(scrollPosition)
        getNextPage()?.scrollTo(scrollPosition)
    }

    fun refreshBookingsAndMasks() {
        getCurrentPage()?.refreshObserveBookingsFromLocalDb()
        // Each of the three pages must be in the map here, because the !! throws a
        // NullPointerException when a lookup returns null.
        calendarFrame.getBookings(getCurrentPage()?.localDate!!, 1)
        getCurrentPage()?.updateDayMasks()

        getPreviousPage()?.refreshObserveBookingsFromLocalDb()
        calendarFrame.getBookings(getPreviousPage()?.localDate!!, 1)
        getPreviousPage()?.updateDayMasks()

        getNextPage()?.refreshObserveBookingsFromLocalDb()
        calendarFrame.getBookings(getNextPage()?.localDate!!, 1)
        getNextPage()?.updateDayMasks()
    }

    fun refreshBookings() {
        getCurrentPage()?.refreshObserveBookingsFromLocalDb()
    }

    fun enterDragMode(bookingId: Long) {
        // Only the current page enters drag mode, while exitDragMode reaches all three pages.
        editMode = true
        getCurrentPage()?.enterDragMode(bookingId)
    }

    fun exitDragMode(bookingId: Long) {
        editMode = false
        getCurrentPage()?.exitDragMode(bookingId)
        getPreviousPage()?.exitDragMode(bookingId)
        getNextPage()?.exitDragMode(bookingId)
    }

    fun invalidatePages(newHeight: Float) {
        // Sets the new hour height on the visible page and both neighbours, which are the only
        // pages this adapter can reach.
        getCurrentPage()?.hourHeight = newHeight
        getPreviousPage()?.hourHeight = newHeight
        getNextPage()?.hourHeight = newHeight
    }
    //endregion Current View Pager Page notifications END


    //region Privates BEGIN
    fun getCurrentPage(): RangeView? = pages[currentPagePosition]

    /**
     * The neighbours are found only by adjacent positions and are null when the pager has not
     * instantiated them.
     */
    private fun getPreviousPage(): RangeView? = pages[currentPagePosition - 1]

    private fun getNextPage(): RangeView? = pages[currentPagePosition + 1]

    companion object {
        private val tag = CalendarAdapter::class.java.simpleName

        /**
         * Matches the check in instantiateItem and destroyItem: any position under this value is
         * never turned into a real page.
         */
        private const val MINIMUM_PAGE_POSITION_TO_PROCESS = 100
        private const val MAX_PAGES = 10_000
        private const val TOTAL_PAGES_IN_MEMORY = 50
    }
    //endregion Privates END
}
