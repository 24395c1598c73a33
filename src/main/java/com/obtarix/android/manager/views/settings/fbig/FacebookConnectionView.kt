/*
 * Shows one connection taken from the arguments bundle and lets the user manage, re-authenticate
 * or disconnect it. initArguments reads the connection and app id, then onViewAttached fills the
 * labels, asks for re-authentication when the token has expired or booking-button access is
 * missing, and builds the bottom sheet that the menu's more action opens. When the view is
 * restored with the bundle's success flag set, the connection list is fetched again, the
 * connection with the same id is picked, and the button state and sheet are rebuilt.
 * Re-authentication, from the prompt or the sheet, fetches OAuth parameters and forwards an auth
 * URL and state to the auth view.
 */
package com.obtarix.android.manager.views.settings.fbig

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewFbconnectionBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.fbig.Connection
import com.obtarix.android.manager.network.RequestManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.net.URLEncoder
import javax.inject.Inject

class FacebookConnectionView(bundle: Bundle? = null) : BaseController(bundle) {

    override fun getTitle(): String = context.getString(R.string.fb_connection)

    @set:Inject lateinit var requestManager: RequestManager
    @set:Inject lateinit var managerDialogs: ManagerDialogs

    private lateinit var connectionsBottomSheetDialog: BottomSheetDialog
    private lateinit var viewBinding: ViewFbconnectionBinding

    private var connection: Connection? = null
    private var appId: String? = null

    override fun hasOptionsMenu(): Boolean = true

