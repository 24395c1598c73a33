/*
 * Lists customer segment rules that can be exported or, when the arguments hold a campaignTemplate
 * key, chosen as a campaign audience. onViewAttached binds the nine rows, routes their clicks to
 * this class's onClick and fills their texts through initRules. initRules splices styled purple
 * phrases into each rule string at fixed character offsets. A click writes the chosen rule
 * constant under commsRule in the shared bundle, logs an analytics event and moves forward with
 * that same bundle; on restore, a done flag in the bundle sends this screen back with it. The
 * campaignTemplate key picks the title, whether the specific-customers row shows and which event
 * name is logged.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amplitude.api.Amplitude
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers.SpecificCustomersView

import org.json.JSONObject

/**
 * Implements View.OnClickListener so one onClick handles every rule row, told apart by view id.
 */
class ExportCustomersView(args : Bundle? = null) : BaseController(args), View.OnClickListener {

    /**
     * Row that leads to SpecificCustomersView and is shown only when campaignTemplate is present;
     * like the rows below, it is lateinit and throws if read before onViewAttached assigns it.
     */
    lateinit var commsRuleSpecificCustomers : TextView
    /**
     * Rows 1 to 8 each map to one DownloadView rule constant in onClick and get their text in
     * initRules.
     */
    lateinit var commsRule1 : TextView
    lateinit var commsRule2 : TextView
    lateinit var commsRule3 : TextView
    lateinit var commsRule4 : TextView
    lateinit var commsRule5 : TextView
    lateinit var commsRule6 : TextView
    lateinit var commsRule7 : TextView
    lateinit var commsRule8 : TextView

    init {
        // Runs at construction, before onViewAttached binds any of the rows.
        JavaUtils.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_export_customers
    }

