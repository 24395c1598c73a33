/*
 * Lets the user define a customer segment for one comms rule, then either requests a customer
 * export or attaches the segment to a campaign template and posts it. onViewAttached builds the
 * location list. It then seeds the shared exportCustomer either from a bundled segment whose rule
 * matches the bundle's "commsRule" or from string-resource defaults, and
 * initDownloadScreenBasedOnRule hides and relabels rows for that rule. Click handlers open option
 * lists and number-picker dialogs; each one updates both the visible text and the matching
 * exportCustomer field. The staff and service lists are rebuilt from the current selection before
 * each list dialog opens. The submit button logs an analytics event and, for one service-provider
 * status only, sends the request and forwards the bundle to RequestProcessView.
 */
package com.obtarix.android.manager.screens.settings.comms.exportcustomer

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import butterknife.BindView
import com.amplitude.api.Amplitude
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.database.UserDb
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.campaign.CampaignResponseModel
import com.obtarix.android.manager.models.campaign.CampaignTemplate
import com.obtarix.android.manager.models.campaign.CampaignTemplateModel
import com.obtarix.android.manager.models.campaign.ExportCustomer
import com.obtarix.android.manager.models.campaign.Template
import com.obtarix.android.manager.models.comms.ExportCustomerModel
import com.obtarix.android.manager.models.organization.LocationViewModel
import com.obtarix.android.manager.models.organization.ResourceModel
import com.obtarix.android.manager.network.RequestManager
import com.jakewharton.rxbinding2.view.RxView
import javax.inject.Inject
import org.json.JSONObject

/**
 * The bundle is both the input and the output of this screen. It is read for "commsRule",
 * "exportCustomer", "campaignTemplate", "templateServer" and "done". It is written with the result
 * keys before the next screen opens.
 */
class DownloadView(bundle: Bundle? = null) : BaseController(bundle) {

    /**
     * Each rule string is stored in exportCustomer.rule and compared with the bundle's
     * "commsRule". Any other value matches no branch in initDownloadScreenBasedOnRule, so no rows
     * are hidden and rule stays unset.
     */
    companion object {
        val COMMS_RULE_SPECIFIC_CUSTOMER = "SPECIFIC_CUSTOMER"
        val COMMS_RULE_EVERYONE = "EVERYONE"
        val COMMS_RULE_BOOKING_TIME = "BOOKING_TIME"
        val COMMS_RULE_BOOKING_CREATION_TIME = "BOOKING_CREATION_TIME"
        val COMMS_RULE_LAST_BOOKING = "LAST_BOOKING"
        val COMMS_RULE_FIRST_BOOKING = "FIRST_BOOKING"
        val COMMS_RULE_BIRTHDAY = "BIRTHDAY"
        val COMMS_RULE_LOYAL_CUSTOMER = "LOYAL_CUSTOMER"
        val COMMS_RULE_CANCELLED_BOOKING = "CANCELLED_BOOKING"

        /**
         * Upper limit of the count picker when the unit is months: 24 for past appointments and
         * 100 for future ones. As a companion var it is shared by every DownloadView instance, so
         * onViewAttached resets it before use.
         */
        var MONTHMAX_VALUE = 24
    }

    @set:Inject
    lateinit var userDb: UserDb

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    @set:Inject
    lateinit var orgInfoDb: OrgInfoDb

    @set:Inject
    lateinit var requestManager: RequestManager

    /**
     * Each xxxLabel view is the caption of a row and is reworded per rule. Its partner view shows
     * the chosen value and opens that row's picker when clicked. Both are hidden together for
     * rules that do not use the row.
     */
    @BindView(R.id.hasHadLabel)
    lateinit var hasHadLabel: TextView
    @BindView(R.id.hasHad)
    lateinit var hasHad: TextView
    @BindView(R.id.locationLabel)
    lateinit var locationLabel: TextView
    @BindView(R.id.location)
    lateinit var location: TextView
    @BindView(R.id.staffLabel)
    lateinit var staffLabel: TextView
    @BindView(R.id.staff)
    lateinit var staff: TextView
    @BindView(R.id.serviceLabel)
    lateinit var serviceLabel: TextView
    @BindView(R.id.service)
    lateinit var service: TextView
    @BindView(R.id.timePeriodLabel)
    lateinit var timePeriodLabel: TextView
    @BindView(R.id.timePeriod)
    lateinit var timePeriod: TextView
    @BindView(R.id.appointmentsLabel)
    lateinit var appointmentsLabel: TextView
    @BindView(R.id.appointments)
    lateinit var appointments: TextView
    @BindView(R.id.downloadCsv)
    lateinit var downloadCsv: Button

    /**
     * Display names offered by the service dialog. Entry 0 is always the "any service" string once
     * getServicesForStaffSelected has run.
     */
    private var servicesList = ArrayList<String>()
    /**
     * Display names offered by the staff dialog, with "any staff" at index 0 after
     * getStaffsForServiceSelected. checkStaffName compares against it by text.
     */
    private val staffsList = ArrayList<String>()
    /**
     * Locations this user may target, each with its resources replaced by org-wide ResourceModel
     * entries in updateResourceDataInLocations. Matching is by id for the segment and by name for
     * the location dialog.
     */
    private val locationsList = ArrayList<LocationViewModel>()
    /**
     * True when no matching bundled segment was found. In that case initDownloadScreenBasedOnRule
     * writes the default period, direction and bookingcount into exportCustomer. False keeps the
     * loaded values.
     */
    private var setToDefault: Boolean = true
    /**
     * The segment being edited. Every picker writes into it, and a copy of it is sent or saved
     * when the user submits.
     */
    private var exportCustomer: ExportCustomer = ExportCustomer()

    init {
        JavaUtils.inject(this)
    }

    /**
     * The same "campaignTemplate" key also relabels the button to "next" and sends submit down the
     * campaign path instead of the export path.
     */
    override fun getTitle(): String = if (bundle.containsKey("campaignTemplate")) {
                context.getString(R.string.send_to_title)
            } else {
                context.getString(R.string.download_title)
            }

