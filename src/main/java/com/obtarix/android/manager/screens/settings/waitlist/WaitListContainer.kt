/*
 * Shows one kind of wait list, chosen by containerType, in a paged RecyclerView, with an
 * empty-state message, a date-range filter and search. On attach it binds its views, installs a
 * pagination scroll listener and loads page one through onContainerSelected, whose result reaches
 * updateUI. Scrolling near the end calls fetchNextPage, which appends the next page through
 * updateNewPageResponse. searchWaitList and onDateRangeUpdate reset paging and reload. The fields
 * page, hasMore, isSearchRequested and searchQuery are shared by the first-page and next-page
 * paths, so later pages repeat whichever query loaded page one.
 */
package com.obtarix.android.manager.screens.settings.waitlist

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.base.flow.Flow
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.network.RxHelper
import com.obtarix.android.base.utils.ActivityHelper
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.base.utils.TimeUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.waitlist.WaitListBooking
import com.obtarix.android.manager.models.waitlist.WaitLists
import com.obtarix.android.manager.viewhelpers.PaginationListener
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.joda.time.LocalDate

class WaitListContainer : RelativeLayout, IWaitListContainer {

  @set:Inject
  public lateinit var activityHelper: ActivityHelper
  @set:Inject
  public lateinit var flow: Flow
  @set:Inject
  public lateinit var orgInfoDb: OrgInfoDb
  @set:Inject
  public lateinit var manageWaitListService: ManageWaitListService
  @set:Inject
  public lateinit var rxHelper: RxHelper
  @set:Inject
  public lateinit var manageDialogs: ManagerDialogs

  private lateinit var manageWaitList: RecyclerView
  private lateinit var manageWaitListAdapter: ManageWaitListAdapter
  override lateinit var waitListContainerListener: WaitListContainerListener
  private lateinit var emptyContainer: RelativeLayout
  private lateinit var emptyWaitListBody: TextView
  /**
   * Passed unchanged to the service and to ManageWaitListHelper, and starts as "active".
   */
  override var containerType = "active"
  /**
   * Page numbers start at 1. onContainerSelected and searchWaitList reset this to 1, fetchNextPage
   * increments it, and a failed next-page request decrements it.
   */
  private var page: Long = 1
  private lateinit var waitListDateRangeBottomSheet: WaitListDateRangeView
  private lateinit var waitListDateRange: TextView

  private var isLoading = false
  /**
   * Copied from isIsmore of the latest response. The scroll listener treats !hasMore as the last
   * page, so no more pages are requested once it is false.
   */
  private var hasMore = false
  /**
   * Both dates stay null until onDateRangeUpdate sets them, and they are sent to the service as
   * null until then.
   */
  private var startDate: LocalDate? = null
  private var endDate: LocalDate? = null
  private var isSearchRequested = false
  private var searchQuery = ""

  /**
   * Only onContainerSelected checks and sets this flag. searchWaitList neither checks nor sets it.
   */
  private var isContainerLoading = false

  private val disposables = CompositeDisposable()

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  init {
    // This runs for every constructor, so the injected fields are set before onAttachedToWindow
    // reads them.
    JavaUtils.inject(this)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    manageWaitList = findViewById(R.id.manageWaitList)
    emptyContainer = findViewById(R.id.emptyContainer)
    emptyWaitListBody = findViewById(R.id.emptyWaitListBody)
    val manageWaitListLayout = LinearLayoutManager(context)
    manageWaitList.layoutManager = manageWaitListLayout
    manageWaitListAdapter = ManageWaitListAdapter()
    // waitListContainerListener must be assigned before the view is attached. Reading an unset
    // lateinit property throws here.
    manageWaitListAdapter.waitListContainerListener = waitListContainerListener
    manageWaitList.adapter = manageWaitListAdapter
    manageWaitList.addOnScrollListener(object: PaginationListener(manageWaitListLayout) {

      override fun loadMoreItems() {
        // Set before fetching so the scroll listener does not request the same page twice. It is
        // cleared in updateNewPageResponse or when the request fails.
        isLoading = true
        fetchNextPage()
      }

      override fun isLastPage(): Boolean {
        return !hasMore
      }

      override fun isLoading(): Boolean {
        return isLoading
      }

      override fun getPageSize(): Int {
        // This counts every adapter row, including the loader row that is added when hasMore is
        // true.
        return manageWaitList.adapter!!.itemCount
      }

    })

    waitListDateRange = findViewById(R.id.waitListDateRange)
    waitListDateRange.setOnClickListener {
      // The current range is handed to the sheet only when both dates are set. Before the first
      // range is chosen, the sheet opens with its own state.
      if (startDate != null && endDate != null) {
        val bundle = Bundle()
        bundle.putSerializable("from", startDate)
        bundle.putSerializable("to", endDate)
        waitListDateRangeBottomSheet.updateDateRange(bundle)
      }
      waitListDateRangeBottomSheet.show()
    }

    // This is created after the click listener is set, in the same main-thread call, so any click
    // handled later finds the sheet already built.
    waitListDateRangeBottomSheet = WaitListDateRangeView(context, waitListContainerListener)
    // Every attach reloads page one. Because onDetachedFromWindow resets isContainerLoading, a
    // request cancelled by a detach does not block this reload.
    onContainerSelected()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    disposables.clear()
    isContainerLoading = false
  }

