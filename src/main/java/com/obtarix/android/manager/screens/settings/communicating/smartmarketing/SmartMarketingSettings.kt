/*
 * Shows and edits one smart-marketing campaign setting: the maximum number of emails, as a number
 * from 1 to 5. Each time the view resumes, the current threshold is loaded through requestManager.
 * A failed load shows the error and leaves the screen. Tapping the value, or anywhere on its
 * title, opens a picker dialog. Confirming the dialog sends the chosen number back. The threshold
 * the server returns then replaces the shown text.
 */
package com.obtarix.android.manager.screens.settings.communicating.smartmarketing

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.TouchDelegate
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.communicating.SmartMarketingSettingsModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.misc.BrowserView
import javax.inject.Inject

class SmartMarketingSettings(bundle: Bundle? = null) : BaseController(bundle) {

    @set:Inject
    lateinit var requestManager: RequestManager

    private lateinit var maxEmails: TextView

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    override fun getLayoutRes(): Int {
        return R.layout.view_smartmarketing_settings
    }

    /**
     * Injection runs at construction, so requestManager and managerDialogs are set before any
     * lifecycle callback uses them.
     */
    init {
        JavaUtils.inject(this)
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_help, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            val bundle = Bundle()
            bundle.putString("file_type", "https://help.booking.example")
            goForward(BrowserView::class.java, bundle)
            return true
        }
        return false
    }

    override fun getTitle(): String {
        return context.getString(R.string.smart_marketing)
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // maxEmails is lateinit and assigned only here, so the resume fetch and the picker both
        // depend on the view having been attached first.
        maxEmails = findViewById(R.id.maxEmails) as TextView
        val maxEmailsText = findViewById(R.id.maxEmailsTitle) as TextView
        // The title view is passed as the parent, so taps anywhere on the title are forwarded to
        // maxEmails and open the picker.
        expandViewHitArea(maxEmailsText, maxEmails)
        maxEmails.setOnClickListener {
            showAppointmentsPickerDialog()
        }
    }

    override fun onViewResume() {
        super.onViewResume()
        // The request is registered through add2Disp and is repeated on every resume. On error the
        // screen closes, because there is no value to edit.
        add2Disp(
                requestManager.getCampaignSettings()
                        .compose(rxHelper.applySchedulers(true))
                        .subscribe { response, error ->
                            if (response.isError) {
                                OnErrorConsumer.showError(response.error)
                                goBack()
                            } else {
                                maxEmails.text = response.emailthreshold.toString()
                            }
                        }
        )
    }

    private fun showAppointmentsPickerDialog() {
        val content = LayoutInflater.from(context).inflate(R.layout.number_picker, null)
        val dialog: AlertDialog = managerDialogs.createAlertDialog()
        dialog.setView(content)
        // With cancelable off, tapping outside the dialog does nothing. The key listener below
        // handles only the back key.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            // Returning true consumes every key, not only back, so no key event reaches the
            // dialog's default handling.
            return@setOnKeyListener true
        }
        val numberPicker = content.findViewById<NumberPicker>(R.id.numberPicker)
        numberPicker.minValue = 1
        numberPicker.maxValue = 5
        val numbers = mutableListOf<String>()
        var number = 1
        // Builds the labels "1" to "5". After "5" is added, number is 6 and the loop breaks,
        // giving five entries that match maxValue - minValue + 1.
        while (true) {
            numbers.add("${number++}")
            if (number > 5) break
        }
        numberPicker.displayedValues = numbers.toTypedArray()
        numberPicker.wrapSelectorWheel = false
        // Preselects the current threshold. This requires maxEmails to already hold an integer
        // from the resume fetch.
        numberPicker.value = maxEmails.text.toString().toInt()

        val label = content.findViewById<TextView>(R.id.numberPickerLabel)
        // The label is hidden, so the plural text set on each value change is not visible.
        label.visibility = View.GONE
        numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            label.text = context.resources.getQuantityString(R.plurals.numberOfAppointments, numberPicker.value)
        }

        val cancel = content.findViewById<TextView>(R.id.cancelPicker)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        val ok = content.findViewById<TextView>(R.id.oKPicker)
        ok.setOnClickListener {
            // The dialog closes before the request is sent. The screen keeps the old value until a
            // successful response arrives.
            dialog.dismiss()
            val smartMarketingSettingsModel = SmartMarketingSettingsModel(numberPicker.value)
            add2Disp(
                    requestManager.updateCampaignSettings(smartMarketingSettingsModel)
                            .compose(rxHelper.applySchedulers(true))
                            .subscribe { response, error ->
                                if (response.isError) {
                                    // Unlike a failed load, a failed update only shows the error
                                    // and stays on the screen.
                                    OnErrorConsumer.showError(response.error)
                                } else {
                                    maxEmails.text = response.emailthreshold.toString()
                                }
                            }
            )
        }
        dialog.show()
    }

    // Extends the child's touch area over the whole bounds of the parent
    private fun expandViewHitArea(parent: View, child: View) {
        // Posting defers the measurement until after layout, so the parent's width and height are
        // known.
        parent.post {
            val bounds = Rect()
            val boundsParent = Rect()
            parent.getHitRect(boundsParent)
            child.getHitRect(bounds)
            // The delegate rectangle is in the parent's own coordinates, so (0, 0) to its width
            // and height covers the whole parent.
            bounds.left = 0
            bounds.top = 0
            bounds.right = boundsParent.width()
            bounds.bottom = boundsParent.height()
            parent.touchDelegate = TouchDelegate(bounds, child)
        }
    }

}