    override fun getLayoutRes(): Int = R.layout.view_download

    override fun onViewAttached() {
        super.onViewAttached()

        // Must run before the segment is loaded: the saved locationid is checked against
        // locationsList just below.
        initLocations()

        if (bundle.containsKey("campaignTemplate")) {
            downloadCsv.text = context.getString(R.string.next)
        }

        // Defaults to an empty string, which matches no rule. In that case no bundled segment can
        // match unless its own rule is empty too.
        val commsRule = bundle.getString("commsRule", "")
        var fromSegment: Any? = null
        fromSegment = if (bundle.containsKey("exportCustomer")) {
            bundle.getParcelable<ExportCustomer>("exportCustomer")
        } else if (bundle.containsKey("campaignTemplate")) {
            bundle.getParcelable<CampaignTemplateModel>("campaignTemplate")
        } else {
            null
        }

        // Reset here because the companion value may still hold 100 from an earlier screen with a
        // future direction.
        MONTHMAX_VALUE = 24
        // A bundled segment is reused only for the same rule. For example, an ExportCustomer saved
        // under BIRTHDAY is ignored when commsRule is LOYAL_CUSTOMER, and the defaults branch runs
        // instead.
        if ((fromSegment is ExportCustomer && fromSegment.rule == commsRule) || (fromSegment is CampaignTemplateModel && fromSegment.campaignrule?.rule == commsRule)) {
            exportCustomer = when (fromSegment) {
                is ExportCustomer -> fromSegment.copy()
                is CampaignTemplateModel -> fromSegment.campaignrule!!
                else -> ExportCustomer()
            }
            // Tells initDownloadScreenBasedOnRule not to overwrite the loaded period, direction or
            // bookingcount with defaults.
            setToDefault = false

            // bookingcount is a String that must hold a whole number, because its Int value
            // selects the plural form of the appointment label.
            exportCustomer.bookingcount?.let {
                appointments.text =
                    context.getString(
                        R.string.appointment,
                        exportCustomer.bookingcount,
                        context.resources.getQuantityString(
                            R.plurals.numberOfAppointments,
                            exportCustomer.bookingcount!!.toInt()
                        )
                    )
            }
            // "FUTURE" shows "has" and lifts the month limit to 100. Any other non-null direction
            // shows "had" and keeps 24.
            exportCustomer.direction?.let {
                if (exportCustomer.direction == "FUTURE") {
                    hasHad.text = context.getString(R.string.has)
                    MONTHMAX_VALUE = 100
                } else {
                    hasHad.text = context.getString(R.string.had)
                }
            }
            // A saved location that is no longer offered, as when it was deleted, is dropped from
            // the segment so the label and the filter both read "any location".
            exportCustomer.locationid?.let { id ->
                val locationDB = locationsList.filter { it.id == id }
                if (locationDB.isEmpty()) exportCustomer.locationid = null
                location.text = locationDB.firstOrNull()?.name ?: context.getString(R.string.comms_anylocation)
            } ?: run { location.text = context.getString(R.string.comms_anylocation) }

            // Staff and service rows show names looked up by id in orgInfoDb. A null id shows the
            // "any" text, and the filter stays empty.
            exportCustomer.resourceid?.let {
                staff.text = orgInfoDb.getResourceNameFromId(it)
            } ?: run { staff.text = context.getString(R.string.comms_any_staff) }

            exportCustomer.serviceid?.let {
                service.text = orgInfoDb.getServiceNameFromId(it)
            } ?: run { service.text = context.getString(R.string.comms_any_service) }

            // The digits of period form the count and its last character the unit. For example,
            // digits 12 with a trailing M render with the month plural for 12. Any unit other than
            // D, W or M leaves the layout's text unchanged.
            exportCustomer.period?.let { period ->
                val digits = period.filter { it.isDigit() }
                val char = period.last().toString()
                when (char) {
                    "D" -> timePeriod.text = context.getString(
                        R.string.timePeriod, digits,
                        context.resources.getQuantityString(R.plurals.dayPeriod, digits.toInt())
                    )
                    "W" -> timePeriod.text = context.getString(
                        R.string.timePeriod, digits,
                        context.resources.getQuantityString(R.plurals.weekPeriod, digits.toInt())
                    )
                    "M" -> timePeriod.text = context.getString(
                        R.string.timePeriod, digits,
                        context.resources.getQuantityString(R.plurals.monthPeriod, digits.toInt())
                    )
                }
            }

        } else {
            // Defaults mirror the period and bookingcount that initDownloadScreenBasedOnRule
            // writes into exportCustomer when setToDefault is true. Loyal customers get the months
            // default; every other rule gets the days default.
            setToDefault = true
            hasHad.text = context.getString(R.string.had)
            location.text = context.getString(R.string.comms_anylocation)
            staff.text = context.getString(R.string.comms_any_staff)
            service.text = context.getString(R.string.comms_any_service)
            if (commsRule == COMMS_RULE_LOYAL_CUSTOMER) {
                timePeriod.text = context.getString(
                    R.string.timePeriod,
                    context.getString(R.string.default_time_period_loyal_customers), "months"
                )
            } else {
                timePeriod.text = context.getString(
                    R.string.timePeriod,
                    context.getString(R.string.default_time_period), "days"
                )
            }
            appointments.text = context.getString(
                R.string.appointment,
                context.getString(R.string.default_appointments),
                context.resources.getQuantityString(
                    R.plurals.numberOfAppointments,
                    context.getString(
                        R.string.default_appointments
                    ).toInt()
                )
            )
        }

        // This order is required. The rule setup appends " ago" to the timePeriod text set just
        // above, and it reads setToDefault. The click listeners come last, after exportCustomer
        // holds its rule.
        initDownloadScreenBasedOnRule(commsRule)
        initClickListeners()
    }

    /**
     * When the bundle carries "done" as true on restore, the screen leaves at once and hands the
     * bundle back.
     */
    override fun onViewRestore() {
        super.onViewRestore()

        if (bundle.getBoolean("done")) {
            goBack(bundle)
        }
    }

