/*
 * Edits the online cancellation policy: an on/off switch and a minimum notice lead time. Both are
 * held in cancellationPolicyModel and sent to the server only when the done menu item is tapped.
 * On resume the policy is fetched and shown through populateUI. If the response is an error, the
 * error is shown and the screen closes. Lead times are kept as ISO-8601 duration strings: TIME_MAP
 * turns a picked label such as "2 hrs" into "PT2H", and getTimeDuration turns a parsed Duration
 * back into display text. Picking a lead time opens a bottom sheet, and the choice comes back
 * through done.
 */
package com.obtarix.android.manager.screens.settings.scheduling.onlinecancellation

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewOnlineCancelationBinding
import com.obtarix.android.manager.models.scheduling.CancellationPolicyModel
import com.obtarix.android.manager.network.RequestManager
import com.obtarix.android.manager.screens.settings.scheduling.SchedulingView.Companion.DAY
import com.obtarix.android.manager.screens.settings.scheduling.SchedulingView.Companion.HOUR
import com.obtarix.android.manager.viewhelpers.GenericBottomSheetDialog
import org.threeten.bp.Duration
import javax.inject.Inject

class OnlineCancellationView @JvmOverloads constructor(bundle: Bundle? = null) : BaseController(bundle), Callbacks.CallbackString {

    override fun getLayoutRes() = 0
    override fun getTitle() = context.getString(R.string.settings_scheduling_online_cancelation)
    override fun hasOptionsMenu() = true

    private var cancellationPolicyModel: CancellationPolicyModel? = null


    @set:Inject
    lateinit var requestManager: RequestManager

    private lateinit var viewBinding: ViewOnlineCancelationBinding

    /**
     * All instances share this map, and every constructor fills it again. Each fill writes the
     * same label-to-duration pairs.
     */
    companion object {
        // Lead time labels mapped to ISO-8601 duration strings
        var TIME_MAP = mutableMapOf<String, String>()
    }

