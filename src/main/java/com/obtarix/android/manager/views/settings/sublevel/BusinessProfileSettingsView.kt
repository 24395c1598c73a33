/*
 * A settings sub-screen that lists the business profile entries, shows or hides each one from
 * flags in userDb, and opens the matching child screen on click. The init block fills userDb and
 * requestManager before getTitle or populateUI reads them. inflateView creates the binding that
 * populateUI fills. On resume, a deep link path in the bundle can open a child screen directly
 * instead. The search, description and social links entries first fetch data through
 * requestManager, then pass the response to the next screen through this controller's bundle.
 */
package com.obtarix.android.manager.views.settings.sublevel

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.databinding.ViewSettingsBusinessProfileBinding
import com.obtarix.android.manager.models.businessprofile.BusinessBioModel
import com.obtarix.android.manager.models.businessprofile.SocialLinksModel
import com.obtarix.android.manager.models.searchsettings.SearchCategoriesModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.BusinessDetailsView
import com.obtarix.android.manager.screens.settings.businessprofile.BusinessDescriptionView
import com.obtarix.android.manager.screens.settings.businessprofile.SocialLinksView
import com.obtarix.android.manager.screens.settings.businesssearch.BusinessSearchView
import com.obtarix.android.manager.screens.settings.operatinghours.OperatingHoursWeekStartView
import com.obtarix.android.manager.viewlogic.settings.MultiSvcApptsSettingsViewLogic
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDatesListViewLogic
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceDetailsViewLogic
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceListViewLogic
import com.obtarix.android.manager.viewlogic.settings.services.ServicesListViewLogic
import com.obtarix.android.manager.views.settings.LocationsSettingsView
import com.obtarix.android.manager.views.settings.MultiSvcApptsSettingsView
import com.obtarix.android.manager.views.settings.closedawaydates.ClosedAwayDatesListView
import com.obtarix.android.manager.views.settings.logoheader.LogoHeaderView

import javax.inject.Inject

class BusinessProfileSettingsView(bundle: Bundle? = null): BaseController(bundle) {

    @set:Inject
    lateinit var userDb: UserDb
    @set:Inject
    lateinit var requestManager: RequestManager
    private lateinit var viewBinding: ViewSettingsBusinessProfileBinding

    init {
        // Runs at construction, so the injected lateinit fields are set before any callback below
        // reads them; reading a lateinit field before it is set throws.
        JavaUtils.inject(this)
    }
    override fun getTitle(): String {
        // Uses the same flag that hides most entries, so the heading and the visible list always
        // change together.
        return if (userDb.isAllSettingsAvailable)
            context.getString(R.string.settings_section_heading_business_profile)
        else
            context.getString(R.string.settings_section_heading_profile)
    }

    override fun getLayoutRes(): Int {
        // The view comes from the binding in inflateView rather than from a layout resource id.
        return 0
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        // With attachToParent set to false, the caller adds the returned root to container.
        viewBinding = ViewSettingsBusinessProfileBinding.inflate(inflater, container, false)
        // Lets layout expressions in the binding reach this controller.
        viewBinding.view = this
        // The layout root must be a ViewGroup, or this cast throws.
        return viewBinding.root as ViewGroup
    }

    override fun onViewResume() {
        super.onViewResume()
        // When a deep link has opened another screen, the entries are not filled on this pass.
        if (checkDeepLinks()) return

        populateUI()
    }

    override fun onViewRestore() {
        super.onViewRestore()

        // Restore fills the entries without consulting the deep link path.
        populateUI()
    }

    private fun populateUI() {
        // staff and startWeekOn each have their own flag, and every other entry follows
        // isAllSettingsAvailable; for example, when that flag is false, only staff and startWeekOn
        // can be visible.
        viewBinding.staff.visibility = if (userDb.isVisibilityStaff()) View.VISIBLE else View.GONE
        viewBinding.startWeekOn.visibility = if (userDb.isVisibilityStaffOnly()) View.VISIBLE else View.GONE
        viewBinding.services.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE
        viewBinding.closedDates.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE
        viewBinding.businessDetails.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE
        viewBinding.multiSvcAppts.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE
        viewBinding.locations.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE
        viewBinding.logoHeaderImages.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE
        viewBinding.search.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE
        viewBinding.businessDescription.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE
        viewBinding.socialLinks.visibility = if (userDb.isAllSettingsAvailable) View.VISIBLE else View.GONE

        // The label shows either the generic resource string or the signed-in user's resource
        // name; see staffItemTitle.
        viewBinding.staff.text = staffItemTitle

        // Each call replaces the previous click listener, so repeated calls to populateUI do not
        // stack handlers.
        viewBinding.staff.setOnClickListener { onStaffClick() }
        viewBinding.startWeekOn.setOnClickListener { goForward(OperatingHoursWeekStartView::class.java) }
        viewBinding.services.setOnClickListener { createAndLaunch(ServicesListViewLogic()) }
        viewBinding.closedDates.setOnClickListener { goForward(ClosedAwayDatesListView::class.java, ClosedAwayDatesListViewLogic()) }
        viewBinding.businessDetails.setOnClickListener { goForward(BusinessDetailsView::class.java) }
        viewBinding.businessDescription.setOnClickListener { onBusinessDescriptionClick() }
        viewBinding.socialLinks.setOnClickListener { onSocialLinksClick() }
        viewBinding.locations.setOnClickListener { goForward(LocationsSettingsView::class.java) }
        viewBinding.logoHeaderImages.setOnClickListener { goForward(LogoHeaderView::class.java) }
        viewBinding.multiSvcAppts.setOnClickListener { createAndLaunch(MultiSvcApptsSettingsViewLogic()) }
        viewBinding.search.setOnClickListener { onSearchClick() }
    }

