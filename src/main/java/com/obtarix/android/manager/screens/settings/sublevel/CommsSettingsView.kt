/*
 * Shows the communications settings screen: the layout is inflated through data binding, with a
 * CommsSettingsViewModel supplying the banner state and this controller receiving the clicks.
 * Attaching the view, and the export and smart-marketing clicks, each log an Amplitude event.
 * Every click then moves forward to a sub-screen. Smart marketing first fetches campaign templates
 * and hands them to the next screen in a Bundle, with the subscription registered through
 * add2Disp.
 */
package com.obtarix.android.manager.screens.settings.sublevel

import android.os.Bundle
import android.view.ViewGroup
import com.amplitude.api.Amplitude
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewSettingsCommsBinding
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.comms.exportcustomer.ExportCustomersView
import com.obtarix.android.manager.screens.settings.comms.messagehistory.MessageHistoryView
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingView
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

class CommsSettingsView(args: Bundle? = null) : BaseController(args) {

    @set:Inject
    lateinit var requestManager: RequestManager

    @Singleton
    private val commsSettingsViewModel: CommsSettingsViewModel

    override fun getTitle(): String = context.getString(R.string.settings_comms)


    /**
     * No layout id is used here; inflateView builds the view from the binding class instead.
     */
    override fun getLayoutRes(): Int = 0

    init {
        commsSettingsViewModel = CommsSettingsViewModel(context)
    }

    override fun inflateView(container: ViewGroup): ViewGroup {

        // The binding gets both the view model and this controller, so layout expressions can read
        // the banner state and call the click methods below.
        binding = ViewSettingsCommsBinding.inflate(inflater, container, false).apply {
            viewModel = commsSettingsViewModel
            view = this@CommsSettingsView
        }

        return binding.root as ViewGroup
    }

    override fun onViewAttached() {
        super.onViewAttached()
        val eventProperties = JSONObject()
        val amplitudeString: String = context.getString(R.string.amp_comms_selected)
        Amplitude.getInstance().logEvent(amplitudeString, eventProperties)

    }

    fun onExportCustomersClick() {
        val amplitudeString: String = context.getString(R.string.amp_comms_export_customer)
        Amplitude.getInstance().logEvent(amplitudeString)
        goForward(ExportCustomersView::class.java)
    }

    fun onSmartMarketingClick() {
        val amplitudeString: String = context.getString(R.string.amp_comms_smart_marketing)
        Amplitude.getInstance().logEvent(amplitudeString)
        // The fetch result decides the route: an error response is shown through OnErrorConsumer
        // and the user stays on this screen; otherwise the templates are passed to
        // SmartMarketingView under the key campaignTemplates.
        add2Disp(requestManager.getCampaignTemplate(null)
            .compose(rxHelper.applySchedulers(true))
            .subscribe { responseCampaignTemplates ->
                if (responseCampaignTemplates.isError) {
                    OnErrorConsumer.showError(responseCampaignTemplates.error)
                } else {
                    val args = Bundle()
                    args.putParcelable("campaignTemplates", responseCampaignTemplates)
                    goForward(SmartMarketingView::class.java, args)
                }
            })
    }

    fun onMessageHistoryClick() {
        goForward(MessageHistoryView::class.java)
    }

}
