/*
 * Lets the user choose, for each active Obtarix location, which Square location it is linked to,
 * and saves that choice. onCreateView reads a PaymentSettingsModel from the bundle and builds both
 * the row adapter and a bottom sheet that lists the Square locations from that model. A row click
 * arrives in done(Long), which stores the Obtarix id and opens the sheet. A pick in the sheet
 * arrives in done(String?), which updates the matching link, sends the whole model through
 * requestManager and, on success, swaps in the returned model. On back, the current model is
 * returned under the same key it was read from.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.pos.PaymentSettingsModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.misc.BrowserView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

/**
 * Receives a Obtarix location id when a row is clicked (CallbackLong) and the chosen Square
 * location when one is picked in the sheet (CallbackString).
 */
class SquareLocationsView(bundle: Bundle? = null): BaseController(bundle), Callbacks.CallbackString, Callbacks.CallbackLong {

    /**
     * Bound during super.onCreateView, so these views can only be used after that call.
     */
    @BindView(R.id.locationMapping) lateinit var locationMapping: RecyclerView
    @BindView(R.id.instruction) lateinit var instruction: TextView

    @Inject lateinit var requestManager: RequestManager
    @Inject lateinit var orgInfoDb: OrgInfoDb
    @Inject lateinit var managerDialogs: ManagerDialogs

    private lateinit var squareLocationsAdapter: SquareLocationsAdapter
    /**
     * This is null until onCreateView reads it from the bundle. Each successful save replaces it
     * with the server's response.
     */
    private var paymentSettingsModel: PaymentSettingsModel? = null
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Written by done(Long) before the sheet opens and read by done(String?), which links the two
     * callbacks. Without a row click it stays 0.
     */
    private var obtarixLocationId: Long = 0
    init {
        JavaUtils.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_square_locations
    }

    override fun getTitle(): String {
        return context!!.getString(R.string.square_locations)
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_help,menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            val bundle = Bundle()
            // BrowserView receives the help page address under the "file_type" key.
            bundle.putString("file_type","https://help.booking.example")
            goForward(BrowserView::class.java,bundle)
            return true
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        // This must run before initBottomSheetContent and before the adapter is built, because
        // both read the model.
        paymentSettingsModel = bundle.getParcelable("paymentSettings")
        initBottomSheetContent()
        locationMapping.layoutManager = LinearLayoutManager(context)
        squareLocationsAdapter = SquareLocationsAdapter(context, orgInfoDb.activeLocations, paymentSettingsModel?.externallocations,
                paymentSettingsModel?.locations, this)
        locationMapping.adapter = squareLocationsAdapter
        instruction.text = baseUtils.fromHtml(context!!.getString(R.string.square_locations_info))
        return view
    }

    override fun onBackPressed(): GoBackResult {
        val bundle = Bundle()
        bundle.putParcelable("paymentSettings",paymentSettingsModel)
        // The returned bundle carries the model with every successful save applied.
        return GoBackResult(false,bundle)
    }

    override fun onViewResume() {
        super.onViewResume()
        // The message appears only when the screen was opened from sign-up and there are at least
        // two Square locations: with 2 it shows, with 1 it does not. The check runs on every
        // resume.
        if (bundle.getBoolean("isFromSignUp") && paymentSettingsModel?.externallocations?.size!! > 1)
            managerDialogs.showChangeSquareLocationMsg()
    }

    private fun initBottomSheetContent() {
        bottomSheetDialog = BottomSheetDialog(context!!)
        val contentView = activityHelper.activity.layoutInflater.inflate(R.layout.square_locations_selection_sheet, null)
        bottomSheetDialog.setContentView(contentView)
        val squareLocationSheet = bottomSheetDialog.findViewById<LinearLayout>(R.id.squareLocationsSheet)
        // The behavior is taken from the sheet's parent container, not from the sheet itself. Its
        // peek height is set to 800 pixels.
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(squareLocationSheet?.parent as View)
        bottomSheetBehavior.peekHeight = 800
        val recyclerView = squareLocationSheet.findViewById<RecyclerView>(R.id.squareLocations)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Passing this as the callback makes a selection in the sheet call done(String?).
        val adapter = SquareLocationSelectionAdapter(paymentSettingsModel?.externallocations, this)
        recyclerView.adapter = adapter
    }

    override fun done(locationId: Long) {
        obtarixLocationId = locationId
        // The sheet is a single instance created in onCreateView, so it is reused for every row.
        bottomSheetDialog.show()
    }

    override fun done(squareLocation: String?) {
        // The sheet is closed before the request is sent, so it does not stay open while waiting
        // for the server.
        bottomSheetDialog.dismiss()
        // Expects an existing link entry for obtarixLocationId; the model is changed in place
        // before the save, and on error that change stays in paymentSettingsModel.
        paymentSettingsModel?.locations!!.filter { it.locationid == obtarixLocationId }[0].externallocationid = squareLocation!!
        // add2Disp keeps the subscription for the controller. applySchedulers(true) decides on
        // which threads the request and the callback run.
        add2Disp(requestManager.updatePaymentsSettings(paymentSettingsModel).compose(rxHelper.applySchedulers(true)).subscribe { res, error ->
            if (res.isError)
                OnErrorConsumer.showError(res.error)
            else {
                // Later edits and the back result use the server's copy, and refresh gives the
                // adapter the new link and Square lists.
                paymentSettingsModel = res
                squareLocationsAdapter.refresh(res)
            }
        })
    }
}