    init {
        JavaUtils.inject(this)
        // This must run before done is called, because done reads TIME_MAP with !!.
        initLeadTimeMap()
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewOnlineCancelationBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_accept -> {
                saveCancellationPolicySettings()
                return true
            }
            else -> return false
        }
    }
    override fun onViewResume() {
        super.onViewResume()
        add2Disp(requestManager.onlineCancellationPolicySettings
                .compose(rxHelper.applySchedulers(true))
                .subscribe({ cancellationPolicyModel, throwable ->
                    if (cancellationPolicyModel.isError) {
                        OnErrorConsumer.showError(cancellationPolicyModel.error)
                        goBack()
                    } else {
                        this.cancellationPolicyModel = cancellationPolicyModel
                        populateUI()
                    }
                }))

        // Only changes the in-memory model and enables or greys out the lead-time row. Nothing is
        // saved until action_accept is tapped.
        viewBinding.onlineCancellationSwitch.setOnCheckedChangeListener{ _, isChecked ->
            cancellationPolicyModel?.enabled = isChecked
            updateNoticeDurationStatus(isChecked)
        }

        viewBinding.appointmentNoticeDuration.setOnClickListener {
            val timeList = context.resources.getStringArray(R.array.settings_scheduling_notice_times).toList()
            val bottomSheet = GenericBottomSheetDialog(context, timeList)
            bottomSheet.callbacks = this
            // Parses the stored ISO-8601 string so the sheet can be given the current choice in
            // the same label form that getTimeDuration produces.
            val currentDuration = Duration.parse(cancellationPolicyModel?.minleadtime)
            bottomSheet.updateSelectedLeadTime(getTimeDuration(currentDuration))
            bottomSheet.show()
        }
    }

    /**
     * Gets the label picked in the bottom sheet, which was given this view as its callbacks. The
     * label must match a TIME_MAP key exactly: "3 days" stores "P3D" and shows the text for 3
     * days. A picked label that is not in the map makes the !! throw.
     */
    override fun done(item: String) {
        cancellationPolicyModel?.minleadtime = TIME_MAP[item]!!
        val duration = Duration.parse(TIME_MAP[item])
        viewBinding.appointmentNoticeDuration.text = getTimeDuration(duration)
    }

    private fun  populateUI() {
        // Both !! need a loaded model, so this runs only from the successful fetch.
        viewBinding.onlineCancellationSwitch.isChecked = cancellationPolicyModel?.enabled!!
        updateNoticeDurationStatus(cancellationPolicyModel?.enabled!!)
        val duration = Duration.parse(cancellationPolicyModel?.minleadtime)
        viewBinding.appointmentNoticeDuration.text = getTimeDuration(duration)
    }

    /**
     * The keys are the labels offered to the user and must match the entries of
     * settings_scheduling_notice_times. The values are what gets stored in minleadtime.
     */
    private fun initLeadTimeMap() {
        TIME_MAP["1 hr"] = "PT1H"
        TIME_MAP["2 hrs"] = "PT2H"
        TIME_MAP["3 hrs"] = "PT3H"
        TIME_MAP["4 hrs"] = "PT4H"
        TIME_MAP["5 hrs"] = "PT5H"
        TIME_MAP["6 hrs"] = "PT6H"
        TIME_MAP["7 hrs"] = "PT7H"
        TIME_MAP["8 hrs"] = "PT8H"
        TIME_MAP["9 hrs"] = "PT9H"
        TIME_MAP["10 hrs"] = "PT10H"
        TIME_MAP["12 hrs"] = "PT12H"
        TIME_MAP["18 hrs"] = "PT18H"
        TIME_MAP["1 day"] = "P1D"
        TIME_MAP["2 days"] = "P2D"
        TIME_MAP["3 days"] = "P3D"
        TIME_MAP["4 days"] = "P4D"
        TIME_MAP["5 days"] = "P5D"
    }

    /**
     * The disabled state and border colour show that the lead time has no effect while the policy
     * is off. Purple marks it as editable.
     */
    private fun updateNoticeDurationStatus(status: Boolean) {
        viewBinding.appointmentNoticeDuration.isEnabled = status
        if (status) {
            viewBinding.appointmentNoticeDuration.setTextColor(ContextCompat.getColor(context, R.color.purple))
        } else {
            viewBinding.appointmentNoticeDuration.setTextColor(ContextCompat.getColor(context, R.color.border_color))
        }
    }

    /**
     * Compares the total minutes with multiples of HOUR and DAY, so only the listed lead times get
     * a label. For example, "P2D" gives toDays() = 2 with unit_days when its minute count equals 2
     * * DAY. A single hour or day uses the literal "1" with the singular unit. Any value that
     * matches none of the cases falls back to the none string.
     */
    private fun getTimeDuration(duration: Duration) : String {
        val mins = duration.toMinutes()
        return when(mins) {
            HOUR -> {
                context.getString(R.string.settings_appointment_duration, "1", context.getString(R.string.unit_hr))
            }
            2 * HOUR, 3 * HOUR, 4 * HOUR, 5 * HOUR, 6 * HOUR, 7 * HOUR, 8 * HOUR, 9 * HOUR, 10 * HOUR,
            12 * HOUR, 18 * HOUR ->{
                context.getString(R.string.settings_appointment_duration, duration.toHours().toString(), context.getString(R.string.unit_hrs))
            }
            DAY -> {
                context.getString(R.string.settings_appointment_duration, "1", context.getString(R.string.unit_day))
            }
            2 * DAY, 3 * DAY, 4 * DAY, 5 * DAY -> {
                context.getString(R.string.settings_appointment_duration, duration.toDays().toString(), context.getString(R.string.unit_days))
            }

            else -> context.getString(R.string.none)
        }
    }

    /**
     * Sends the whole model. On success the screen closes. On an error response the screen stays
     * open and shows the error, so the user can try again.
     */
    private fun saveCancellationPolicySettings() {
        add2Disp(requestManager.updateOnlineCancellationPolicySettings(cancellationPolicyModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe({cancellationPolicyModel, throwable ->
                    if (cancellationPolicyModel.isError) {
                        OnErrorConsumer.showError(cancellationPolicyModel.error)
                    } else {
                        goBack()
                    }
                }))
    }
}