  override fun onContainerSelected() {
    // This leaves search mode. After it, fetchNextPage pages through getWaitLists instead of
    // searchWaitList, with the current date range.
    page = 1
    isLoading = false
    hasMore = false
    isSearchRequested = false
    emptyContainer.visibility = View.GONE
    manageWaitListAdapter.clearItems()
    waitListContainerListener.clearSearchViewFocus()
    // A second call while the first-page request is pending still clears the list, but starts no
    // new request. The flag is reset in updateUI, on failure, or on detach.
    if (!isContainerLoading) {
      isContainerLoading = true
      disposables.add(manageWaitListService.getWaitLists(containerType, startDate, endDate, page)
          .compose(rxHelper.applySchedulers(true))
          .subscribe({
            updateUI(it)
          }, {
            isContainerLoading = false
            OnErrorConsumer.showError(it)
          }))
    }
  }

  override fun clear() {
    manageWaitListAdapter.clearItems()
    emptyContainer.visibility = View.GONE
  }

  /**
   * This handles the first-page result of both a plain load and a search. An empty response and a
   * response that the helper turns into zero rows get the same empty-state message. On an empty
   * response hasMore stays at the false set by the reset.
   */
  private fun updateUI(waitLists: WaitLists) {
    if (waitLists.waitlists == null || waitLists.waitlists!!.isEmpty()) {
      manageWaitList.visibility = View.GONE
      emptyContainer.visibility = View.VISIBLE
      if (isSearchRequested) {
        emptyWaitListBody.text = context.getString(R.string.waitlist_empty_search)
      } else {
        // The message depends on the org's waitlistenabled flag. The !! throws if that flag is
        // null.
        if (orgInfoDb.serviceprovider.waitlistenabled!!) {
          emptyWaitListBody.text = context.getString(R.string.waitlist_empty_body_2)
        } else {
          emptyWaitListBody.text = context.getString(R.string.waitlist_empty_body_1)
        }
      }
    } else {
      // The third argument is null because page one has no earlier booking to continue from.
      manageWaitListAdapter.addItems(ManageWaitListHelper.getWaitLists(containerType, waitLists, null))
      if (manageWaitListAdapter.itemCount == 0) {
        manageWaitList.visibility = View.GONE
        emptyContainer.visibility = View.VISIBLE
        if (isSearchRequested) {
          emptyWaitListBody.text = context.getString(R.string.waitlist_empty_search)
        } else {
          if (orgInfoDb.serviceprovider.waitlistenabled!!) {
            emptyWaitListBody.text = context.getString(R.string.waitlist_empty_body_2)
          } else {
            emptyWaitListBody.text = context.getString(R.string.waitlist_empty_body_1)
          }
        }
      } else {
        manageWaitList.visibility = View.VISIBLE
        emptyContainer.visibility = View.GONE
      }
      hasMore = waitLists.isIsmore
      if (hasMore) {
        manageWaitListAdapter.addLoader()
      }
    }
    // This clears the guard for both callers. The search path never set it.
    isContainerLoading = false
  }

