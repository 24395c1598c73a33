/*
 * Shows the connecting settings rows and sends each tap to its screen. On each resume it first
 * checks the controller's bundle for a deep link path. If the path matches, it opens that screen
 * and skips wiring the rows. On restore it only wires the rows. Wiring adds click handlers and
 * hides rows from non-principal users based on their import and staff visibility flags.
 */
package com.obtarix.android.manager.screens.settings.connecting

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.connecting.invitecustomers.InviteCustomersView
import com.obtarix.android.manager.screens.settings.sublevel.RafSettingsView
import com.obtarix.android.manager.views.settings.fbig.FbIgConnectionView

import javax.inject.Inject

/* This page is used to provide connecting options to the user */

class ConnectingView(bundle: Bundle? = null) : BaseController(bundle) {

    @BindView(R.id.referafriend)
    lateinit var referafriend: TextView
    @BindView(R.id.bookingUrl)
    lateinit var bookingUrl: TextView
    @BindView(R.id.fbig)
    lateinit var fbig: TextView
    @BindView(R.id.inviteCustomers)
    lateinit var inviteCustomers: TextView

    @set:Inject
    lateinit var requestManager: RequestManager

    @set:Inject
    lateinit var userDb: UserDb

    override fun getLayoutRes(): Int = R.layout.view_connecting

    override fun getTitle(): String = context.getString(R.string.settings_connecting_title)

    override fun onViewResume() {
        super.onViewResume()
        // Check if a deep link was provided
        if (checkDeepLinks()) return
        // This runs only when no deep link navigated away.
        populateUI()
    }

    /**
     * Restore skips the deep link check, so a stored path does not navigate again from here.
     */
    override fun onViewRestore() {
        super.onViewRestore()
        populateUI()
    }

    private fun populateUI() {
        referafriend.setOnClickListener { goForward(RafSettingsView::class.java) }
        inviteCustomers.setOnClickListener { goForward(InviteCustomersView::class.java) }
        bookingUrl.setOnClickListener { goForward(BookingUrlView::class.java) }

        fbig.setOnClickListener {
            // The profiles are loaded on each tap. A null response shows the transport error, a
            // response flagged as an error shows its own error, and only a successful one
            // navigates.
            add2Disp(requestManager.fbIgConnectedProfiles
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe({fbIgConnectedProfilesResponse, error ->
                        if (fbIgConnectedProfilesResponse == null)
                            OnErrorConsumer.showError(error)
                        else if (fbIgConnectedProfilesResponse.isError())
                            OnErrorConsumer.showError(fbIgConnectedProfilesResponse.error)
                        else {
                            // The profiles go into this controller's own bundle, which is then
                            // passed as the next screen's arguments.
                            bundle.putParcelable("fbIgConnectedProfiles", fbIgConnectedProfilesResponse)
                            goForward(FbIgConnectionView::class.java, bundle)
                        }
                    }))
        }

        // Principals see every row, and for other users each row is hidden by its own flag. For
        // example, a staff-visible user who cannot import customers loses only the invite row,
        // while one without staff visibility also loses the referral and booking URL rows.
        if (!userDb.isPrincipal && (!userDb.isVisibilityStaff || !userDb.canImportCustomers())) {
            if (!userDb.canImportCustomers()) {
                inviteCustomers.visibility = View.GONE
            }

            if (!userDb.isVisibilityStaff) {
                referafriend.visibility = View.GONE
                bookingUrl.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true only when it navigated. A missing path, or one matching neither label, returns
     * false.
     */
    private fun checkDeepLinks(): Boolean {
        val path = bundle.getString("path")
        // Both rows are hidden without staff visibility (see populateUI).
        if (!userDb.isVisibilityStaff) return false
        path?.let {
            when {
                // Labels are matched as substrings and referrals is tested first, so a path
                // containing both labels opens the referral screen.
                path.contains(JavaUtils.DeepLinks.REFERRALS.label) -> {
                    goForward(RafSettingsView::class.java)
                    return true
                }
                path.contains(JavaUtils.DeepLinks.DOMAINNAME.label) -> {
                    goForward(BookingUrlView::class.java)
                    return true
                }
                else -> { return false }
            }
        } ?: return false
    }
}
