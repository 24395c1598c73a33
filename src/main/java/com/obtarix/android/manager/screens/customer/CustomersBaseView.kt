/*
 * Shows a paged, searchable customer list with an alphabetical side index for jumping through it,
 * and leaves only the add button's visibility to subclasses. On attach it takes a
 * CustomersViewModel scoped to the host activity, observes its customers list, and passes each
 * list to CustomersAdapter while switching between the empty, no-result and list states. Search
 * text from the action bar SearchView is wrapped in % marks, kept in searchQuery and sent to the
 * view model, so the observer later receives the matching list. The side index is rebuilt from the
 * adapter's current list whenever loadSideIndex runs, and a touch or drag on it becomes a letter
 * position that scrolls the list. Users without view access to all customers get no search menu
 * and no query, only a notice.
 */
package com.obtarix.android.manager.screens.customer

import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.cloud.CloudUpdate
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.extensions.smoothSnapToPosition
import com.obtarix.android.manager.models.customers.CustomerModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject

abstract class CustomersBaseView(bundle: Bundle? = null) : BaseController(bundle), View.OnTouchListener,
    SearchView.OnQueryTextListener, View.OnClickListener, SearchView.OnCloseListener, CustomerCallBack {

    private val tag: String
        get() = CustomersBaseView::class.java.simpleName

    @BindView(R.id.customersList)
    lateinit var customersList: RecyclerView
    @BindView(R.id.refreshCustomers)
    lateinit var refreshCustomers: SwipeRefreshLayout
    @BindView(R.id.noCustomersTitle)
    lateinit var noCustomersTitle: TextView
    @BindView(R.id.addCustomerBtn)
    lateinit var addCustomerBtn: FloatingActionButton
    @BindView(R.id.noSearchResult)
    lateinit var noSearchResult: TextView
    @BindView(R.id.sideIndex)
    lateinit var sideIndex: LinearLayout
    @BindView(R.id.noSearchResultIcon)
    lateinit var noSearchResultIcon: ImageView


    @set:Inject
    lateinit var userDb: UserDb
    @set:Inject
    lateinit var cloudUpdate: CloudUpdate

    private lateinit var viewModel: CustomersViewModel

    /**
     * Letters shown in the side index, in list order; the index of a letter here matches the
     * position of its TextView in sideIndex, and displayListItem relies on that.
     */
    private val indexLetters = ArrayList<String>()
    private val customersAdapter = CustomersAdapter()
    private var observer: Observer<PagedList<CustomerModel>>? = null
    /**
     * The pattern last sent to the view model, changed in place. It starts as "%%", which is also
     * what an empty query produces, and the observer uses that to tell "no customers at all" apart
     * from "no match".
     */
    private val searchQuery = StringBuilder("%%")
    /**
     * True while the search bar is open. Only updateSearchBarVisibilityStatus sets it to true;
     * onViewDestroy resets it.
     */
    protected var isSearching: Boolean = false

    private lateinit var searchView: SearchView

    private var mGestureDetector: GestureDetector? = null

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Without full view access no search menu is inflated, so searchView stays uninitialised
        // and show() must not be reached.
        if (userDb.hasViewAccessToAllCustomers()) {
            menuInflater.inflate(R.menu.menu_search, menu)
            searchView =
                (menu.findItem(R.id.ic_action_search).actionView as SearchView)
            baseUtils.setUi(searchView)
            searchView.setOnQueryTextListener(this)
            searchView.setOnSearchClickListener(this)
            searchView.setOnCloseListener(this)
            // When the menu is rebuilt during a search, this reopens the bar with the previous
            // text; otherwise it reloads the full list.
            checkForSearchContinuation()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reports only the search item as handled; every other item returns false.
        return item.itemId == R.id.ic_action_search
    }

    override fun setCustomActionBarUpCaret(gActionBar: ActionBar): Boolean {
        // While searching, the up caret is replaced by a back button that closes the search.
        if (isSearching) {
            activityHelper.showBackButton()
            return true
        }
        return false
    }

    override fun onBackPressed(): GoBackResult {
        // A back press during a search only closes the search and is consumed; otherwise it is
        // left to the caller.
        if (isSearching) {
            show(false)
            return GoBackResult(true)
        }
        return GoBackResult(false)
    }

    override fun initArguments() {
        customersAdapter.customerCallBack = this
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Scoped to the activity, so the same view model and its last query outlive this view.
        viewModel = ViewModelProviders.of(activity as FragmentActivity).get(CustomersViewModel::class.java)
        initAdapter()
        if (userDb.hasViewAccessToAllCustomers()) {
            // Loads the list with the current searchQuery, which is "%%" on first attach or the
            // last pattern if the view model was already in use.
            viewModel.searchRepo(searchQuery.toString())
        } else {
            noCustomersTitle.visibility = View.VISIBLE
            noCustomersTitle.text = context.getString(R.string.no_access_to_customers)
            noSearchResult.visibility = View.VISIBLE
            noSearchResult.text = context.getString(R.string.no_customer_list_subtitle_text)
            noSearchResult.setTextColor(ContextCompat.getColor(context, R.color.grey_dark))
            customersList.visibility = View.GONE
            refreshCustomers.isEnabled = false
        }

        mGestureDetector = GestureDetector(context, SideIndexGestureListener())
        // The spinner is stopped on both success and error; the subscription is handed to
        // add2Disp.
        refreshCustomers.setOnRefreshListener {
            add2Disp(
                cloudUpdate
                    .refreshNotificationsData()
                    .observeOn(JavaUtils.getUiScheduler())
                    .subscribe({ refreshCustomers.isRefreshing = false }, { refreshCustomers.isRefreshing = false })
            )
        }
        addCustomerBtn.visibility = getAddCustomerBtnVisibility()
    }

    override fun onViewRestore() {
        super.onViewRestore()
        // Clears the old letters first; they are rebuilt only when loadSideIndex runs for the new
        // list.
        sideIndex.removeAllViews()
        indexLetters.clear()
        checkForSearchContinuation()
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Throws if observer is null; initAdapter in onViewAttached is what sets it.
        viewModel.customers.removeObserver(observer!!)
        isSearching = false
        // Empties the adapter so no stale list is kept after the view is gone.
        customersAdapter.submitList(null)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        mGestureDetector?.let {
            // Returns whether the side index gesture detector used the event, and false before the
            // detector exists.
            return if (it.onTouchEvent(event)) {
                true
            } else {
                false
            }
        }
        return false
    }

    private fun initAdapter() {
        customersList.adapter = customersAdapter
        customersList.layoutManager = LinearLayoutManager(context)
        observer = Observer { customers ->
            crashData.crumb("SPC", "list: ${customers.size}")
            // An empty list under the unfiltered pattern means there are no customers at all, for
            // example after searchCustomers(""), which gives "%%". A query such as "ab" gives
            // "%ab%", which has no "%%", so an empty result takes the no-search-result branch
            // instead.
            if (JavaUtils.isEmpty(customers) && searchQuery.contains("%%", ignoreCase = true)) {
                noCustomersTitle.visibility = View.VISIBLE
                noSearchResult.visibility = View.VISIBLE
                noSearchResult.text = context.getString(R.string.no_customers_subtitles)
                noSearchResult.setTextColor(ContextCompat.getColor(context, R.color.grey_dark))
                // Pull to refresh is disabled whenever the list is empty and enabled again only
                // when a non-empty list arrives.
                refreshCustomers.isEnabled = false
            } else if (JavaUtils.isEmpty(customers)) {
                noSearchResult.visibility = View.VISIBLE
                noSearchResultIcon.visibility = View.VISIBLE
                noSearchResult.text = context.getString(R.string.no_search_result)
                noSearchResult.setTextColor(ContextCompat.getColor(context, R.color.ebony_black))
                noSearchResultIcon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_noresults)
                )
                refreshCustomers.isEnabled = false
            } else {
                noSearchResult.visibility = View.GONE
                noSearchResultIcon.visibility = View.GONE
                noCustomersTitle.visibility = View.GONE
                refreshCustomers.isEnabled = true
            }
            customersAdapter.submitList(customers)
        }
        // Observed with the activity as lifecycle owner, so the observer must be removed by hand
        // in onViewDestroy.
        viewModel.customers.observe(activity as LifecycleOwner, observer!!)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        searchCustomers(query)
        appHelper.hideKeyboard()
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        searchCustomers(query)
        return true
    }

    override fun onClick(v: View?) {
        updateSearchBarVisibilityStatus(true)
    }

    override fun onClose(): Boolean {
        updateSearchBarVisibilityStatus(false)
        return false
    }

    override fun refresh() {
        super.refresh()
        // Runs on the UI thread because searchCustomers touches views.
        activityHelper.runOnUiThread { searchCustomers("%%") }
    }

    protected fun searchCustomers(query: String) {
        // Does nothing without full view access, so such users keep the notice set up in
        // onViewAttached.
        if (userDb.hasViewAccessToAllCustomers()) {
            searchQuery.clear()
            // For example, a query of "ab" becomes "%ab%".
            searchQuery.append("%").append(query).append("%")
            customersList.scrollToPosition(0)
            viewModel.searchRepo(searchQuery.toString())
            customersAdapter.updateQueryText(query)
            // The old list is dropped at once; the observer submits the new one when the view
            // model delivers it.
            customersAdapter.submitList(null)
        }
    }

    fun show(show: Boolean) {
        if (!show) {
            searchView.setQuery(null, false)
        } else {
            // Strips the % marks to get back the typed text, for example "%ab%" gives "ab"; an
            // empty result leaves the query field untouched.
            val clean = searchQuery.toString().replace("%", "")
            if (JavaUtils.isNotEmpty(clean)) {
                searchView.setQuery(clean, false)
            }
        }
        // Collapsing the view hides the bar; expanding it opens the bar for editing.
        searchView.isIconified = !show
        if (show) {
            updateSearchBarVisibilityStatus(true)
        }
    }

    private fun updateSearchBarVisibilityStatus(isVisible: Boolean) {
        // The early return keeps repeated calls with the same state from invalidating the menu and
        // title again, including calls that come back here through show(true).
        if (isSearching == isVisible) {
            return
        }
        isSearching = isVisible
        activityHelper.invalidateOptionsMenu()
        invalidatePageTitle()
        if (!isSearching) {
            // The keyboard is hidden only when the search closes.
            appHelper.hideKeyboard()
        }
    }

    private fun checkForSearchContinuation() {
        // Keeps an open search open, with its text, across a menu rebuild or a restored view.
        if (isSearching) {
            show(true)
        } else {
            refresh()
        }
    }

    override fun loadSideIndex() {
        sideIndex.removeAllViews()
        indexLetters.clear()
        // A letter is added only where it differs from the previous item, so a list lettered A, A,
        // B, C, C gives A, B, C. Null entries are skipped and also stop the next item from adding
        // its letter.
        if (customersAdapter.currentList != null) {
            for ((index, customerModel) in customersAdapter.currentList!!.withIndex()) {
                customerModel?.let { model ->
                    if (index > 0) {
                        customersAdapter.currentList!![index - 1]?.let { previousModel ->
                            if (previousModel.alphabet != model.alphabet) {
                                indexLetters.add(model.alphabet)
                            }
                        }
                    } else {
                        indexLetters.add(model.alphabet)
                    }
                }
            }
        }
        for (alphabet in indexLetters) {
            val alpha = TextView(context)
            alpha.text = alphabet
            alpha.gravity = Gravity.CENTER
            alpha.textSize = 12f
            alpha.setTextColor(ContextCompat.getColor(context, R.color.purple))
            alpha.layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
            sideIndex.addView(alpha)
        }
        // Records the absolute touch point for the gesture listener to move from. Returns true so
        // the later move events of a drag arrive here.
        sideIndex.setOnTouchListener { view, event ->
            mGestureDetector?.onTouchEvent(event)
            sideIndexX = event.x
            sideIndexY = event.y
            displayListItem()
            true
        }
    }

    /**
     * Turns drags over the side index into list jumps by moving the stored touch point with the
     * finger.
     */
    inner class SideIndexGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The distances are measured from the previous event, so subtracting them keeps
            // sideIndexX and sideIndexY at the finger's current position.
            sideIndexX -= distanceX
            sideIndexY -= distanceY
            // Only points with non-negative coordinates trigger a jump.
            if (sideIndexX >= 0 && sideIndexY >= 0) {
                displayListItem()
            }
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

    }

    private fun displayListItem() {
        // The index height is split into equal slots, one per letter. For example, a height of 260
        // with 26 letters gives slots of 10, so y = 35 maps to position 3, the fourth letter. With
        // no letters the slot size is infinite, the position is 0, and the range check below
        // returns.
        val itemPosition = (sideIndexY / (sideIndex.height / indexLetters.size.toDouble())).toInt()
        // Ignore touches outside the letters
        if (itemPosition < 0 || itemPosition >= indexLetters.size) {
            return
        }
        val alphabet = indexLetters[itemPosition]
        if (customersAdapter.currentList != null) {
            for ((index, customer) in customersAdapter.currentList!!.withIndex()) {
                customer?.let { customerModel ->
                    if (customerModel.alphabet == alphabet) {
                        // Scrolls to the first customer with the chosen letter and stops
                        // searching.
                        customersList.smoothSnapToPosition(index)
                        return
                    }
                }
            }
        }
    }

    /**
     * Subclasses return a View visibility constant, which is applied to the add button on every
     * attach.
     */
    protected abstract fun getAddCustomerBtnVisibility(): Int

    override fun getLayoutRes(): Int {
        return R.layout.view_customers
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    /**
     * Shared by every instance of this class, since they live in the companion object; they hold
     * the last touch point inside the side index.
     */
    companion object {
        var sideIndexX: Float = 0f
        var sideIndexY: Float = 0f

    }
}