  /**
   * Builds the label from the current dates, showing a localized "today" string for a date equal
   * to today. The span offsets assume the formatted resource puts the start text first, then a
   * four-character separator, then the end text. For example, if the start text is 5 characters
   * long, characters 0–5 are bold, 6–8 are tinted and the text from 9 to the end is bold.
   */
  private fun updateFilterText() {
    val today = LocalDate.now()
    var startDateFormatted = ""
    var endDateFormatted = ""
    if (startDate == today) {
      startDateFormatted = resources.getString(R.string.today)
    } else {
      startDateFormatted = resources.getString(R.string.waitlist_date_filter, TimeUtils.formatterMonthShort.print(startDate), startDate?.dayOfMonth.toString(), startDate?.year.toString())
    }

    if (endDate == today) {
      endDateFormatted = resources.getString(R.string.today)
    } else {
      endDateFormatted = resources.getString(R.string.waitlist_date_filter, TimeUtils.formatterMonthShort.print(endDate), endDate?.dayOfMonth.toString(), endDate?.year.toString())
    }
    val wholeWord = resources.getString(R.string.waitlist_daterange, startDateFormatted, endDateFormatted)

    // Bold both dates and tint the separator between them
    val finalText = SpannableString(wholeWord)
    finalText.setSpan(StyleSpan(Typeface.BOLD), 0, startDateFormatted.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    finalText.setSpan(StyleSpan(Typeface.BOLD), startDateFormatted.length + 4, finalText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    finalText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.ebony_black)), startDateFormatted.length + 1, startDateFormatted.length + 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    waitListDateRange.text = finalText
  }

  private fun fetchNextPage() {
    // The page is incremented before the request and decremented on failure. For example, if page
    // 2 fails, page returns to 1 and the next scroll asks for page 2 again.
    page++
    if (isSearchRequested) {
      disposables.add(manageWaitListService.searchWaitList(containerType, startDate, endDate, page, searchQuery)
          .compose(rxHelper.applySchedulers(false))
          .subscribe({
            updateNewPageResponse(it)
          }, {
            page--
            isLoading = false
            OnErrorConsumer.showError(it)
          }))
    } else {
      disposables.add(manageWaitListService.getWaitLists(containerType, startDate, endDate, page)
          .compose(rxHelper.applySchedulers(false))
          .subscribe({
            updateNewPageResponse(it)
          }, {
            page--
            isLoading = false
            OnErrorConsumer.showError(it)
          }))
    }
  }

  /**
   * hasMore is updated before the emptiness check. An empty adapter means the list was cleared
   * while this request was pending, so the stale page is dropped.
   */
  private fun updateNewPageResponse(waitLists: WaitLists) {
    hasMore = waitLists.isIsmore
    if (manageWaitListAdapter.itemCount == 0) {
      return
    }

    manageWaitListAdapter.removeLoader()
    // The loader row is removed first, and the last item is read as the last booking shown. Its
    // start date goes to the helper together with the new page.
    val lastItem = manageWaitListAdapter.getItem(manageWaitList.adapter!!.itemCount - 1)
    // The cast requires the last row left after removing the loader to hold a WaitListBooking. Its
    // localstarttime is parsed as an ISO date.
    val lastBooking = lastItem.data as WaitListBooking
    val lastBookingStartDate = TimeUtils.formatterISODate.parseLocalDate(lastBooking.localstarttime)

    manageWaitListAdapter.addItems(ManageWaitListHelper.getWaitLists(containerType, waitLists, lastBookingStartDate))
    if (hasMore) {
      manageWaitListAdapter.addLoader()
    }
    isLoading = false
  }

  /**
   * This returns the container itself as the view for IWaitListContainer callers.
   */
  override fun getView(): View {
    return this
  }

  /**
   * Paging is reset as in onContainerSelected, but there is no in-flight guard. Every call starts
   * a new request, and earlier requests are not cancelled. emptyContainer is not hidden here, and
   * the result sets it in updateUI.
   */
  override fun searchWaitList(query: String) {
    page = 1
    isLoading = false
    hasMore = false
    isSearchRequested = true
    searchQuery = query
    manageWaitListAdapter.clearItems()
    disposables.add(manageWaitListService.searchWaitList(containerType, startDate, endDate, page, query)
        .compose(rxHelper.applySchedulers(true))
        .subscribe({
          updateUI(it)
        }, {
          OnErrorConsumer.showError(it)
        }))
  }

  override fun onDateRangeUpdate(bundle: Bundle) {
    // A missing or non-LocalDate value for either key makes these casts throw. The reload keeps
    // the current mode, so an active search is re-run with its query under the new range.
    startDate = bundle.getSerializable("from") as LocalDate
    endDate = bundle.getSerializable("to") as LocalDate
    updateFilterText()
    if (isSearchRequested) {
      searchWaitList(searchQuery)
    } else {
      onContainerSelected()
    }
  }
}
