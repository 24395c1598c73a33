/*
 * Lets the user pick specific customers for a campaign from a searchable, paged list and sends
 * that choice to the server. Selected ids live in customerIds: initArguments seeds them from the
 * campaign template in the bundle, and the adapter changes them through updateSelectionStatus,
 * while the count label and the next button follow the list. Each search rewrites searchQuery as a
 * wildcard pattern and asks the activity-scoped CustomersViewModel for results, whose PagedList
 * the observer hands to the adapter. A side column of letters, built by loadSideIndex, maps touch
 * positions held in the shared sideIndexX and sideIndexY to the first loaded customer with that
 * letter. Pressing next posts the template with a specific-customer rule and, when the server
 * reports a non-zero eligible count, moves on to RequestProcessView.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers

import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.amplitude.api.Amplitude
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.campaign.CampaignResponseModel
import com.obtarix.android.manager.models.campaign.CampaignTemplate
import com.obtarix.android.manager.models.campaign.CampaignTemplateModel
import com.obtarix.android.manager.models.campaign.ExportCustomer
import com.obtarix.android.manager.models.campaign.Template
import com.obtarix.android.manager.models.customers.CustomerModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.comms.exportcustomer.DownloadView
import com.obtarix.android.manager.screens.settings.comms.exportcustomer.RequestProcessView
import com.obtarix.android.manager.services.CustomerService

import javax.inject.Inject

import org.json.JSONObject

/**
 * Acts as the CustomerDetailsCb for its own adapter, so row check changes come back here through
 * updateSelectionStatus and the current selection is read through selectedCustomerIds.
 */
class SpecificCustomersView(bundle: Bundle? = null) : BaseController(bundle), View.OnTouchListener, CustomerDetailsCb {

    @BindView(R.id.customersList)
    lateinit var customersList: RecyclerView
    @BindView(R.id.customersSelected)
    lateinit var customersSelected: TextView
    @BindView(R.id.customerSearch)
    lateinit var customerSearch: SearchView
    @BindView(R.id.noSearchResult)
    lateinit var noSearchResult: TextView
    @BindView(R.id.noSearchResultIcon)
    lateinit var noSearchResultIcon: ImageView
    @BindView(R.id.next)
    lateinit var next: Button
    @BindView(R.id.sideIndex)
    lateinit var sideIndex: LinearLayout
    @BindView(R.id.cancelButton)
    lateinit var cancelButton: TextView

    @set:Inject
    lateinit var customerService: CustomerService
    @set:Inject
    lateinit var requestManager: RequestManager
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs
    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    /**
     * Taken from the activity's ViewModelProviders scope in onViewAttached, so the instance, and
     * the LiveData it exposes, is shared with anything else in the same activity that asks for
     * CustomersViewModel.
     */
    private lateinit var viewModel: CustomersViewModel
    private var customersAdapter: CustomersAdapter
    private var mGestureDetector: GestureDetector? = null
    /**
     * Kept in a field so onViewDestroy can detach the same instance that initAdapter registered.
     */
    private var observer: Observer<PagedList<CustomerModel>>? = null

    /**
     * Holds ids in selection order with no duplicates, because updateSelectionStatus only adds an
     * id that is not already present.
     */
    var customerIds = ArrayList<Long>()
    /**
     * Filled by loadSideIndex in list order; an entry can be null when a customer's alphabet is
     * null.
     */
    private val indexLetters = ArrayList<String?>()
    /**
     * Always holds a pattern wrapped in percent signs; the starting value "%%" stands for an empty
     * query, and the observer checks for it to tell "no customers at all" apart from "no match".
     */
    private var searchQuery = StringBuilder("%%")

    /**
     * Injection runs before the adapter is built, and the adapter receives this view as its
     * callback.
     */
    init {
        JavaUtils.inject(this)
        customersAdapter = CustomersAdapter(this)
    }

    /**
     * Preselects the customers already on the template's rule, converting each id with toLong, so
     * returning to this screen keeps the earlier choice. A missing template throws at the !!,
     * while a missing rule or id list just leaves the selection empty.
     */
    override fun initArguments() {
        bundle.getParcelable<CampaignTemplateModel>("campaignTemplate")!!
                .let { campaignTemplate ->
                    if (campaignTemplate.campaignrule != null && campaignTemplate.campaignrule!!.customerids != null) {
                        for (customerId in campaignTemplate.campaignrule!!.customerids!!) {
                            customerIds.add(customerId.toLong())
                        }
                    }
                }
    }

