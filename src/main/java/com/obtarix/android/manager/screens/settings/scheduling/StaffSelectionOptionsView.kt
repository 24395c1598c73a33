/*
 * Edits two staff-selection flags, display available staff and show no preference, through two
 * switches. Each resume fetches the current model, keeps it in a field and copies it into the
 * switches. The switch listeners write every toggle back into that same model. The done menu
 * action sends the model as an update: on success the screen closes, and on failure the server
 * values are fetched again so local edits are discarded. The no-preference switch is enabled only
 * while available staff is on.
 */
package com.obtarix.android.manager.screens.settings.scheduling

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewStaffSelectionOptionsBinding
import com.obtarix.android.manager.models.scheduling.StaffSelectionOptionsModel
import com.obtarix.android.manager.network.RequestManager
import javax.inject.Inject

class StaffSelectionOptionsView(bundle: Bundle? = null) : BaseController(bundle) {

    @Inject lateinit var requestManager: RequestManager

    init {
        JavaUtils.inject(this)
    }

    override fun getTitle(): String =
        context.getString(R.string.settings_scheduling_staff_selection)

    override fun getLayoutRes(): Int = 0

    /**
     * Returning true makes the controller build the done menu.
     */
    override fun hasOptionsMenu(): Boolean {
        return true
    }

    /**
     * Set in inflateView; onViewResume reads it, so inflation must come first.
     */
    private lateinit var viewBinding: ViewStaffSelectionOptionsBinding

    /**
     * Null until a fetch succeeds. The switch listeners use safe calls, so toggles made before
     * then change no model.
     */
    private var staffSelectionOptionsModel: StaffSelectionOptionsModel? = null

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewStaffSelectionOptionsBinding.inflate(inflater, container, false)

        return viewBinding.root as ViewGroup
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the accept item is handled here; false leaves other items to other handlers.
        if (item.itemId == R.id.action_accept) {
            saveStaffSelectionOptions()
            return true
        }
        return false
    }

    override fun onViewResume() {
        super.onViewResume()

        // Failure shows up as the model's isError flag. On failure the error is shown and the
        // screen closes, so the user cannot edit unloaded data.
        add2Disp(requestManager.staffSelectionOptions
                .compose(rxHelper.applySchedulers(true))
                .subscribe { model: StaffSelectionOptionsModel, throwable: Throwable? ->
                    if (model.isError) {
                        OnErrorConsumer.showError(model.error)
                        goBack()
                        return@subscribe
                    }

                    this.staffSelectionOptionsModel = model

                    populateUI()
                })

        // Turning available staff off disables no-preference but keeps that flag's stored value.
        viewBinding.availableStaffSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            staffSelectionOptionsModel?.displayavailablestaff = isChecked
            viewBinding.noPreferenceSwitch.isEnabled = isChecked
        }

        viewBinding.noPreferenceSwitch.setOnCheckedChangeListener { buttonView, isChecked -> staffSelectionOptionsModel?.shownopreference = isChecked }
    }


    private fun populateUI() {
        // The `!!` holds because this runs only right after the model is assigned.
        viewBinding.availableStaffSwitch.isChecked = staffSelectionOptionsModel!!.displayavailablestaff

        viewBinding.noPreferenceSwitch.isChecked = staffSelectionOptionsModel!!.shownopreference
        // Follows the same rule as the availableStaff listener.
        viewBinding.noPreferenceSwitch.isEnabled = staffSelectionOptionsModel!!.displayavailablestaff

    }


    private fun saveStaffSelectionOptions() {
        // Sends whatever the switches last wrote into the model.
        add2Disp(requestManager.updateStaffSelectionOptions(staffSelectionOptionsModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { model: StaffSelectionOptionsModel, throwable: Throwable? ->
                    if (model.isError) {
                        OnErrorConsumer.showError(model.error)
                        // Reloads the server state so that rejected edits do not stay on screen.
                        reset()
                        return@subscribe
                    }
                    goBack()
                })
    }

    private fun reset() {
        // Unlike onViewResume, a failed fetch here leaves the screen open and keeps the old model.
        add2Disp(requestManager.staffSelectionOptions
                .compose(rxHelper.applySchedulers(true))
                .subscribe { model: StaffSelectionOptionsModel, throwable: Throwable? ->
                    if (model.isError) {
                        OnErrorConsumer.showNoError(model.error)
                        return@subscribe
                    }

                    staffSelectionOptionsModel = model

                    // Setting isChecked fires the change listeners, which write these same values
                    // back into the new model.
                    viewBinding.availableStaffSwitch.isChecked = staffSelectionOptionsModel!!.displayavailablestaff
                    viewBinding.noPreferenceSwitch.isChecked = staffSelectionOptionsModel!!.shownopreference
                    viewBinding.noPreferenceSwitch.isEnabled = staffSelectionOptionsModel!!.displayavailablestaff

                })
    }
}
