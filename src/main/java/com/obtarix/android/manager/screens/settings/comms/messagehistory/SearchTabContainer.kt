/*
 * A scrollable search panel for message history that shows either a customer and message-type
 * picker or a booking-reference box, depending on searchTabType, plus a delivery-mode spinner.
 * Child views are looked up and wired in onAttachedToWindow, so the update methods and clear only
 * work after the view is attached. Customer and type choices are handed to searchTabListener,
 * which calls back through the update methods. On search it builds a SearchRequest from the
 * current inputs and passes it to the listener.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.comms.SearchRequest
import com.obtarix.android.manager.models.customers.CustomerModel

import javax.inject.Inject

class SearchTabContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ScrollView(context, attrs, defStyle), ISearchTabContainer, AdapterView.OnItemSelectedListener {

    init {
        // Fills managerDialogs through setter injection; the search button needs it to show the
        // missing-reference message.
        JavaUtils.inject(this)
    }

    /**
     * Must be assigned before the user taps anything or clear is called, since the lateinit
     * property throws if read unset.
     */
    override lateinit var searchTabListener: SearchTabListener

    private lateinit var bookingReferenceSearch: SearchView
    private lateinit var layoutCustomer: LinearLayout
    private lateinit var customerName: TextView
    private lateinit var layoutType: LinearLayout
    private lateinit var messageType: TextView
    private lateinit var via: Spinner
    private lateinit var searchButton: Button

    /**
     * Stays null until a customer is chosen, so a customer-tab search then sends a null
     * customerid.
     */
    private var customerModel: CustomerModel? = null

    /**
     * Read only in onAttachedToWindow and the search click, so it must be set before the view is
     * attached to pick the right layout.
     */
    override var searchTabType = context.getString(R.string.customer_tab)

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    override fun updateCustomerDetails(customerModel: CustomerModel) {
        this.customerModel = customerModel
        customerName.text = customerModel.name
    }

    override fun updateMessageType(type: String) {
        messageType.text = type
    }

    override fun updateBookingReference(reference: String) {
        bookingReferenceSearch.setQuery(reference, false)
    }

    override fun updateMode(mode: String) {
        // The indices follow the spinner list order: for example "SMS" selects 1 ("Txt"), and any
        // unrecognised mode selects 2 ("Email & Txt").
        if(mode == "EMAIL") {
            via.setSelection(0)
        } else if(mode == "SMS") {
            via.setSelection(1)
        } else {
            via.setSelection(2)
        }
    }

    /**
     * Restores the same defaults that onAttachedToWindow sets, forgets the chosen customer and
     * tells the listener to reset its communication type.
     */
    override fun clear() {
        customerName.text = context.getString(R.string.select)
        messageType.text = context.getString(R.string.all_messages)
        via.setSelection(2)
        bookingReferenceSearch.setQuery("", false)
        customerModel = null
        searchTabListener.resetCommunicationType()
    }

    override val view: View
        get() = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bookingReferenceSearch = findViewById(R.id.bookingReferenceSearch)
        layoutCustomer = findViewById(R.id.layoutCustomer)
        customerName = findViewById(R.id.customerName)
        layoutType = findViewById(R.id.layoutType)
        messageType = findViewById(R.id.messageType)
        via = findViewById(R.id.via)
        searchButton = findViewById(R.id.searchButton)

        // The customer tab hides the reference box; every other tab shows only the reference box.
        if(searchTabType == context.getString(R.string.customer_tab)) {
            bookingReferenceSearch.visibility = View.GONE
            layoutCustomer.visibility = View.VISIBLE
            layoutType.visibility = View.VISIBLE
        } else {
            bookingReferenceSearch.visibility = View.VISIBLE
            layoutCustomer.visibility = View.GONE
            layoutType.visibility = View.GONE
        }

        customerName.setOnClickListener {
            searchTabListener.chooseCustomer()
        }
        layoutType.setOnClickListener {
            searchTabListener.chooseCommunicationType(messageType.text.toString())
        }

        // The order here fixes the positions used by updateMode and the search click, so
        // reordering it changes which mode is sent.
        val list = ArrayList<String>()
        list.add("Email")
        list.add("Txt")
        list.add("Email & Txt")

        val dataAdapter = ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, list)
        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item)
        via.adapter = dataAdapter
        via.setSelection(2)
        via.onItemSelectedListener = this

        searchButton.setOnClickListener {
            val searchRequest = SearchRequest()
            if(searchTabType == context.getString(R.string.customer_tab)) {
                searchRequest.customerid = customerModel?.id
            } else {
                val reference = bookingReferenceSearch.query.toString()
                // An empty reference shows a message and returns without calling search.
                if (JavaUtils.isEmpty(reference)) {
                    managerDialogs.showMessage(context.getString(R.string.booking_reference_not_present))
                    return@setOnClickListener
                }
                searchRequest.reference = reference
            }
            // "Email & Txt" leaves the mode unset
            when(via.selectedItemPosition) {
                0 -> searchRequest.mode = "EMAIL"
                1 -> searchRequest.mode = "SMS"
            }
            searchTabListener.search(searchTabType, searchRequest)
        }
    }

    /**
     * Left empty: the spinner position is read only when search is tapped.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
