/*
 * Edits the organization's subdomain and previews the resulting booking URL as the user types. An
 * input filter limits the text to ASCII letters, digits and hyphens, and the save action is
 * removed from the menu while the field is empty. Saving sends the typed name to the server. Only
 * on success is the new subdomain written into the locally stored organization info before leaving
 * the screen.
 */
package com.obtarix.android.manager.screens.settings.connecting

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.TextView

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.models.subdomain.SubdomainModel
import com.obtarix.android.manager.network.RequestManager
import com.google.android.material.textfield.TextInputEditText

import java.util.regex.Pattern

import javax.inject.Inject

class CustomizedUrlView(bundle: Bundle? = null) : BaseController(bundle) {

    @set:Inject
    lateinit var requestManager: RequestManager

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @BindView(R.id.customizedUrl)
    lateinit var customizedUrl: TextInputEditText
    @BindView(R.id.bookingUrl)
    lateinit var bookingUrl: TextView

    private var saveMenuEnabled = true

    override fun getLayoutRes(): Int = R.layout.view_customizedurl

    override fun getTitle(): String = context.getString(R.string.customized_url)

    override fun hasOptionsMenu(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // The text watcher sets this flag and then invalidates the menu so it is rebuilt. With the
        // flag off no item is inflated, so the accept action cannot be chosen.
        if (saveMenuEnabled) menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_accept -> {
                updateSubDomainName()
                return true
            }
            else -> false
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        bookingUrl.text = context.getString(R.string.settings_booking_url, orgInfoDb.getOrganizationInfo().subdomain, "www.booking.example".replace("www.",""))

        // The text is set before the watcher is attached, so this first fill neither rebuilds the
        // preview nor changes the save flag.
        customizedUrl.setText(orgInfoDb.getOrganizationInfo().subdomain)
        customizedUrl.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */ }

                override fun afterTextChanged(s: Editable?) {
                    bookingUrl.text = context.getString(R.string.settings_booking_url, s.toString(), "www.booking.example".replace("www.",""))

                    if (s!!.isEmpty()) {
                        saveMenuEnabled = false
                        activityHelper.invalidateOptionsMenu()
                    } else {
                        saveMenuEnabled = true
                        activityHelper.invalidateOptionsMenu()
                    }
                }
            })
        // The filter acts on later edits only, so the stored subdomain set above is not checked.
        customizedUrl.filters = arrayOf(SubDomainNameFilter())
    }

    private fun updateSubDomainName() {
        val subdomainModel = SubdomainModel(customizedUrl.text.toString())
        add2Disp(requestManager.updateSubDomainName(subdomainModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe({ subDomainNameResponse, error ->
                    if (subDomainNameResponse == null)
                        OnErrorConsumer.showError(error)
                    else if (subDomainNameResponse.isError())
                        OnErrorConsumer.showError(subDomainNameResponse.error)
                    else {
                        val orgInfo = orgInfoDb.getOrganizationInfo()
                        // The name saved locally comes from the model that was sent, not from the
                        // field, so it matches the request even if the text changed meanwhile.
                        orgInfo.subdomain = subdomainModel.name
                        orgInfoDb.updateOrgInfo(orgInfo)
                        goBack()
                    }
                }))
    }

    private inner class SubDomainNameFilter : InputFilter {
        var pattern: Pattern = Pattern.compile("^[A-Z0-9a-z-]*$")

        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            return try {
                // Rebuilds the text the edit would produce: dest before dstart, then the inserted
                // source range, then dest after dend.
                val sourceStr = dest?.subSequence(0, dstart).toString() + source?.subSequence(
                        start,
                        end) + dest?.subSequence(dend, dest.length)
                // Rejecting returns an empty replacement so the field keeps its old text, while
                // null accepts the edit. For example, typing _ after shop gives shop_ and is
                // dropped, but - gives shop- and is kept. An empty result also matches, so
                // clearing the field is allowed.
                if (!pattern.matcher(sourceStr).matches()) {
                    ""
                } else null
            } catch (e: NumberFormatException) {
                ""
            }
        }
    }
}