    override fun onViewAttached() {
        super.onViewAttached()

        //set selected customer count
        customersSelected.text = context.getString(R.string.customer_count, customerIds.size)

        //load data
        viewModel = ViewModelProviders.of(activity as FragmentActivity).get(CustomersViewModel::class.java)
        // The adapter and observer must be in place before the first searchRepo call so its result
        // is delivered to this screen.
        initAdapter()
        initSearchView()
        // Starts with "%%", meaning the whole unfiltered list.
        viewModel.searchRepo(searchQuery.toString())

        //side index
        mGestureDetector = GestureDetector(context, SideIndexGestureListener())

        // Every status id other than 3 on the organization's service provider opens the subscribe
        // dialog, and nothing is sent in that case.
        next.setOnClickListener {
            //validate subscription
            if (orgInfoDb.organizationInfo.serviceprovider.spstatus.id != 3L) {
                managerDialogs.subscribeToObtarix()
            } else {
                // Replaces any existing rule with a specific-customer ExportCustomer that carries
                // the current customerIds. The request is registered through add2Disp, and a
                // response flagged as an error shows its error and stays on this screen.
                bundle.getParcelable<CampaignTemplateModel>("campaignTemplate")!!
                        .let { campaignTemplate ->
                            //initial attributes
                            campaignTemplate.campaignrule = ExportCustomer(DownloadView.COMMS_RULE_SPECIFIC_CUSTOMER, customerids = customerIds)

                            //send request
                            add2Disp(requestManager.postCampaignTemplate(campaignTemplate)
                                    .compose(rxHelper.applySchedulers(true))
                                    .subscribe { response, error ->
                                        if (response.isError) {
                                            OnErrorConsumer.showError(response.error)
                                        } else {
                                            //launch create view
                                            processResult(campaignTemplate, response)
                                        }
                                    })
                        }
            }
        }
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // The observer is tied to the activity, so it is removed here or it outlives this view.
        viewModel.customers.removeObserver(observer!!)
    }

    override fun onViewRestore() {
        super.onViewRestore()
        if (bundle.getBoolean("done")) { //end flow
            goBack(bundle)
        }
    }
    /**
     * Packs a fixed CampaignResponseModel together with the bundle's template and opens
     * RequestProcessView, following the same path that processResult takes.
     */
    private fun testMaxQuota() {
        val campaignTemplate = bundle.getParcelable<CampaignTemplateModel>("campaignTemplate")

        val campaignResponse = CampaignResponseModel(
            10235L,
            1006,
            2,
            true,
            1000
        )

        bundle.putParcelable("CampaignResponse", campaignResponse)
        bundle.putParcelable("campaignTemplate", campaignTemplate)
        goForward(RequestProcessView::class.java, bundle)
    }

    private fun processResult(campaignTemplateModel: CampaignTemplateModel, campaignResponse: CampaignResponseModel) {
        // Continues only when the server reports a non-zero eligible count. A missing count is
        // treated as none, since the next screen reads the count.
        if (campaignResponse.eligiblecustomers != null && campaignResponse.eligiblecustomers != 0){
            // Requires a "templateServer" CampaignTemplate in the bundle. Its customtemplate is
            // rebuilt from the model's fields, and ctatext and ctaurl must be non-null here, since
            // the !! throws otherwise.
            val template = bundle.getParcelable<CampaignTemplate>("templateServer")!!
            template.customtemplate = Template(
                campaignTemplateModel.templatetype,
                campaignTemplateModel.subject,
                campaignTemplateModel.header,
                campaignTemplateModel.icon,
                campaignTemplateModel.messagebody,
                campaignTemplateModel.ctatext!!,
                campaignTemplateModel.ctaurl!!,
                campaignTemplateModel.ctaenabled,
                campaignTemplateModel.locationids.toMutableList()
            )
            //launch create view
            bundle.putParcelable("CampaignResponse", campaignResponse)
            bundle.putParcelable("campaignTemplate", campaignTemplateModel)
            goForward(RequestProcessView::class.java, bundle)
        }else{
            // A count that is zero or missing shows the unsuccessful-download alert and keeps the
            // user on this screen.
            managerDialogs.showCommsAlert(context.getString(R.string.download_unsuccessful), context.getString(R.string.download_unsuccessful_message))
        }
    }

