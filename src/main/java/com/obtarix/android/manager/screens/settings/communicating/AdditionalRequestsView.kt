/*
 * Settings screen for additional customer requests. On each resume it loads the settings, shows
 * the mandatory switch and the instruction text, and leaves the screen if the load fails. The done
 * action copies the edited instruction into the loaded model and sends it, leaving the screen once
 * the update succeeds.
 */
package com.obtarix.android.manager.screens.settings.communicating

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewAdditionalRequestsBinding
import com.obtarix.android.manager.models.communicating.AdditionalRequestsModel
import com.obtarix.android.manager.network.RequestManager

import javax.inject.Inject

class AdditionalRequestsView @JvmOverloads constructor(bundle: Bundle? = null) : BaseController(bundle) {
    @set:Inject
    lateinit var requestManager: RequestManager

    private lateinit var viewBinding: ViewAdditionalRequestsBinding
    private var additionalRequestsModel: AdditionalRequestsModel? = null

    override fun getTitle(): String = context.getString(R.string.settings_additional_requests)
    override fun getLayoutRes(): Int = 0

    init {
        // Injection runs during construction, so requestManager is set before any view callback
        // uses it.
        JavaUtils.inject(this)
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewAdditionalRequestsBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun hasOptionsMenu(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) =
            menuInflater.inflate(R.menu.menu_done, menu)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_accept -> {
                updateAdditionalCustomerInfo()
                return true
            }
            else -> return false
        }
    }

    override fun onViewResume() {
        super.onViewResume()
        // The request runs again on every resume and replaces the model and the field contents
        // with the values the server returns.
        add2Disp(requestManager.getAdditionalCustomerInfo().compose(rxHelper.applySchedulers(true)).subscribe { model, throwable ->
            if (model.isError) {
                OnErrorConsumer.showError(model.error)
                goBack()
            } else {
                additionalRequestsModel = model
                viewBinding.clientFieldSwitch.isChecked = model.mandatory
                // The switch writes straight into the loaded model, so the change is sent only
                // when the done action is pressed.
                viewBinding.clientFieldSwitch.setOnCheckedChangeListener { compoundButton, isChecked -> model.mandatory = isChecked }
                viewBinding.customerInstructionDescription.setText(model.customerinstruction)

                val spannableString = SpannableString(context.getString(R.string.settings_additional_requests_note))
                // Characters 3 to 5 of the note get the medium typeface, because the span end of 6
                // is exclusive.
                spannableString.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewBinding.additionalRequestNote.setText(spannableString)
            }
        })
    }

    private fun updateAdditionalCustomerInfo() {
        // Only the instruction text is copied here, since the switch listener already keeps the
        // mandatory flag in the model. If nothing has loaded yet, the model stays null and that
        // null is what gets sent.
        additionalRequestsModel?.customerinstruction = viewBinding.customerInstructionDescription.text.toString()
        add2Disp(requestManager.updateAdditionalCustomerInfo(additionalRequestsModel).compose(rxHelper.applySchedulers(true)).subscribe { emptyModel, throwable ->
            if (emptyModel.isError) OnErrorConsumer.showError(emptyModel.error)
            else {
                // The screen closes only on success. On error it stays open, so the user can edit
                // and try again.
                goBack()
            }
        })
    }

}