    override fun getTitle(): String {
        // The same key also controls the specific-customers row in initRules and the event name in
        // sendExportSelectedAmplitudeEvent.
        return if (bundle.containsKey("campaignTemplate")) {
            context.getString(R.string.select_segment_title)
        } else {
            context.getString(R.string.create_segment_title)
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()

        // Each cast throws if the id is missing from the layout or is not a TextView, so the ids
        // here must match view_export_customers.
        commsRuleSpecificCustomers = findViewById(R.id.commsRuleSpecificCustomers) as TextView
        commsRule1 = findViewById(R.id.commsRule1) as TextView
        commsRule2 = findViewById(R.id.commsRule2) as TextView
        commsRule3 = findViewById(R.id.commsRule3) as TextView
        commsRule4 = findViewById(R.id.commsRule4) as TextView
        commsRule5 = findViewById(R.id.commsRule5) as TextView
        commsRule6 = findViewById(R.id.commsRule6) as TextView
        commsRule7 = findViewById(R.id.commsRule7) as TextView
        commsRule8 = findViewById(R.id.commsRule8) as TextView

        commsRuleSpecificCustomers.setOnClickListener(this)

        commsRule1.setOnClickListener(this)
        commsRule2.setOnClickListener(this)
        commsRule3.setOnClickListener(this)
        commsRule4.setOnClickListener(this)
        commsRule5.setOnClickListener(this)
        commsRule6.setOnClickListener(this)
        commsRule7.setOnClickListener(this)
        commsRule8.setOnClickListener(this)

        // Must come after the binding above, because initRules writes to these lateinit fields.
        initRules()
    }

    override fun onViewRestore() {
        super.onViewRestore()

        // getBoolean gives false when the key is absent, so this screen goes back only once
        // something has put done into the shared bundle.
        if (bundle.getBoolean("done")) {
            // Hands the whole bundle back, including any commsRule value set in onClick.
            goBack(bundle)
        }
    }

    override fun onBackPressed(): GoBackResult {
        // Passes the current bundle along with the result, so values written here travel back on a
        // back press too.
        return GoBackResult(false, bundle)
    }

    private fun initRules() {
        // Asks for the page title again so getTitle's campaignTemplate branch is reflected.
        if (bundle.containsKey("campaignTemplate")) {
            commsRuleSpecificCustomers.visibility = View.VISIBLE
            invalidatePageTitle()
        } else {
            commsRuleSpecificCustomers.visibility = View.GONE
        }

        // Each of the six phrases below gets the same two spans over its full length: the font
        // family named by R.string.sans_serif_medium and the purple color.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a phrase's edges from taking on the
        // style.
        val appointmentString = SpannableString(context.getString(R.string.comms_appointments))
        appointmentString.setSpan(
            TypefaceSpan(context.getString(R.string.sans_serif_medium)),
            0,
            appointmentString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        appointmentString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple)),
            0,
            appointmentString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val hasHadString = SpannableString(context.getString(R.string.comms_hashad))
        hasHadString.setSpan(
            TypefaceSpan(context.getString(R.string.sans_serif_medium)),
            0,
            hasHadString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        hasHadString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple)),
            0,
            hasHadString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val anyLocationString = SpannableString(context.getString(R.string.comms_anylocation))
        anyLocationString.setSpan(
            TypefaceSpan(context.getString(R.string.sans_serif_medium)),
            0,
            anyLocationString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        anyLocationString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple)),
            0,
            anyLocationString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val anyStaffMemberString = SpannableString(context.getString(R.string.comms_any_staff))
        anyStaffMemberString.setSpan(
            TypefaceSpan(context.getString(R.string.sans_serif_medium)),
            0,
            anyStaffMemberString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        anyStaffMemberString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple)),
            0,
            anyStaffMemberString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val anyServiceString = SpannableString(context.getString(R.string.comms_any_service))
        anyServiceString.setSpan(
            TypefaceSpan(context.getString(R.string.sans_serif_medium)),
            0,
            anyServiceString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        anyServiceString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple)),
            0,
            anyServiceString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val timePeriodString = SpannableString(context.getString(R.string.comms_time_period))
        timePeriodString.setSpan(
            TypefaceSpan(context.getString(R.string.sans_serif_medium)),
            0,
            timePeriodString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        timePeriodString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple)),
            0,
            timePeriodString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Only rule 1 is styled in place rather than by replacement: characters from index 25 to
        // the end get the font and color, so the resource text must be at least 25 characters long
        // or setSpan throws.
        val commsRule1String = SpannableStringBuilder(context.getString(R.string.commsRule1))
        commsRule1String.setSpan(TypefaceSpan(context.getString(R.string.sans_serif_medium)),
            25,
            commsRule1String.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        commsRule1String.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.purple)),
            25,
            commsRule1String.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        commsRule1.text = commsRule1String

        // Each rule text gets its placeholder ranges replaced by the highlighted parts
        val commsRule2String = SpannableStringBuilder(context.getString(R.string.commsRule2))
            .replace(15, 22, hasHadString)
            .replace(41, 53, anyLocationString)
            .replace(59, 68, anyStaffMemberString)
            .replace(73, 84, anyServiceString)
            .replace(92, 103, timePeriodString)
        // When a styled SpannableString is passed to replace, SpannableStringBuilder copies its
        // spans into the builder, which is how the phrase styles reach the TextView.
        commsRule2.text = commsRule2String

        // Each range is start-inclusive and end-exclusive, and the calls run in order on the text
        // left by the previous replace. For example, rule 2's first call swaps characters 15 to 21
        // (7 characters) for hasHadString; if that phrase is not 7 characters long, every later
        // offset in the chain points into shifted text. The offsets must therefore match the exact
        // resource text, including translations, and an end past the text's length throws.
        val commsRule3String = SpannableStringBuilder(context.getString(R.string.commsRule3))
            .replace(29, 41, anyLocationString)
            .replace(47, 56, anyStaffMemberString)
            .replace(61, 72, anyServiceString)
            .replace(80, 91, timePeriodString)
        commsRule3.text = commsRule3String

        val commsRule4String = SpannableStringBuilder(context.getString(R.string.commsRule4))
            .replace(37, 49, anyLocationString)
            .replace(55, 64, anyStaffMemberString)
            .replace(69, 80, anyServiceString)
            .replace(90, 101, timePeriodString)
        commsRule4.text = commsRule4String

        val commsRule5String = SpannableStringBuilder(context.getString(R.string.commsRule5))
            .replace(34, 46, anyLocationString)
            .replace(52, 61, anyStaffMemberString)
            .replace(66, 77, anyServiceString)
            .replace(82, 93, timePeriodString)
        commsRule5.text = commsRule5String

        // Rule 6 replaces only the location and time-period phrases, leaving characters 37 to 68
        // as written in the resource.
        val commsRule6String = SpannableStringBuilder(context.getString(R.string.commsRule6))
            .replace(25, 37, anyLocationString)
            .replace(69, 80, timePeriodString)
        commsRule6.text = commsRule6String

        // Rule 7 first swaps characters 24 to 37 (14 characters) for appointmentString, so its
        // later ranges are read against the text after that swap.
        val commsRule7String = SpannableStringBuilder(context.getString(R.string.commsRule7))
            .replace(24, 38, appointmentString)
            .replace(42, 54, anyLocationString)
            .replace(60, 69, anyStaffMemberString)
            .replace(74, 85, anyServiceString)
            .replace(93, 104, timePeriodString)
        commsRule7.text = commsRule7String

        // Uses the same four ranges as rule 7, but without the appointment replacement before
        // them.
        val commsRule8String = SpannableStringBuilder(context.getString(R.string.commsRule8))
            .replace(42, 54, anyLocationString)
            .replace(60, 69, anyStaffMemberString)
            .replace(74, 85, anyServiceString)
            .replace(93, 104, timePeriodString)
        commsRule8.text = commsRule8String
    }

    /**
     * Every rule branch overwrites commsRule in the same shared bundle, so only the last row
     * clicked counts. Ids not listed fall through to the else branch and do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.commsRule1 -> {
                // DownloadView reads the rule from this bundle; the label passed to the analytics
                // call is only the event property and is not stored.
                bundle.putString("commsRule", DownloadView.COMMS_RULE_EVERYONE)
                sendExportSelectedAmplitudeEvent("everyone")
                goForward(DownloadView::class.java, bundle)
            }
            R.id.commsRule2 -> {
                bundle.putString("commsRule", DownloadView.COMMS_RULE_BOOKING_TIME)
                sendExportSelectedAmplitudeEvent("client who has/had an appointment")
                goForward(DownloadView::class.java, bundle)
            }
            R.id.commsRule3 -> {
                bundle.putString("commsRule", DownloadView.COMMS_RULE_BOOKING_CREATION_TIME)
                sendExportSelectedAmplitudeEvent("client who has booked")
                goForward(DownloadView::class.java, bundle)
            }
            R.id.commsRule4 -> {
                bundle.putString("commsRule", DownloadView.COMMS_RULE_LAST_BOOKING)
                sendExportSelectedAmplitudeEvent("client who's last appointment")
                goForward(DownloadView::class.java, bundle)
            }
            R.id.commsRule5 -> {
                bundle.putString("commsRule", DownloadView.COMMS_RULE_FIRST_BOOKING)
                sendExportSelectedAmplitudeEvent("anyone who's first appointment")
                goForward(DownloadView::class.java, bundle)
            }
            R.id.commsRule6 -> {
                bundle.putString("commsRule", DownloadView.COMMS_RULE_BIRTHDAY)
                sendExportSelectedAmplitudeEvent("birthday")
                goForward(DownloadView::class.java, bundle)
            }
            R.id.commsRule7 -> {
                bundle.putString("commsRule", DownloadView.COMMS_RULE_LOYAL_CUSTOMER)
                sendExportSelectedAmplitudeEvent("loyal customers")
                goForward(DownloadView::class.java, bundle)
            }
            R.id.commsRule8 -> {
                bundle.putString("commsRule", DownloadView.COMMS_RULE_CANCELLED_BOOKING)
                sendExportSelectedAmplitudeEvent("clients who cancelled")
                goForward(DownloadView::class.java, bundle)
            }
            // This branch logs no analytics event and goes to SpecificCustomersView instead of
            // DownloadView.
            R.id.commsRuleSpecificCustomers -> {
                bundle.putString("commsRule", DownloadView.COMMS_RULE_SPECIFIC_CUSTOMER)
                goForward(SpecificCustomersView::class.java, bundle)
            }
            else -> return
        }
    }

    /**
     * Sends one event whose properties hold the label under "Segment selected". The event name
     * comes from a send-flow string resource when campaignTemplate is present, and from an
     * export-flow one otherwise. For example, clicking rule 6 with no campaignTemplate logs the
     * export event with "birthday".
     */
    private fun sendExportSelectedAmplitudeEvent(segmentSelected: String) {
        val properties = JSONObject()
        properties.put("Segment selected", segmentSelected)
        if (bundle.containsKey("campaignTemplate")) {
            Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_send_segment_selected), properties)
        } else {
            Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_export_segment_selected), properties)
        }
    }
}