    /**
     * The view is created by inflateView through the binding rather than from a layout id.
     */
    override fun getLayoutRes(): Int = 0

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_more, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_more -> {
                // The sheet is a lateinit field created in initBottomSheet, so it must have run in
                // onViewAttached before this menu item can be used.
                connectionsBottomSheetDialog.show()
                return true
            }
        }
        return false
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewFbconnectionBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun initArguments() {
        // Later steps apply !! to the connection's flags, so the bundle must hold a connection
        // under this key with those flags set.
        connection = bundle.getParcelable("Connection")
        appId = bundle.getString("AppId")
    }

    override fun onViewAttached() {
        super.onViewAttached()

        connection?.location?.let {
            viewBinding.obtarixLocation.text = it.name
        } ?: run {
            viewBinding.obtarixLocation.text = context.getString(R.string.fbig_all_locations)
        }
        // Prompts when tokenexpired is true or hasfbebookbuttonaccess is false; for example, an
        // unexpired token without button access still shows the prompt.
        if (connection?.tokenexpired!! || !connection?.hasfbebookbuttonaccess!!){
            managerDialogs.showFbReauthMessage { reauthFb() }
        }

        // A business user name is shown in black; otherwise the not-available text is shown in
        // red.
        if (JavaUtils.isNotEmpty(connection?.businessusername)) {
            viewBinding.fbigLocation.text = connection?.businessusername
            viewBinding.fbigLocation.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.ebony_black
                    )
            )
        } else {
            viewBinding.fbigLocation.text =
                    context.getString(R.string.ig_gallery_not_available)
            viewBinding.fbigLocation.setTextColor(
                    ContextCompat.getColor(
                            context,
                            R.color.red_dull_btn
                    )
            )
        }

        viewBinding.btnManageConnection.setOnClickListener {
            // The manage URL is built from the format string with the app id first and the
            // connection id second.
            val authUrl = context.getString(R.string.manage_fb_url, appId, connection?.id)
            val args = Bundle()
            args.putString("authUrl", authUrl)
            goForward(ManageFacebookConnectionView::class.java, args)

        }

        updateViewVisibility()
        initBottomSheet()
    }

    override fun onViewRestore() {
        super.onViewRestore()
        // Refreshes only when the bundle's success flag is true; otherwise the connection from
        // initArguments is kept.
        if (bundle.getBoolean("success")) {
                add2Disp(
                        requestManager.fbIgConnectedProfiles
                                .compose(rxHelper.applySchedulers(true))
                                .subscribe { payload, _ ->
                                    if (payload.isError) {
                                        OnErrorConsumer.showError(payload.error)
                                    } else {
                                        // Keeps the first connection whose id matches the current
                                        // one; get(0) expects at least one match in the fetched
                                        // list.
                                        connection =
                                                payload.connections?.filter { it.id == connection?.id }
                                                        ?.get(0)
                                        appId = payload.appid
                                        // Both steps read the replaced connection, so the button
                                        // state and the sheet's options follow the new token and
                                        // access flags.
                                        updateViewVisibility()
                                        initBottomSheet()
                                    }
                                }
                )
        }
    }

    private fun updateViewVisibility() {
        val connectionState =
                SpannableString(
                        context.getString(R.string.fbig_reauthenticate)
                )
        // Bolds characters 3 to 17 of the string, because the end index 18 is exclusive, so the
        // text must be at least 18 characters long.
        connectionState.setSpan(StyleSpan(Typeface.BOLD), 3, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.note.text = connectionState
        // Managing the connection needs a valid token and access to the booking button
        viewBinding.btnManageConnection.isEnabled =
                !(connection?.tokenexpired!! || !connection?.hasfbebookbuttonaccess!!)
    }

    private fun initBottomSheet() {
        // A new dialog is built on each call and replaces the old one, so the menu always opens a
        // sheet that matches the latest connection.
        connectionsBottomSheetDialog = BottomSheetDialog(context)
        val sheetView =
                activityHelper.activity.layoutInflater.inflate(R.layout.connection_sheet, null)
        connectionsBottomSheetDialog.setContentView(sheetView)

        // The sheet layout must contain this container, or !! throws.
        val connectionView = connectionsBottomSheetDialog.findViewById<LinearLayout>(R.id.connection)!!
        val reAuth: TextView? = connectionView.findViewById(R.id.reAuth)
        val itemDivider: View? = connectionView.findViewById(R.id.itemDivider)

        // Re-authentication is only offered when some permission is missing or the token expired
        if (!connection?.tokenexpired!! && connection?.hasfbebookbuttonaccess!! && connection?.hasgalleryaccess!!) {
            // For example, an unexpired token with both button and gallery access hides the
            // re-auth row and its divider.
            reAuth?.visibility = View.GONE
            itemDivider?.visibility = View.GONE
        } else {
            reAuth?.visibility = View.VISIBLE
            itemDivider?.visibility = View.VISIBLE
        }
        val disConnect: TextView? = connectionView.findViewById(R.id.disConnect)
        // The sheet is dismissed before the request starts; on success the screen shows a toast
        // naming the disconnected location and goes back.
        disConnect?.setOnClickListener {
            connectionsBottomSheetDialog.dismiss()
            add2Disp(requestManager.disconnectFbeConnection(connection?.id)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe { payload, _ ->
                        if (payload.isError){
                            OnErrorConsumer.showError(payload.error)
                        }else{
                            // Without a location, the all-locations label names what was
                            // disconnected in the toast.
                            val location = if (connection?.location != null) connection?.location!!.name else context.getString(R.string.fbig_all_locations)
                            displayHelper.showToast(context.getString(R.string.fb_location_disconnected, location))
                            goBack()
                        }
                    })
        }

        val cancel: View = connectionView.findViewById(R.id.cancel)
        cancel.setOnClickListener {
            connectionsBottomSheetDialog.dismiss()
        }

        // Closes the sheet first, then runs the same flow as the re-authentication prompt.
        reAuth?.setOnClickListener {
            connectionsBottomSheetDialog.dismiss()
            reauthFb()
        }
    }

    /**
     * Requests OAuth parameters for this connection with null as the second argument. On success
     * it turns the scopes into a list without brackets or spaces, so "[a, b]" becomes "a,b",
     * builds the auth URL and opens the auth view; on error the payload's error is shown.
     */
    private fun reauthFb(){
        add2Disp(
                requestManager.getFbIgOauthParameters(connection?.id, null)
                        .compose(rxHelper.applySchedulers(true))
                        .subscribe { payload, _ ->
                            if (!payload.isError) {
                                // Turn the scope list into a plain comma-separated string
                                val scopes = payload.scopes.toString()
                                        .filter { it != '[' }
                                        .filter { it != ']' }
                                        .filter { it != ' ' }
                                        .trim()
                                // The redirect URI comes from a format string filled with a fixed
                                // host.
                                val fbigRedirectUri =
                                        context.getString(R.string.fbig_redirect_uri, "www.scheduler.example")
                                // The extras object is turned into a string and URL-encoded as
                                // UTF-8 so it can travel as one query value.
                                val extras =
                                        URLEncoder.encode(
                                                JavaUtils.objectToString(payload.extras),
                                                "UTF-8"
                                        )
                                // The arguments must follow the format string's placeholder order:
                                // client id, redirect URI, scopes, state, extras.
                                val authUrl = context.getString(
                                        R.string.fbig_auth_url,
                                        payload.clientid,
                                        fbigRedirectUri,
                                        scopes,
                                        payload.state,
                                        extras
                                )
                                val args = Bundle()
                                args.putString("authUrl", authUrl)
                                // The state goes into the URL and is also passed on its own, so
                                // the auth view gets it without parsing the URL.
                                args.putString("state", payload.state)
                                goForward(
                                        FbIgConnectionAuthView::class.java,
                                        args
                                )
                            } else OnErrorConsumer.showError(payload.error)
                        }
        )
    }
}
