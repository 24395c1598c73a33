/*
 * Shows an organization's Facebook/Instagram connections and lets the user add a connection, open
 * one, choose which Instagram profile feeds the gallery, and switch the gallery on or off. All
 * screen state sits in fbIgConnectedProfiles. initArguments reads it from the bundle,
 * onViewRestore fetches it again, and a profile choice or gallery toggle sends it to the server.
 * Each of these is followed by validateLocations and updateViewVisibility. Adding a connection
 * fetches OAuth parameters, builds an auth URL from string resources and moves to
 * FbIgConnectionAuthView. onViewAttached expects fbIgConnectedProfiles and its connections to be
 * set already, because it dereferences them with !!.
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
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.databinding.ViewFbigConnectionBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.fbig.ActiveIgProfile
import com.obtarix.android.manager.models.fbig.AvailableIgProfiles
import com.obtarix.android.manager.models.fbig.Connection
import com.obtarix.android.manager.models.fbig.FbIgConnectedProfiles
import com.obtarix.android.manager.models.organization.LocationViewModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.misc.HelpView
import com.obtarix.android.manager.screens.settings.comms.messagehistory.VerticalSpaceItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Acts as ProfileCb for both the connections adapter and the Instagram gallery adapter, and as
 * Callbacks.Callback for the locations adapter, which it wires to itself.
 */