    /**
     * Returns the current bundle to the previous screen. That bundle includes any "downloadCount"
     * and "exportCustomer" stored by saveBundleData.
     */
    override fun onBackPressed(): GoBackResult {
        return GoBackResult(false, bundle)
    }

    /**
     * Used only as the tag for the crash breadcrumb in updateServiceList.
     */
    private fun tag(): String {
        return DownloadView::class.java.simpleName
    }

    /**
     * Set labels in download screen blank/text based on rule
     */
    private fun initDownloadScreenBasedOnRule(commsRule: String) {
        // Everyone keeps only the location row, relabeled, so the segment filters at most by
        // location.
        if (commsRule == COMMS_RULE_EVERYONE) {
            exportCustomer.rule = COMMS_RULE_EVERYONE
            appointmentsLabel.visibility = View.GONE
            appointments.visibility = View.GONE
            hasHadLabel.visibility = View.GONE
            hasHad.visibility = View.GONE
            staffLabel.visibility = View.GONE
            staff.visibility = View.GONE
            serviceLabel.visibility = View.GONE
            service.visibility = View.GONE
            timePeriodLabel.visibility = View.GONE
            timePeriod.visibility = View.GONE
            locationLabel.text = context.getString(R.string.everyone_from)
        } else if (commsRule == COMMS_RULE_BOOKING_TIME) {
            exportCustomer.rule = COMMS_RULE_BOOKING_TIME
            appointmentsLabel.visibility = View.GONE
            appointments.visibility = View.GONE
            hasHadLabel.text = context.getString(R.string.any_client_who)
            locationLabel.text = context.getString(R.string.an_appointment_at)
            staffLabel.text = context.getString(R.string.with)
            serviceLabel.text = context.getString(R.string._for)
            timePeriodLabel.text = context.getString(R.string.within)
            // The default period is built from the same default_time_period resource that the
            // defaults branch shows, with unit D, so the label and the stored value agree.
            if (setToDefault) {
                exportCustomer.direction = "PAST"
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    context.getString(R.string.default_time_period), "D"
                )
            }
        } else if (commsRule == COMMS_RULE_BOOKING_CREATION_TIME) {
            exportCustomer.rule = COMMS_RULE_BOOKING_CREATION_TIME
            appointmentsLabel.visibility = View.GONE
            appointments.visibility = View.GONE
            hasHadLabel.visibility = View.GONE
            hasHad.visibility = View.GONE
            locationLabel.text = context.getString(R.string.any_client_who_has_booked)
            staffLabel.text = context.getString(R.string.with)
            serviceLabel.text = context.getString(R.string._for)
            timePeriodLabel.text = context.getString(R.string.within)
            if (setToDefault) {
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    context.getString(R.string.default_time_period), "D"
                )
            }
        } else if (commsRule == COMMS_RULE_LAST_BOOKING) {
            exportCustomer.rule = COMMS_RULE_LAST_BOOKING
            appointmentsLabel.visibility = View.GONE
            appointments.visibility = View.GONE
            hasHadLabel.visibility = View.GONE
            hasHad.visibility = View.GONE
            locationLabel.text = context.getString(R.string.any_client_who_has_last_appointment)
            staffLabel.text = context.getString(R.string.with)
            serviceLabel.text = context.getString(R.string._for)
            timePeriodLabel.text = context.getString(R.string.at_least)
            // Last and first booking read "... ago". onTimePeriodPickerUpdate appends the same
            // suffix whenever it rebuilds the text.
            timePeriod.text = timePeriod.text.toString() + " " + context.getString(R.string.ago)
            if (setToDefault) {
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    context.getString(R.string.default_time_period), "D"
                )
            }
        } else if (commsRule == COMMS_RULE_FIRST_BOOKING) {
            exportCustomer.rule = COMMS_RULE_FIRST_BOOKING
            appointmentsLabel.visibility = View.GONE
            appointments.visibility = View.GONE
            hasHadLabel.visibility = View.GONE
            hasHad.visibility = View.GONE
            locationLabel.text = context.getString(R.string.anyone_who_has_first_appointment_at)
            staffLabel.text = context.getString(R.string.with)
            serviceLabel.text = context.getString(R.string._for)
            timePeriodLabel.text = context.getString(R.string.was)
            timePeriod.text = timePeriod.text.toString() + " " + context.getString(R.string.ago)
            if (setToDefault) {
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    context.getString(R.string.default_time_period), "D"
                )
            }
        } else if (commsRule == COMMS_RULE_BIRTHDAY) {
            exportCustomer.rule = COMMS_RULE_BIRTHDAY
            appointmentsLabel.visibility = View.GONE
            appointments.visibility = View.GONE
            hasHadLabel.visibility = View.GONE
            hasHad.visibility = View.GONE
            staffLabel.visibility = View.GONE
            staff.visibility = View.GONE
            serviceLabel.visibility = View.GONE
            service.visibility = View.GONE
            locationLabel.text = context.getString(R.string.anyone_who_has_booked_at)
            timePeriodLabel.text = context.getString(R.string.and_has_a_birthday)
            if (setToDefault) {
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    context.getString(R.string.default_time_period), "D"
                )
            }
        } else if (commsRule == COMMS_RULE_LOYAL_CUSTOMER) {
            exportCustomer.rule = COMMS_RULE_LOYAL_CUSTOMER
            hasHadLabel.visibility = View.GONE
            hasHad.visibility = View.GONE
            locationLabel.text = context.getString(R.string.at)
            staffLabel.text = context.getString(R.string.with)
            serviceLabel.text = context.getString(R.string._for)
            timePeriodLabel.text = context.getString(R.string.within)
            if (setToDefault) {
                exportCustomer.bookingcount = context.getString(R.string.default_appointments)
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    context.getString(R.string.default_time_period_loyal_customers),
                    "M"
                )
            }
        } else if (commsRule == COMMS_RULE_CANCELLED_BOOKING) {
            exportCustomer.rule = COMMS_RULE_CANCELLED_BOOKING
            appointmentsLabel.visibility = View.GONE
            appointments.visibility = View.GONE
            hasHadLabel.visibility = View.GONE
            hasHad.visibility = View.GONE
            locationLabel.text = context.getString(R.string.any_client_who_canceled)
            staffLabel.text = context.getString(R.string.with)
            serviceLabel.text = context.getString(R.string._for)
            timePeriodLabel.text = context.getString(R.string.within)
            if (setToDefault) {
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    context.getString(R.string.default_time_period), "D"
                )
            }
        }
    }

    private fun initClickListeners() {
        // Options are the literal strings "had" and "has", mapped to direction PAST and FUTURE.
        // Switching to "had" lowers the month limit and may shrink the stored period.
        add2Disp(RxView.clicks(hasHad).subscribe {
            val hasHadList = ArrayList<String>()
            hasHadList.add("had")
            hasHadList.add("has")
            managerDialogs.onOptionItemClick(hasHadList) { position ->
                hasHad.text = hasHadList[position]
                exportCustomer.direction =
                    if (hasHadList[position] == "has") "FUTURE" else "PAST"
                if (hasHadList[position] == "has") {
                    MONTHMAX_VALUE = 100
                } else {
                    MONTHMAX_VALUE = 24

                    // period must be non-null here. It is either loaded or set by the BOOKING_TIME
                    // default, which is the only known rule that keeps this row visible.
                    val period = exportCustomer.period!!
                    val digits = period.filter { it.isDigit() }.toInt()
                    val value = exportCustomer.period!!
                    val char = value.last()
                    // Example: 36 months chosen while FUTURE, then "had" picked. 36 > 24, so both
                    // the text and the period are rewritten as 24 months (unit code 3).
                    if (char == 'M' && digits > MONTHMAX_VALUE) {
                        //reset value to 24 months
                        onTimePeriodPickerUpdate(3, MONTHMAX_VALUE)
                    }
                }
            }
        })

        // The first option is the "any location" text, followed by location names in locationsList
        // order.
        add2Disp(RxView.clicks(location).subscribe {
            val list = ArrayList<String>()
            val anyLocation = context.getString(R.string.comms_anylocation)
            list.add(anyLocation)
            for (model in locationsList) {
                list.add(model.name)
            }
            // The location is matched by display name, and the first location with that name wins.
            // After any change, the staff and service lists are rebuilt for the new location. A
            // staff or service whose name is not in the rebuilt list is reset to "any", in both
            // the label and the segment.
            managerDialogs.onLocationNameClick(list) { selectedLocationString ->
                location.text = selectedLocationString
                if (selectedLocationString != context.getString(R.string.comms_anylocation)) {
                    val locationViewModel =
                        locationsList.firstOrNull { it.name == selectedLocationString }
                    locationViewModel?.let {
                        exportCustomer.locationid = locationViewModel.id
                    }
                } else {
                    exportCustomer.locationid = null
                }

                // Both lists are rebuilt for the new location, keeping the current service and
                // staff filters. A missing id is passed as 0, which means "no filter".
                getStaffsForServiceSelected(exportCustomer.serviceid ?: 0)
                getServicesForStaffSelected(exportCustomer.resourceid ?: 0)

                // Done after the rebuild so the check compares the shown label against the new
                // location's names. The "any" entries always sit in the lists, so an "any" label
                // is never reset.
                if (!checkStaffName()) {
                    exportCustomer.resourceid = null
                    staff.text = context.getString(R.string.comms_any_staff)
                }
                if (!checkServiceName()) {
                    exportCustomer.serviceid = null
                    service.text = context.getString(R.string.comms_any_service)
                }
            }
        })

        // The staff list is refreshed before the dialog, so it reflects the current location and
        // service.
        add2Disp(RxView.clicks(staff).subscribe {
            getStaffsForServiceSelected(exportCustomer.serviceid ?: 0)
            managerDialogs.onWaitListStaffNameClick(staffsList) { selectedStaffId ->
                if (selectedStaffId == 0L) {
                    exportCustomer.resourceid = null
                    staff.text = context.getString(R.string.comms_any_staff)
                } else {
                    exportCustomer.resourceid = selectedStaffId
                    staff.text = orgInfoDb.getResourceNameFromId(selectedStaffId)
                }
                getServicesForStaffSelected(selectedStaffId)
            }
        })

        // The service list is refreshed for the current staff before the dialog opens.
        add2Disp(RxView.clicks(service).subscribe {
            getServicesForStaffSelected(exportCustomer.resourceid ?: 0)
            managerDialogs.onServiceNameClick(servicesList) { selectedServiceId ->
                val serviceViewModel = orgInfoDb.getServiceFromId(selectedServiceId)
                // 0 clears the filter. A non-zero id with no service in orgInfoDb leaves the
                // segment unchanged, but the staff list is still rebuilt for that id.
                if (selectedServiceId == 0L) {
                    exportCustomer.serviceid = null
                    service.text = context.getString(R.string.comms_any_service)
                } else if (serviceViewModel != null) {
                    exportCustomer.serviceid = selectedServiceId
                    service.text = serviceViewModel.name
                }
                getStaffsForServiceSelected(selectedServiceId)
            }
        })

        // The picker depends on the rule. Loyal customers pick from fixed month values, birthday
        // picks 1 to 90 days, and all other rules pick a count plus a day, week or month unit.
        add2Disp(RxView.clicks(timePeriod).subscribe {
            when (exportCustomer.rule) {
                COMMS_RULE_LOYAL_CUSTOMER -> {
                    showTimePeriodPickerDialogForLoyalCustomers()
                }
                COMMS_RULE_BIRTHDAY -> {
                    showBirthdayTimePeriodPicker()
                }
                else -> {
                    showTimePeriodPickerDialog()
                }
            }
        })

        add2Disp(RxView.clicks(appointments).subscribe {
            showAppointmentsPickerDialog()
        })

        add2Disp(RxView.clicks(downloadCsv).subscribe {
            exportCustomerRecordsToCsvFile()
        })
    }

    /**
     * The dialog cannot be dismissed by touching outside. The key listener consumes every key and
     * closes the dialog only on Back. The same setup is used by the other picker dialogs.
     */
    private fun showTimePeriodPickerDialogForLoyalCustomers() {
        val view = LayoutInflater.from(context).inflate(R.layout.number_picker, null)

        val alertDialog = managerDialogs.createAlertDialog()
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss()
            }
            true
        }
        val numberPicker = view.findViewById<NumberPicker>(R.id.numberPicker)
        numberPicker.minValue = 1
        numberPicker.maxValue = 5
        // Picker values 1 to 5 stand for 3, 6, 9, 12 and 24 months, so the real count is
        // displayedValues[value - 1].
        numberPicker.displayedValues = arrayOf("3", "6", "9", "12", "24")
        numberPicker.wrapSelectorWheel = false

        val numberPickerFilledValue = exportCustomer.period!!.filter { it.isDigit() }
        val numberPickerFilledValueInt = numberPickerFilledValue.toInt()

        // Selects the entry equal to the period's digits. For example, digits 12 match index 3, so
        // value becomes 4. With no match, the picker stays at its initial value.
        val lastIndex = numberPicker.displayedValues.size - 1
        if (lastIndex >= 0) {
            for (index in 0..lastIndex) {
                if (numberPicker.displayedValues[index].toInt() == numberPickerFilledValueInt) {
                    numberPicker.value = index + 1
                }
            }
        }

        val picker = view.findViewById<TextView>(R.id.numberPickerLabel)
        // Quantity 2 always selects the plural month word, since every offered count is above 1.
        picker.text = context.resources.getQuantityString(R.plurals.monthPeriod, 2)

        view.findViewById<TextView>(R.id.cancelPicker).setOnClickListener {
            alertDialog.dismiss()
        }
        view.findViewById<TextView>(R.id.oKPicker).setOnClickListener {
            alertDialog.dismiss()
            // The stored period always gets unit M, whatever unit the loaded period had.
            val pickerDisplayedValue =
                numberPicker.displayedValues[numberPicker.value - 1] //get the displayed value for selected picker value

            timePeriod.text =
                context.getString(
                    R.string.timePeriod,
                    pickerDisplayedValue,
                    context.resources.getQuantityString(R.plurals.monthPeriod, 2)
                )
            exportCustomer.period = context.getString(
                R.string.timeperiod_isoformat,
                pickerDisplayedValue,
                "M"
            )
        }

        alertDialog.show()
    }

    private fun showBirthdayTimePeriodPicker() {
        val view = LayoutInflater.from(context).inflate(R.layout.number_picker, null)

        val alertDialog = managerDialogs.createAlertDialog()
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss()
            }
            true
        }
        val numberPicker = view.findViewById<NumberPicker>(R.id.numberPicker)
        numberPicker.minValue = 1
        numberPicker.maxValue = 90
        val dayRange = ArrayList<String>()
        for (index in 1..90) {
            dayRange.add(index.toString())
        }
        numberPicker.displayedValues = dayRange.toTypedArray()
        numberPicker.wrapSelectorWheel = false

        val numberPickerFilledValue = exportCustomer.period!!.filter { it.isDigit() }
        val numberPickerFilledValueInt = numberPickerFilledValue.toInt()

        // Uses only the digits of period, whatever its unit. NumberPicker keeps the value within 1
        // to 90.
        numberPicker.value = numberPickerFilledValueInt

        val picker = view.findViewById<TextView>(R.id.numberPickerLabel)
        picker.text =
            context.resources.getQuantityString(R.plurals.dayPeriod, numberPicker.value).toString()
        // Keeps the day word singular or plural as the wheel moves.
        numberPicker.setOnValueChangedListener { _, _, _ ->
            picker.text =
                context.resources.getQuantityString(R.plurals.dayPeriod, numberPicker.value)
                    .toString()
        }

        val cancel = view.findViewById<TextView>(R.id.cancelPicker)
        cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        val okButton = view.findViewById<TextView>(R.id.oKPicker)
        // Birthday periods are always stored in days.
        okButton.setOnClickListener {
            alertDialog.dismiss()
            timePeriod.text = context.getString(
                R.string.timePeriod,
                numberPicker.value.toString(),
                context.resources.getQuantityString(R.plurals.dayPeriod, numberPicker.value)
            )
            exportCustomer.period = context.getString(
                R.string.timeperiod_isoformat,
                numberPicker.value.toString(),
                "D"
            )
        }

        alertDialog.show()
    }

    /**
     * Pick a time period count and unit (days, weeks, months)
     */
    private fun showTimePeriodPickerDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.timeperiod_picker, null)

        val alertDialog = managerDialogs.createAlertDialog()
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss()
            }
            true
        }
        // The count runs 1 to 100. The unit picker uses 1 for D, 2 for W and 3 for M, the same
        // codes onTimePeriodPickerUpdate expects.
        val timePeriodCount = view.findViewById<NumberPicker>(R.id.timePeriodCount)
        timePeriodCount.minValue = 1
        timePeriodCount.maxValue = 100
        // period must be non-null. Every rule that reaches this dialog either loaded a segment or
        // had its default set in initDownloadScreenBasedOnRule.
        var value = exportCustomer.period!!
        value = value.filter { it.isDigit() }
        timePeriodCount.value = value.toInt()
        val dayRange = ArrayList<String>()
        for (index in 1..100) {
            dayRange.add(index.toString())
        }
        timePeriodCount.displayedValues = dayRange.toTypedArray()
        timePeriodCount.wrapSelectorWheel = false

        val timePeriodVariable = view.findViewById<NumberPicker>(R.id.timePeriodVariable)
        timePeriodVariable.minValue = 1
        timePeriodVariable.maxValue = 3

        // A unit letter other than D, W or M leaves the unit picker at 1, which is days.
        val char = exportCustomer.period!!.last().toString()
        when (char) {
            "D" -> timePeriodVariable.value = 1
            "W" -> timePeriodVariable.value = 2
            "M" -> timePeriodVariable.value = 3
        }

        // The limit is applied before the labels. The limit depends on the unit, and the singular
        // or plural labels depend on the count.
        updateTimePeriodCount(timePeriodCount, timePeriodVariable)
        updateTimePeriodRange(timePeriodCount, timePeriodVariable)
        timePeriodCount.setOnValueChangedListener { _, _, _ ->
            updateTimePeriodCount(timePeriodCount, timePeriodVariable)
            updateTimePeriodRange(timePeriodCount, timePeriodVariable)
        }
        // Changing the unit only needs the limit: the labels change with the count alone.
        timePeriodVariable.setOnValueChangedListener { _, _, _ ->
            updateTimePeriodCount(timePeriodCount, timePeriodVariable)
        }

        val cancel = view.findViewById<TextView>(R.id.cancelPicker)
        cancel.setOnClickListener { alertDialog.dismiss() }
        val okButton = view.findViewById<TextView>(R.id.oKPicker)
        // The picker values are passed as unit code then count, the same order the has/had handler
        // uses.
        okButton.setOnClickListener {
            alertDialog.dismiss()
            onTimePeriodPickerUpdate(timePeriodVariable.value, timePeriodCount.value)
        }

        alertDialog.show()
    }

    private fun updateTimePeriodCount(
        timePeriodCount: NumberPicker,
        timePeriodVariable: NumberPicker
    ) {
        /**
         * Set time period max value to 24 for past appointments
         * Set time period max value to 100 for future appointments
         */
        if (timePeriodVariable.value == 3) {
            // Months only. Example: with MONTHMAX_VALUE 24, moving the unit to months while the
            // count is 30 pulls the count down to 24.
            timePeriodCount.maxValue = MONTHMAX_VALUE
            if (timePeriodCount.value > MONTHMAX_VALUE) {
                timePeriodCount.value = MONTHMAX_VALUE
            }
        } else {
            // Days and weeks always allow up to 100.
            timePeriodCount.maxValue = 100
        }
    }

    private fun updateTimePeriodRange(
        timePeriodCount: NumberPicker,
        timePeriodVariable: NumberPicker
    ) {
        // A count of 1 shows singular unit names. Any other count shows plurals.
        timePeriodVariable.displayedValues = if (timePeriodCount.value == 1) {
            arrayOf("day", "week", "month")
        } else {
            arrayOf("days", "weeks", "months")
        }
    }

    /**
     * Rewrites both the label and the stored period from a unit code and a count. For example, (2,
     * 3) gives the week plural for 3 and a period built with unit W.
     */
    private fun onTimePeriodPickerUpdate(timePeriodVariable: Int, timePeriodCount: Int) {
        when (timePeriodVariable) {
            1 -> {
                timePeriod.text = context.getString(
                    R.string.timePeriod,
                    timePeriodCount.toString(),
                    context.resources.getQuantityString(R.plurals.dayPeriod, timePeriodCount)
                )
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    timePeriodCount.toString(),
                    "D"
                )
            }
            2 -> {
                timePeriod.text = context.getString(
                    R.string.timePeriod,
                    timePeriodCount.toString(),
                    context.resources.getQuantityString(R.plurals.weekPeriod, timePeriodCount)
                )
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    timePeriodCount.toString(),
                    "W"
                )
            }
            3 -> {
                timePeriod.text = context.getString(
                    R.string.timePeriod,
                    timePeriodCount.toString(),
                    context.resources.getQuantityString(R.plurals.monthPeriod, timePeriodCount)
                )
                exportCustomer.period = context.getString(
                    R.string.timeperiod_isoformat,
                    timePeriodCount.toString(),
                    "M"
                )
            }
        }

        // The text is rebuilt from scratch above, so the " ago" suffix that
        // initDownloadScreenBasedOnRule adds for these two rules must be appended again.
        if (exportCustomer.rule == COMMS_RULE_FIRST_BOOKING
            || exportCustomer.rule == COMMS_RULE_LAST_BOOKING
        ) {
            timePeriod.text = timePeriod.text.toString() + " " + context.getString(R.string.ago)
        }
    }

    /**
     * Get times appointments
     */
    private fun showAppointmentsPickerDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.number_picker, null)

        val alertDialog = managerDialogs.createAlertDialog()
        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss()
            }
            true
        }
        val numberPicker = view.findViewById<NumberPicker>(R.id.numberPicker)
        numberPicker.minValue = 1
        numberPicker.maxValue = 100
        val dayRange = ArrayList<String>()
        for (index in 1..100) {
            dayRange.add(index.toString())
        }
        numberPicker.displayedValues = dayRange.toTypedArray()
        numberPicker.wrapSelectorWheel = false
        // bookingcount must be non-null and numeric. The loyal-customer default or the loaded
        // segment provides it.
        numberPicker.value = exportCustomer.bookingcount!!.toInt()

        val picker = view.findViewById<TextView>(R.id.numberPickerLabel)
        picker.text = context.resources.getQuantityString(
            R.plurals.numberOfAppointments,
            exportCustomer.bookingcount!!.toInt()
        ).toString()
        numberPicker.setOnValueChangedListener { _, _, _ ->
            picker.text = context.resources.getQuantityString(
                R.plurals.numberOfAppointments,
                numberPicker.value
            ).toString()
        }

        val cancel = view.findViewById<TextView>(R.id.cancelPicker)
        cancel.setOnClickListener {
            alertDialog.dismiss()
        }
        val okButton = view.findViewById<TextView>(R.id.oKPicker)
        okButton.setOnClickListener {
            alertDialog.dismiss()
            // bookingcount is stored as a String, the same form as the default from
            // default_appointments.
            exportCustomer.bookingcount = numberPicker.value.toString()
            appointments.text =
                context.getString(
                    R.string.appointment,
                    exportCustomer.bookingcount,
                    context.resources.getQuantityString(
                        R.plurals.numberOfAppointments,
                        exportCustomer.bookingcount!!.toInt()
                    )
                )
        }

        alertDialog.show()
    }

    private fun initLocations() {
        // Users with edit access to other staff's appointments see every non-deleted location that
        // has resources. Others see only locations where their own non-deleted resource appears.
        if (userDb.hasEditAccessToOtherStaffAppointments()) {
            for (location in orgInfoDb.serviceprovider.locations) {
                if (!location.isDeleted && location.resources.isNotEmpty()) {
                    locationsList.add(location)
                }
            }
        } else {
            for (location in orgInfoDb.serviceprovider.locations) {
                if (!location.isDeleted && location.resources.isNotEmpty()) {
                    if (isResourcePresent(location, userDb.currentStaffId)) {
                        locationsList.add(location)
                    }
                }
            }
        }

        // Done after filtering, so only the kept locations get their resource lists replaced.
        updateResourceDataInLocations(this.locationsList)
    }

    private fun checkStaffName(): Boolean {
        for (model in staffsList) {
            // Compares by text, so the label must equal an entry exactly. The label's "any staff"
            // text always matches entry 0.
            if (model.contentEquals(staff.text)) {
                return true
            }
        }
        return false
    }

    private fun checkServiceName(): Boolean {
        for (model in servicesList) {
            if (model.contentEquals(service.text)) {
                return true
            }
        }
        return false
    }

    /**
     * A deleted resource entry never counts, even when its id matches.
     */
    private fun isResourcePresent(location: LocationViewModel, resourceId: Long): Boolean {
        for (serviceProviderResourceModel in location.resources) {
            if (!serviceProviderResourceModel.isDeleted && serviceProviderResourceModel.id == resourceId) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces each location's resources with the org-wide ResourceModel objects that share an id
     * and are not deleted. Ids with no live match are dropped. The list is cleared and copied per
     * location, so locations do not share one list.
     */
    private fun updateResourceDataInLocations(locations: List<LocationViewModel>) {
        val resourceModelList: MutableList<ResourceModel> = ArrayList(
            orgInfoDb.getServiceprovider().resources
        )
        val appt_resources: MutableList<ResourceModel> =
            ArrayList()
        for (location in locations) {
            appt_resources.clear()
            for (locationResource in location.resources) {
                for (resource in resourceModelList) {
                    if (resource.id == locationResource.id && !resource.isDeleted) {
                        appt_resources.add(resource)
                    }
                }
            }
            location.resources = ArrayList(appt_resources)
        }
    }

    private fun updateStaffList(location: LocationViewModel) {
        for (model in location.resources) {
            // Without view access to others' appointments, only the signed-in user's own resource
            // is offered. The list is appended to, not cleared; callers clear it first.
            if (!model.isDeleted && (userDb.hasViewAccessToOtherStaffAppointments() || model.id == userDb.signedInUserResourceId)) {
                staffsList.add(model.name)
            }
        }
    }

    private fun updateServiceList(location: LocationViewModel) {
        // The set merges service names offered by several staff at the location, so each name
        // appears once. Its iteration order is not defined.
        val serviceNames = HashSet<String>()
        for (resource in location.resources) {
            val services =
                orgInfoDb.getServiceNamesForResourceForWaitList(resource.id)
            serviceNames.addAll(services)
        }
        servicesList.addAll(serviceNames)
        //crash data task
        crashData.crumb(tag(), "updateServiceList:" + serviceNames.size)
    }

    private fun getServicesForStaffSelected(staffId: Long) {
        servicesList.clear()
        servicesList.add(context.getString(R.string.comms_any_service))
        // A positive staff id limits services to that staff. The returned list must be an
        // ArrayList at runtime for the cast to hold.
        if (staffId > 0) {
            servicesList.addAll(orgInfoDb.getServiceNamesForResourceForWaitList(staffId) as ArrayList<String>)
        } else {
            // With no staff, the location's services are used when a location is set. If
            // locationid matches no entry in locationsList, only the "any" entry remains.
            if (exportCustomer.locationid != null) {
                val locationViewModel = locationsList.firstOrNull { it.id == exportCustomer.locationid }
                locationViewModel?.let {
                    updateServiceList(locationViewModel)
                }
            } else {
                servicesList.addAll(orgInfoDb.activeServicesNames)
            }
        }
    }

    private fun getStaffsForServiceSelected(selectedServiceId: Long) {
        staffsList.clear()
        staffsList.add(0,context.getString(R.string.comms_any_staff))
        // No location and no service: every active resource in the org is offered.
        if (exportCustomer.locationid == null && exportCustomer.serviceid == null) {
            for (model in orgInfoDb.activeResources) {
                staffsList.add(model.name)
            }
        } else if (exportCustomer.locationid != null && exportCustomer.serviceid == null) {
            val filterLocation = locationsList.filter { it.id == exportCustomer.locationid }
            for (location in filterLocation) {
                updateStaffList(location)
            }
        } else if (exportCustomer.locationid != null || exportCustomer.serviceid == null) {
            val locationViewModel = locationsList.firstOrNull { it.id == exportCustomer.locationid }
            locationViewModel?.let {
                for (resourcesData in locationViewModel.resources) {
                    for (resource in orgInfoDb.getResourceNamesForService(selectedServiceId)) {
                        if (resourcesData.name == resource) {
                            staffsList.add(resource)
                        }
                    }
                }
            }
        } else {
            // Reached only with a service and no location: every resource name for the saved
            // service id.
            val serviceId = exportCustomer.serviceid!!
            staffsList.addAll(orgInfoDb.getResourceNamesForService(serviceId))
        }
    }

    /**
     * Log the selected segment and submit the export or campaign request
     */
    private fun exportCustomerRecordsToCsvFile() {
        // The campaign path logs one fixed event. The export path logs the chosen rule's label as
        // a property. A rule outside the listed constants logs nothing.
        if (bundle.containsKey("campaignTemplate")) {
            Amplitude.getInstance().logEvent(context.getString(R.string.amp_comms_send_segment_customize))
        } else {
            when (exportCustomer.rule) {
                COMMS_RULE_EVERYONE -> {
                    sendDownloadSegmentAmplitudeEvent("everyone")
                }
                COMMS_RULE_BOOKING_TIME -> {
                    sendDownloadSegmentAmplitudeEvent("client who has/had an appointment")
                }
                COMMS_RULE_BOOKING_CREATION_TIME -> {
                    sendDownloadSegmentAmplitudeEvent("client who has booked")
                }
                COMMS_RULE_LAST_BOOKING -> {
                    sendDownloadSegmentAmplitudeEvent("client who's last appointment")
                }
                COMMS_RULE_FIRST_BOOKING -> {
                    sendDownloadSegmentAmplitudeEvent("anyone who's first appointment")
                }
                COMMS_RULE_BIRTHDAY -> {
                    sendDownloadSegmentAmplitudeEvent("birthday")
                }
                COMMS_RULE_LOYAL_CUSTOMER -> {
                    sendDownloadSegmentAmplitudeEvent("loyal customers")
                }
                COMMS_RULE_CANCELLED_BOOKING -> {
                    sendDownloadSegmentAmplitudeEvent("clients who cancelled")
                }
            }
        }
        // A request is sent only when the service provider's spstatus id is 3. Any other status
        // shows the managerDialogs prompt instead.
        if (orgInfoDb.getOrganizationInfo().serviceprovider.spstatus.id != 3L) {
            managerDialogs.subscribeToObtarix()
        } else {
            if (bundle.containsKey("campaignTemplate")) {
                val campaignTemplateModel =
                    bundle.getParcelable<CampaignTemplateModel>("campaignTemplate")!!
                // The template gets a copy of the segment, so later edits on this screen do not
                // alter what was posted.
                campaignTemplateModel.campaignrule = exportCustomer.copy()
                add2Disp(requestManager.postCampaignTemplate(campaignTemplateModel)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe { response: CampaignResponseModel, error: Throwable? ->
                        if (response.isError) {
                            OnErrorConsumer.showError(response.error)
                        } else {
                            processResult(campaignTemplateModel, response)
                        }
                    })
            } else {
                add2Disp(requestManager.exportCustomer(exportCustomer)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe { response: ExportCustomerModel, error: Throwable? ->
                        if (response.isError) {
                            OnErrorConsumer.showError(response.error)
                        } else if (response.count == 0L) {
                            managerDialogs.showCommsAlert(
                                context.getString(R.string.download_unsuccessful),
                                context.getString(R.string.download_unsuccessful_message)
                            )
                        } else {
                            saveBundleData(response.count)
                            goForward(RequestProcessView::class.java, bundle)
                        }
                    })
            }
        }
    }

    private fun processResult(
        campaignTemplateModel: CampaignTemplateModel,
        campaignResponseModel: CampaignResponseModel
    ) {
        // Null or 0 eligible customers shows the same unsuccessful alert as an empty export.
        if (campaignResponseModel.eligiblecustomers != null && campaignResponseModel.eligiblecustomers != 0) {
            // Example: eligible 50 and filtered 50 shows the "not sent" alert with plurals for 50.
            // Filtered 10 moves on to the next screen.
            if (campaignResponseModel.filteredcustomers == campaignResponseModel.eligiblecustomers!!) {
                val body1 = context.getString(
                    R.string.email_not_sent
                )
                val eligibleCustomersText = context.resources.getQuantityString(
                    R.plurals.review_message_body1,
                    campaignResponseModel.eligiblecustomers!!,
                    campaignResponseModel.eligiblecustomers!!
                )
                val maxLimitReachedText = context.resources.getQuantityString(
                    R.plurals.all_customers_max_limit_reached,
                    campaignResponseModel.eligiblecustomers!!,
                    campaignResponseModel.eligiblecustomers!!
                )
                val errorMessage = context.getString(R.string.review_message_body, eligibleCustomersText, maxLimitReachedText)
                managerDialogs.showCommsAlert(body1, errorMessage)
            } else {
                // Requires "templateServer" in the bundle and non-null ctatext and ctaurl on the
                // model, because each is read with !!.
                val templateServer =
                    bundle.getParcelable<CampaignTemplate>("templateServer")
                templateServer!!.customtemplate = Template(
                    campaignTemplateModel.templatetype,
                    campaignTemplateModel.subject,
                    campaignTemplateModel.header,
                    campaignTemplateModel.icon,
                    campaignTemplateModel.messagebody,
                    campaignTemplateModel.ctatext!!,
                    campaignTemplateModel.ctaurl!!,
                    campaignTemplateModel.ctaenabled,
                    campaignTemplateModel.locationids.toMutableList()
                )
                // The response and the updated template are stored in the same bundle that goes
                // forward.
                bundle.putParcelable("CampaignResponse", campaignResponseModel)
                bundle.putParcelable("campaignTemplate", campaignTemplateModel)
                goForward(RequestProcessView::class.java, bundle)
            }
        } else {
            managerDialogs.showCommsAlert(
                context.getString(R.string.download_unsuccessful),
                context.getString(R.string.download_unsuccessful_message)
            )
        }
    }

    /**
     * Stores the export count and a copy of the segment. A later visit can then reload the copy
     * through the "exportCustomer" key in onViewAttached.
     */
    private fun saveBundleData(count: Long) {
        bundle.putLong("downloadCount", count)
        exportCustomer.let {
            bundle.putParcelable("exportCustomer", it.copy())
        }
    }

    /**
     * Logs the download event with one "Segment selected" property holding the given label.
     */
    private fun sendDownloadSegmentAmplitudeEvent(segmentSelected: String?) {
        val eventProperties = JSONObject()
        eventProperties.put("Segment selected", segmentSelected)
        Amplitude.getInstance()
            .logEvent(
                context.getString(R.string.amp_comms_export_download_selected),
                eventProperties
            )
    }
}