    private fun onStaffClick() {
        // With all settings available, the full resource list opens; otherwise only the signed-in
        // user's own resource opens, looked up by signedInUserResourceId.
        if (userDb.isAllSettingsAvailable)
            createAndLaunch(ResourceListViewLogic())
        else
            createAndLaunch(ResourceDetailsViewLogic(userDb.signedInUserResourceId))
    }

    private fun onSearchClick() {
        // Fetches the search categories before leaving this screen; if the response is marked as
        // an error, it is shown and no navigation happens.
        add2Disp(requestManager.searchCategories
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response: SearchCategoriesModel, _:Throwable? ->
                    if (response.isError)
                        OnErrorConsumer.showError(response.error)
                    else {
                        // The response travels in this controller's own bundle under the key
                        // "SearchCategoriesModel"; that bundle also holds the "path" that
                        // checkDeepLinks reads.
                        bundle.putParcelable("SearchCategoriesModel", response)
                        goForward(BusinessSearchView::class.java, bundle)
                    }
                })
    }

    fun onBusinessDescriptionClick() {
        // Same fetch-then-navigate pattern as onSearchClick, with the bio stored under
        // "BusinessBioModel".
        add2Disp(requestManager.businessBio
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response: BusinessBioModel, _: Throwable? ->
                    if (response.isError)
                        OnErrorConsumer.showError(response.error)
                    else {
                        bundle.putParcelable("BusinessBioModel", response)
                        goForward(BusinessDescriptionView::class.java, bundle)
                    }
                })
    }

    fun onSocialLinksClick() {
        // Same pattern again, with the social links stored under "SocialLinksModel" before opening
        // SocialLinksView.
        add2Disp(requestManager.socialLinks
                .compose(rxHelper.applySchedulers(true))
                .subscribe { response: SocialLinksModel, _: Throwable? ->
                    if (response.isError)
                        OnErrorConsumer.showError(response.error)
                    else {
                        bundle.putParcelable("SocialLinksModel", response)
                        goForward(SocialLinksView::class.java, bundle)
                    }
                })
    }


    private val staffItemTitle: String
        get() {
            // Matches onStaffClick: the generic label goes with the full list, and the user's own
            // name goes with their single resource.
            return if (userDb.isAllSettingsAvailable)
                appHelper.appContext.getString(R.string.settings_resource)
            else
                userDb.signedInUserResourceName
        }

    // Opens the screen named by the deep link path, if any; returns true when one was opened.
    private fun checkDeepLinks(): Boolean {
        // With no path there is no deep link; when not all settings are available, every deep link
        // is ignored and the normal list is shown.
        val path = bundle.getString("path") ?: return false
        if (!userDb.isAllSettingsAvailable) return false

        // The branches are tested in order with contains, so the first label found wins; for
        // example, a path containing both the services and the locations labels opens the services
        // list.
        when {
            path.contains(JavaUtils.DeepLinks.SERVICES.label) -> {
                createAndLaunch(ServicesListViewLogic())
                return true
            }
            // The locations and location hours labels both lead to the same locations screen.
            path.contains(JavaUtils.DeepLinks.LOCATIONS.label) ||
                    path.contains(JavaUtils.DeepLinks.LOCATION_HOURS.label) -> {
                goForward(LocationsSettingsView::class.java)
                return true
            }
            path.contains(JavaUtils.DeepLinks.CLOSED_DATES.label) -> {
                goForward(ClosedAwayDatesListView::class.java, ClosedAwayDatesListViewLogic())
                return true
            }
            path.contains(JavaUtils.DeepLinks.MULTI_SERVICES.label) -> {
                // The matching list entry opens through createAndLaunch, while this deep link goes
                // forward to MultiSvcApptsSettingsView directly.
                goForward(MultiSvcApptsSettingsView::class.java, MultiSvcApptsSettingsViewLogic())
                return true
            }
            else -> return false
        }
    }
}