class FbIgConnectionView(bundle: Bundle? = null) : BaseController(bundle),
    ProfileCb, Callbacks.Callback {
    @set:Inject
    lateinit var managerDialogs: ManagerDialogs
    @set:Inject
    lateinit var requestManager: RequestManager
    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb
    /**
     * Null until initArguments reads it. Each successful fetch or update replaces it as a whole,
     * while the gallery switch and validateLocations change it in place.
     */
    private var fbIgConnectedProfiles: FbIgConnectedProfiles? = null
    /**
     * Stays null until initIgProfilesBottomSheet runs. Its selectedPosition indexes the list from
     * getIgProfilesWithGalleryAccessPermission, so every reader rebuilds that list with the same
     * filter and order before indexing it.
     */
    private var igGalleryAdapter: InstagramGalleryAdapter? = null
    private lateinit var viewBinding: ViewFbigConnectionBinding
    private lateinit var obtarixLocationsAdapter: ObtarixLocationsAdapter
    private lateinit var obtarixLocationsBottomSheetDialog: BottomSheetDialog
    private lateinit var igProfilesBottomSheetDialog: BottomSheetDialog
    private lateinit var fbIgConnectedProfilesAdapter: FbIgConnectedProfilesAdapter

    private fun tag(): String {
        return FbIgConnectionView::class.java.simpleName
    }

    /**
     * No layout resource is given here, because inflateView supplies the root through view
     * binding.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun hasOptionsMenu(): Boolean {
        return true
    }

    override fun getTitle(): String {
        return context.getString(R.string.settings_connecting_fbig_title)
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewFbigConnectionBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_help, menu)
    }

    /**
     * The help item writes its link into this controller's own bundle under "file_type" and hands
     * that bundle to HelpView.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            bundle.putString("file_type", "https://help.example/en/articles/5266469-instagram-gallery")
            goForward(HelpView::class.java, bundle)
            return true
        }
        return false
    }

    /**
     * Deleted locations are cleared before the first render, so the list never shows a location
     * orgInfoDb has marked deleted.
     */
    override fun initArguments() {
        fbIgConnectedProfiles = bundle.getParcelable("fbIgConnectedProfiles")
        validateLocations()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        val fbigMsg = context.getString(R.string.fbig_not_connected_msg)

        val spannableString = SpannableString(fbigMsg)
        // The span offsets are fixed character positions. They must fall inside the message's
        // length in every translation, or setSpan throws.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 60, 75, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 169, 187, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        viewBinding.fbigMsg.text = spannableString

        viewBinding.fbIgConnections.layoutManager = LinearLayoutManager(context)
        viewBinding.fbIgConnections.addItemDecoration(
            VerticalSpaceItemDecoration(
                50
            )
        )
        // The !! throws if the bundle held no profiles or they carry no connections list. The
        // adapter receives its own mutable copy of the list.
        fbIgConnectedProfilesAdapter = FbIgConnectedProfilesAdapter(fbIgConnectedProfiles?.connections!!.toMutableList())
        fbIgConnectedProfilesAdapter.profileCb = this
        viewBinding.fbIgConnections.adapter = fbIgConnectedProfilesAdapter

        // updateViewVisibility runs before initIgProfilesBottomSheet, so on this first pass
        // igGalleryAdapter is still null. The label then comes from the active profile or from
        // index 0, and the igGalleryAdapter?.update call is skipped.
        updateViewVisibility()
        initObtarixLocationsBottomSheet()
        initIgProfilesBottomSheet()

        viewBinding.btnAddConnection.setOnClickListener {
            // Row 0 is the all-locations entry, and a null location makes the connect request send
            // a null locationId unless the user taps another row.
            obtarixLocationsAdapter.selectedPosition = 0
            obtarixLocationsAdapter.location = null
            obtarixLocationsAdapter.notifyDataSetChanged()
            obtarixLocationsBottomSheetDialog.show()
        }

        viewBinding.displayedIgAccount.setOnClickListener {
            igProfilesBottomSheetDialog.show()
        }

        // The new value is stored locally, then sent through instagramProfileSelected with the
        // active profile, or else with the gallery profile at the adapter's selected position.
        // Setting isChecked in updateViewVisibility also fires this listener whenever the value
        // changes.
        viewBinding.showGallery.setOnCheckedChangeListener { _, isChecked ->
            fbIgConnectedProfiles?.galleryenabled = isChecked
            if (fbIgConnectedProfiles?.activeigprofile != null) {
                instagramProfileSelected(fbIgConnectedProfiles?.activeigprofile!!)
            } else {
                val igProfilesWithGalleryAccessPermission = getIgProfilesWithGalleryAccessPermission()
                if (JavaUtils.isNotEmpty(igProfilesWithGalleryAccessPermission)) {
                    // With no adapter yet the position is 0. With an adapter whose
                    // selectedPosition is 2, the third profile in the filtered list is sent.
                    val position = if (igGalleryAdapter != null) igGalleryAdapter?.selectedPosition!! else 0
                    val igProfile = igProfilesWithGalleryAccessPermission[position]
                    instagramProfileSelected(ActiveIgProfile(igProfile.profileid, igProfile.integrationid))
                }
            }
        }
    }

    /**
     * The fetch starts after a 100 ms delay while progress is shown, and hideProgress runs on both
     * the error and success branches. On success only the Instagram profile sheet is rebuilt; the
     * locations sheet keeps the list it was built with.
     */
    override fun onViewRestore() {
        super.onViewRestore()

        appHelper.showProgress()
        baseUtils.postDelayed({
            add2Disp(requestManager.fbIgConnectedProfiles
                .compose(rxHelper.applySchedulers(true))
                .subscribe { updatedFbIgConnectedProfiles, throwable ->
                    if (updatedFbIgConnectedProfiles.isError)
                        OnErrorConsumer.showError(updatedFbIgConnectedProfiles.error)
                    else {
                        fbIgConnectedProfiles = updatedFbIgConnectedProfiles
                        validateLocations()
                        updateViewVisibility()
                        initIgProfilesBottomSheet()
                    }
                    appHelper.hideProgress()
                })
        }, 100)
    }

    /**
     * The sheet is dismissed first. The request body is a copy with availableigprofiles, appid and
     * connections set to null, so it carries the new activeigprofile and the remaining fields,
     * such as galleryenabled.
     */
    override fun instagramProfileSelected(activeIgProfile: ActiveIgProfile) {
        igProfilesBottomSheetDialog.dismiss()
        val fbIgConnectedProfilesCopy = fbIgConnectedProfiles?.copy()
        fbIgConnectedProfilesCopy?.availableigprofiles = null
        fbIgConnectedProfilesCopy?.appid = null
        fbIgConnectedProfilesCopy?.connections = null
        fbIgConnectedProfilesCopy?.activeigprofile = activeIgProfile

        add2Disp(requestManager.updateFbIgConnectedProfiles(fbIgConnectedProfilesCopy)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { updatedFbIgConnectedProfiles, throwable ->
                if (updatedFbIgConnectedProfiles.isError)
                    OnErrorConsumer.showError(updatedFbIgConnectedProfiles.error)
                else {
                    // The server's answer replaces the local state. The profile sheet is not
                    // rebuilt here; only the list and labels are refreshed.
                    fbIgConnectedProfiles = updatedFbIgConnectedProfiles
                    validateLocations()
                    updateViewVisibility()
                }
            })
    }

    /**
     * The app id travels with the chosen connection, because FacebookConnectionView receives only
     * these two arguments.
     */
    override fun onFacebookConnectionClick(connection: Connection) {
        val args = Bundle()
        args.putParcelable("Connection", connection)
        args.putString("AppId", fbIgConnectedProfiles?.appid)
        goForward(FacebookConnectionView::class.java, args)
    }

    /**
     * obtarixLocationsAdapter receives this view through setCb, so this message is shown when it
     * calls done.
     */
    override fun done() {
        managerDialogs.showMessage(context.getString(R.string.location_offline))
    }

    /**
     * With no connections, only the intro message and the three icons show. Otherwise the
     * connection list, the note and the gallery controls show, and the gallery controls are
     * enabled only if at least one profile has gallery access.
     */
    private fun updateViewVisibility() {
        if (JavaUtils.isEmpty(fbIgConnectedProfiles?.connections)) {
            viewBinding.fbigConnectionContainer.visibility = View.GONE
            viewBinding.note.visibility = View.GONE
            viewBinding.fbigMsg.visibility = View.VISIBLE
            viewBinding.facebookIcon.visibility = View.VISIBLE
            viewBinding.instagramIcon.visibility = View.VISIBLE
            viewBinding.obtarixIcon.visibility = View.VISIBLE
        } else {
            viewBinding.fbigMsg.visibility = View.GONE
            viewBinding.facebookIcon.visibility = View.GONE
            viewBinding.instagramIcon.visibility = View.GONE
            viewBinding.obtarixIcon.visibility = View.GONE
            viewBinding.fbigConnectionContainer.visibility = View.VISIBLE
            viewBinding.note.visibility = View.VISIBLE
            fbIgConnectedProfilesAdapter.update(fbIgConnectedProfiles?.connections!!.toMutableList())

            val igProfilesWithGalleryAccessPermission = getIgProfilesWithGalleryAccessPermission()
            if (JavaUtils.isNotEmpty(igProfilesWithGalleryAccessPermission)) {
                // The label matches the active profile by profileid, as the sheet selection
                // does. The [0] throws if the active profile has no gallery
                // access.
                if (fbIgConnectedProfiles?.activeigprofile != null) {
                    viewBinding.displayedIgAccount.text = igProfilesWithGalleryAccessPermission.filter { igProfile ->
                        igProfile.profileid == fbIgConnectedProfiles?.activeigprofile?.profileid
                    } [0].username
                } else if (igGalleryAdapter != null) {
                    // selectedPosition must be a valid index into the freshly filtered list, or
                    // this lookup throws.
                    viewBinding.displayedIgAccount.text = igProfilesWithGalleryAccessPermission[igGalleryAdapter?.selectedPosition!!].username
                } else {
                    viewBinding.displayedIgAccount.text = igProfilesWithGalleryAccessPermission[0].username
                }

                viewBinding.displayedIgAccount.setTextColor(ContextCompat.getColor(context, R.color.purple))
                viewBinding.displayedIgAccount.isEnabled = true

                igGalleryAdapter?.update(igProfilesWithGalleryAccessPermission)
                // The !! throws if the stored state has no galleryenabled value.
                viewBinding.showGallery.isChecked = fbIgConnectedProfiles?.galleryenabled!!
                viewBinding.showGallery.isEnabled = true
                viewBinding.showGalleryTitle.setTextColor(ContextCompat.getColor(context, R.color.ebony_black))
            } else {
                // With no profile allowed gallery access, the label shows a not-available text and
                // both controls are greyed out and disabled.
                viewBinding.displayedIgAccount.text = context.getString(R.string.ig_gallery_not_available)
                viewBinding.displayedIgAccount.setTextColor(ContextCompat.getColor(context, R.color.border_color))
                viewBinding.displayedIgAccount.isEnabled = false
                viewBinding.showGallery.isChecked = false
                viewBinding.showGallery.isEnabled = false
                viewBinding.showGalleryTitle.setTextColor(ContextCompat.getColor(context, R.color.border_color))
            }
        }
    }

    /**
     * The sheet lists an all-locations entry at index 0, with id 100, followed by orgInfoDb's
     * active locations. Its list is built only when this method runs.
     */
    private fun initObtarixLocationsBottomSheet() {
        obtarixLocationsBottomSheetDialog = BottomSheetDialog(context)
        obtarixLocationsBottomSheetDialog.setContentView(activityHelper.activity.layoutInflater.inflate(R.layout.new_connection, null))
        val newConnectionHolder = obtarixLocationsBottomSheetDialog.findViewById<LinearLayout>(R.id.newConnection)
        val locations: MutableList<LocationViewModel> = ArrayList()
        val allLocationsViewModel = LocationViewModel()
        allLocationsViewModel.name = context.getString(R.string.fbig_all_locations)
        allLocationsViewModel.id = 100
        locations.add(0, allLocationsViewModel)
        locations.addAll(orgInfoDb.activeLocations)
        val obtarixLocations: RecyclerView? = newConnectionHolder!!.findViewById(R.id.obtarixLocations)
        obtarixLocations?.layoutManager = LinearLayoutManager(context)
        obtarixLocations?.addItemDecoration(VerticalSpaceItemDecoration(10))
        obtarixLocationsAdapter = ObtarixLocationsAdapter(locations)
        obtarixLocationsAdapter.cb = this
        obtarixLocations?.adapter = obtarixLocationsAdapter
        val connect: Button = newConnectionHolder.findViewById(R.id.btnConnect)
        connect.setOnClickListener {
            // If the user tapped no row after the reset, location is null and the request goes out
            // with a null locationId.
            val locationId = obtarixLocationsAdapter.location?.id

            add2Disp(requestManager.getFbIgOauthParameters(null, locationId)
                .compose(rxHelper.applySchedulers(true))
                .subscribe { fbIgOauthParameters, throwable ->
                    if (fbIgOauthParameters.isError)
                        OnErrorConsumer.showError(fbIgOauthParameters.error)
                    else {
                        // Turn the scope list's string form into a comma-separated list without brackets or spaces
                        var scopes = fbIgOauthParameters.scopes.toString()
                        scopes = scopes.filterNot { it == '[' }
                        scopes = scopes.filterNot { it == ']' }
                        scopes = scopes.filterNot { it == ' ' }
                        scopes = scopes.trim()
                        // The redirect URI is produced by filling a host argument into a string
                        // resource template.
                        val redirectUri = context.getString(R.string.fbig_redirect_uri, "www.scheduler.example")
                        // The extras object is turned into a string by JavaUtils.objectToString,
                        // then URL-encoded as UTF-8 so it can be placed inside the auth URL.
                        val extras = URLEncoder.encode(JavaUtils.objectToString(fbIgOauthParameters.extras), "UTF-8")
                        val authUrl = context.getString(
                            R.string.fbig_auth_url,
                            fbIgOauthParameters.clientid,
                            redirectUri,
                            scopes,
                            fbIgOauthParameters.state,
                            extras
                        )
                        // The same state value goes into the URL and into the args, so
                        // FbIgConnectionAuthView receives both.
                        obtarixLocationsBottomSheetDialog.dismiss()
                        val args = Bundle()
                        args.putString("authUrl", authUrl)
                        args.putString("state", fbIgOauthParameters.state)
                        goForward(FbIgConnectionAuthView::class.java, args)
                    }
                })
        }
    }

    /**
     * Each call builds a new dialog and a new adapter, so any earlier selection is lost. The
     * selection is then recomputed from the current state.
     */
    private fun initIgProfilesBottomSheet() {
        igProfilesBottomSheetDialog = BottomSheetDialog(context)
        igProfilesBottomSheetDialog.setContentView(activityHelper.activity.layoutInflater.inflate(R.layout.ig_profiles, null))
        val igGallery = igProfilesBottomSheetDialog.findViewById<LinearLayout>(R.id.igGallery)
        val igGalleryProfiles: RecyclerView = igGallery!!.findViewById(R.id.igGalleryProfiles)
        igGalleryProfiles.layoutManager = LinearLayoutManager(context)
        igGalleryProfiles.addItemDecoration(
            VerticalSpaceItemDecoration(
                10
            )
        )
        val igProfilesWithGalleryAccessPermission = getIgProfilesWithGalleryAccessPermission()
        igGalleryAdapter = InstagramGalleryAdapter(igProfilesWithGalleryAccessPermission.toMutableList())
        if (JavaUtils.isNotEmpty(igProfilesWithGalleryAccessPermission)) {
            // With an active profile, the row whose profileid matches it is selected. With none,
            // row 0 is selected, which matches the label's fallback in updateViewVisibility.
            if (fbIgConnectedProfiles?.activeigprofile != null) {
                // The active profile is matched by profileid, as on the label. If none
                // matches, no position is set here.
                igProfilesWithGalleryAccessPermission.forEachIndexed { selectedPosition, igProfile ->
                    val activeIgProfile = fbIgConnectedProfiles?.activeigprofile
                    if (activeIgProfile != null && activeIgProfile.profileid == igProfile.profileid) {
                        igGalleryAdapter?.selectedPosition = selectedPosition
                    }
                }
            } else {
                igGalleryAdapter?.selectedPosition = 0
            }
        }
        igGalleryAdapter?.profileCb = this
        igGalleryProfiles.adapter = igGalleryAdapter
    }

    /**
     * Pairs each available profile with the connection whose id equals its integrationid, and
     * keeps the profile only if that connection has gallery access. The result keeps the order of
     * availableigprofiles. It throws if either list is null or if a profile has no matching
     * connection.
     */
    private fun getIgProfilesWithGalleryAccessPermission(): List<AvailableIgProfiles> {
        val connections = fbIgConnectedProfiles?.connections!!
        val availableIgProfiles = fbIgConnectedProfiles?.availableigprofiles!!
        val igProfilesWithGalleryAccessPermission: MutableList<AvailableIgProfiles> = ArrayList()

        // For example, take profiles A with integrationid 1 and B with integrationid 2, where only
        // connection 1 has gallery access; the result is [A].
        for (availableIgProfile in availableIgProfiles) {
            val connection = connections.filter { connection ->
                connection.id == availableIgProfile.integrationid
            } [0]
            if (connection.hasgalleryaccess) {
                igProfilesWithGalleryAccessPermission.add(availableIgProfile)
            }
        }
        return igProfilesWithGalleryAccessPermission
    }

    /**
     * Connections whose location orgInfoDb marks as deleted get their location set to null. The
     * connection objects are changed in place inside the current state.
     */
    private fun validateLocations() {
        if (JavaUtils.isNotEmpty(fbIgConnectedProfiles?.connections)) {
            for (connection in fbIgConnectedProfiles?.connections!!) {
                if (connection.location != null) {
                    // The !! assumes every attached location carries an id.
                    val location = orgInfoDb.getLocation(connection.location?.id!!)
                    if (location.isDeleted)
                        connection.location = null
                }
            }
        }
    }
}
