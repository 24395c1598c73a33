/*
 * Builds the screen that lets the user pick a smart marketing template. When the view is attached,
 * it reads a CampaignTemplates parcelable from its bundle and hands the template descriptions to
 * SmartMarketingTemplatesAdapter, registering itself as the callback. When a row is tapped, done
 * receives the template type and requests that template from the server through RequestManager. On
 * success it logs an Amplitude event for the chosen type and moves forward to
 * CustomizeTemplateView with the returned template. On an error response it shows the error and
 * stays on this screen.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.amplitude.api.Amplitude
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.campaign.CampaignTemplates
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_APPOINTMENT_CANCELLED
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_BIRTHDAY
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_BLANK
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_CUSTOMER_CANCELLATION
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_GIFT_CERTIFICATE
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_LOYAL_CUSTOMER
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_MISS_YOU
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_NEW_CLIENT
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_NEXT_APPOINTMENT
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_PRICE_CHANGE
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_VACATION
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.SmartMarketingTemplatesAdapter.Companion.TYPE_WAITLIST

import javax.inject.Inject

import org.json.JSONObject

/**
 * Implements CallbackString so that the adapter can call done with the tapped template type.
 */
class SmartMarketingView(bundle: Bundle? = null) : BaseController(bundle), Callbacks.CallbackString {

    @BindView(R.id.templateList)
    lateinit public var templateList: RecyclerView
    @set:Inject
    lateinit public var requestManager: RequestManager

    override fun getTitle(): String {
        return context.getString(R.string.smart_marketing)
    }

    override fun onViewAttached() {
        super.onViewAttached()

        val templates = ArrayList<String>()
        // The bundle must hold "campaignTemplates"; the !! makes a missing entry throw here.
        val campaignTemplates : CampaignTemplates = bundle.getParcelable<CampaignTemplates>("campaignTemplates")!!

        // The templates list and every description must be non-null, and the order of the
        // descriptions decides which TYPES entry each row sends.
        for (template in campaignTemplates.templates!!) {
            templates.add(template.description!!)
        }

        templateList.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context, R.drawable.recycler_item_divider)!!)
        }
        templateList.addItemDecoration(dividerItemDecoration)

        // Passing this makes done run on every tap of an item row.
        templateList.adapter = SmartMarketingTemplatesAdapter(templates, this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_smart_marketing
    }

    /**
     * The type is one of the adapter's TYPES strings and is sent as-is to getCampaignTemplate; the
     * subscription is passed to add2Disp.
     */
    override fun done(type: String) {
        add2Disp(requestManager.getCampaignTemplate(type).compose(rxHelper.applySchedulers(true))
                .subscribe {
                    // A response marked as an error shows its error and does not navigate.
                    if (it.isError) {
                        OnErrorConsumer.showError(it.error)
                    } else {
                        // Only the first returned template is used; an empty or null list would
                        // throw here.
                        sendTemplateSelectedAmplitudeEvent(it.templates!![0].templatetype)
                        val b = Bundle()
                        // Both keys get the first template, each from its own copy() call, so
                        // CustomizeTemplateView receives two bundle entries for it.
                        b.putParcelable("template", it.templates!![0].copy())
                        b.putParcelable("templateServer", it.templates!![0].copy())
                        goForward(CustomizeTemplateView::class.java, b)
                    }
                })
    }

    /**
     * Converts a template type constant into the readable label sent as the "Template selected"
     * property.
     */
    private fun sendTemplateSelectedAmplitudeEvent(templateType: String?) {
        val props = JSONObject()
        props.put("Template selected",
                when(templateType) {
                    TYPE_BLANK -> "blank"
                    TYPE_MISS_YOU -> "we miss you"
                    TYPE_NEXT_APPOINTMENT -> "time for next app"
                    TYPE_BIRTHDAY -> "happy birthday"
                    TYPE_GIFT_CERTIFICATE -> "gift certs available"
                    TYPE_PRICE_CHANGE -> "change of pricing"
                    TYPE_APPOINTMENT_CANCELLED -> "appointment cancelled"
                    TYPE_VACATION -> "vacation"
                    TYPE_WAITLIST -> "waitlist available"
                    TYPE_NEW_CLIENT -> "thanks new customer"
                    TYPE_CUSTOMER_CANCELLATION -> "cancellation"
                    TYPE_LOYAL_CUSTOMER -> "loyal customer"
                    else -> "blank"
                })
        // The event name comes from a string resource, so it is read from the context when the
        // event is logged.
        Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_template_selected), props)
    }
}