    private fun initAdapter() {
        customersList.adapter = customersAdapter
        customersList.layoutManager = LinearLayoutManager(context)
        // Runs on every new PagedList. An empty list under the "%%" query means there are no
        // customers, so it shows the empty-state text and icon. An empty list under any other
        // query shows the no-results pair. Any non-empty list hides both.
        observer = Observer {
            crashData.crumb("SPC", "list: ${it.size}")
            if (JavaUtils.isEmpty(it) && searchQuery.contains("%%", true)) {
                noSearchResult.visibility = View.VISIBLE
                noSearchResultIcon.visibility = View.VISIBLE
                noSearchResult.text = context.getString(R.string.no_customers_yet)
                noSearchResultIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_emptystate))
            } else if (JavaUtils.isEmpty(it)) {
                noSearchResult.visibility = View.VISIBLE
                noSearchResultIcon.visibility = View.VISIBLE
                noSearchResult.text = context.getString(R.string.no_search_result)
                noSearchResultIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_noresults))
            } else {
                noSearchResult.visibility = View.GONE
                noSearchResultIcon.visibility = View.GONE
            }

            val customers = ArrayList<CustomerModel?>()
            it.forEach { customer ->
                customers.add(customer)
            }

            customersAdapter.submitList(it)

            // The next button and count label are refreshed here as well, so a preselected set
            // from initArguments enables next once the first page arrives.
            if (customerIds.size > 0) {
                next.isEnabled = true
                customersSelected.visibility = View.VISIBLE
            } else {
                next.isEnabled = false
                customersSelected.visibility = View.GONE
            }
        }
        // Observed with the activity as lifecycle owner, so the observer stays alive past this
        // view until onViewDestroy removes it.
        viewModel.customers.observe(activity as LifecycleOwner, observer!!)
    }

    private fun initSearchView() {
        val queryTextListener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                searchCustomers(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                appHelper.hideKeyboard()
                searchCustomers(query)
                return true
            }
        }

        // The cancel button is shown only while the search box has focus.
        customerSearch.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                cancelButton.visibility = View.VISIBLE
            } else {
                cancelButton.visibility = View.GONE
            }
        }

        customerSearch.setOnQueryTextListener(queryTextListener)
        // Only re-runs the search when a filter is active ("%%" means none), so a cancel with an
        // empty query does not reload the list.
        cancelButton.setOnClickListener {
            cancelButton.visibility = View.GONE
            appHelper.hideKeyboard()

            if (searchQuery.toString() != "%%") {
                searchCustomers("")
                customerSearch.setQuery("", false)
            }

            customerSearch.clearFocus()
        }
    }

    /**
     * Turns a query into a LIKE-style pattern: "ann" becomes "%ann%", and an empty string becomes
     * "%%". The list jumps to the top and the adapter is cleared, so old rows are not shown until
     * the observer receives the new PagedList.
     */
    private fun searchCustomers(query: String) {
        searchQuery.clear()
        searchQuery.append("%$query%")
        customersList.scrollToPosition(0)
        viewModel.searchRepo(searchQuery.toString())
        customersAdapter.submitList(null)
    }

    /**
     * Adds a letter whenever an item's alphabet differs from the item before it, so loaded items
     * with letters A, A, B, C, C give A, B, C, and A, B, A gives A, B, A. Null items are skipped.
     * Only items already in currentList count.
     */
    override fun loadSideIndex() {
        sideIndex.removeAllViews()

        indexLetters.clear()
        if (customersAdapter.currentList != null) {
            var index = 0
            customersAdapter.currentList!!.forEach {
                if (it != null) {
                    if (index > 0) {
                        if (customersAdapter.currentList!![index - 1]?.alphabet != it.alphabet) {
                            indexLetters.add(it.alphabet)
                        }
                    } else {
                        indexLetters.add(it.alphabet)
                    }
                }

                index++
            }
        }

        for (indice in indexLetters) {
            val textView = TextView(context)
            textView.text = indice
            textView.gravity = Gravity.CENTER
            textView.textSize = 12f
            textView.setTextColor(ContextCompat.getColor(context, R.color.purple))
            // The equal weights give each letter an equal share of the column, which
            // displayListItem relies on when it divides the height by the letter count.
            textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)

            sideIndex.addView(textView)
        }

        // Stores the touch point in the shared coordinates, which SideIndexGestureListener later
        // moves, before it jumps to the letter under the finger.
        sideIndex.setOnTouchListener { _, motionEvent ->
            sideIndexX = motionEvent.x
            sideIndexY = motionEvent.y
            displayListItem()
            false
        }
    }

    /**
     * Maps the stored y to a letter slot. With a 260 px column and 26 letters each slot is 10 px,
     * so y = 45 gives slot 4, the fifth letter. With no letters, the division yields infinity, the
     * slot becomes 0, and the range check returns.
     */
    private fun displayListItem() {
        val itemHeight = sideIndex.height.toDouble() / indexLetters.size
        val listPosition = (sideIndexY / itemHeight).toInt()
        // touches or drags outside the letter column have no letter to jump to
        if (listPosition < 0 || listPosition >= indexLetters.size) {
            return
        }
        val item = indexLetters[listPosition]!!

        if (customersAdapter.currentList != null) {
            var index = 0
            // Scrolls to the first loaded item with that letter and stops there; if no loaded item
            // has it, the list does not move.
            customersAdapter.currentList!!.forEach {
                if (it != null) {
                    if (it.alphabet == item) {
                        customersList.scrollToPosition(index)
                        return
                    }
                }

                index++
            }
        }
    }

    /**
     * Logs the export-download Amplitude event, with "specific customers" as the chosen segment.
     */
    private fun sendDownloadSegmentAmplitudeEvent() {
        val eventProperties = JSONObject()
        eventProperties.put("Segment selected", "specific customers")
        Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_export_download_selected), eventProperties)
    }

    inner class SideIndexGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * The scroll distance is the previous position minus the current one, so subtracting it
         * moves the stored point along with the finger; negative coordinates are kept but do not
         * trigger a jump.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            sideIndexX = sideIndexX - distanceX
            sideIndexY = sideIndexY - distanceY

            if (sideIndexX >= 0 && sideIndexY >= 0) {
                displayListItem()
            }

            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    /**
     * Returns the live customerIds list itself, not a copy.
     */
    override val selectedCustomerIds: ArrayList<Long>
        get() = customerIds

    /**
     * Acts only when the id belongs to a loaded item. return@forEach ends the lambda for that item
     * alone, so iteration goes on through the rest of the list. Unchecking removes the first
     * matching id, and checking an id that is already selected leaves the list unchanged apart
     * from refreshing the label and button.
     */
    override fun updateSelectionStatus(customerId: Long, isChecked: Boolean) {
        if (customersAdapter.currentList != null) {
            customersAdapter.currentList!!.forEach {
                if (it != null) {
                    if (it.id.toLong() == customerId) {
                        if (isChecked && !customerIds.contains(customerId)) {
                            customerIds.add(customerId)
                        } else if (!isChecked) {
                            customerIds.remove(customerId)
                        }

                        if (customerIds.size > 0) {
                            next.isEnabled = true
                            customersSelected.visibility = View.VISIBLE
                        } else {
                            next.isEnabled = false
                            customersSelected.visibility = View.GONE
                        }

                        customersSelected.text = context.getString(R.string.customer_count, customerIds.size)
                        return@forEach
                    }
                }
            }
        }
    }

    override fun getTitle(): String {
        return context.getString(R.string.send_to_title)
    }

    override fun getLayoutRes(): Int = R.layout.view_specific_customers

    /**
     * Passes events to the gesture detector once onViewAttached has created it, and returns false
     * before that.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        mGestureDetector?.let {
            return it.onTouchEvent(event)
        }

        return false
    }

    /**
     * Clears the id list on the bundle's template rule, so going back does not carry the current
     * selection over to the previous screen.
     */
    override fun onBackPressed(): GoBackResult {
        val campaignTemplate = bundle.getParcelable<CampaignTemplateModel>("campaignTemplate")
        if (campaignTemplate?.campaignrule != null && campaignTemplate.campaignrule!!.customerids != null) {
            campaignTemplate.campaignrule!!.customerids = null
        }

        return GoBackResult(false, bundle)
    }


    /**
     * Companion fields are shared by every instance of this view, so the side-index touch point is
     * kept across instances too.
     */
    companion object {
        var sideIndexX: Float = 0F
        var sideIndexY: Float = 0F
    }
}
