/*
 * Shows a full-height bottom sheet that lists either the minimum or the maximum appointment
 * lead-time labels, picked by leadTimeType, in a divided RecyclerView backed by
 * GenericBottomSheetAdapter. The adapter is given this sheet as its Callbacks.CallbackString. done
 * turns a picked label into a duration code through the shared LEADTIME_MAP, forwards it with
 * leadTimeType to callbacks, then dismisses the sheet. The callbacks field must be assigned before
 * a selection arrives. updateSelectedLeadTime can be called after construction to mark the current
 * value and scroll to it.
 */
package com.obtarix.android.manager.screens.settings.scheduling.appointmentleadtime

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.manager.R
import com.obtarix.android.manager.viewhelpers.GenericBottomSheetAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.LinkedHashMap

class AppointmentLeadTimeSelectionSheet(
    context: Context,
    private val leadTimeType: String = MIN_LEADTIME
) : BottomSheetDialog(context), Callbacks.CallbackString {
    companion object {
        val MIN_LEADTIME = "MIN_LEADTIME"
        val MAX_LEADTIME = "MAX_LEADTIME"
        /**
         * Shared by every instance, and each sheet's init puts the same 31 label-to-ISO 8601
         * duration pairs again, so the LinkedHashMap keeps its size and its first insertion order.
         */
        var LEADTIME_MAP: MutableMap<String, String> = LinkedHashMap()
    }

    var selectedLeadTime: String = ""

    private lateinit var leadTimes: List<String>
    private lateinit var appointmentLeadTimes: RecyclerView
    private val genericBottomSheetAdapter : GenericBottomSheetAdapter;
    /**
     * The caller must set this before done runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var callbacks: Callbacks.CallbackString2

    init {
        selectedLeadTime = ""
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.view_bottomsheetdialog, null)
        setContentView(contentView)
        // The behavior sits on the container that setContentView places the inflated view in, so
        // this line must come after setContentView.
        val bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A peek height equal to the screen height keeps the sheet from settling at a partial
        // height.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        appointmentLeadTimes = contentView.findViewById(R.id.bottomSheetRecyclerView) as RecyclerView
        appointmentLeadTimes.setLayoutManager(LinearLayoutManager(context))
        val itemDecor: RecyclerView.ItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val verticalDivider = ContextCompat.getDrawable(context, R.drawable.recycler_item_divider_background_bg)
        (itemDecor as DividerItemDecoration).setDrawable(verticalDivider!!)
        appointmentLeadTimes.addItemDecoration(itemDecor)
        // Any type other than MIN_LEADTIME loads the maximum list, not only MAX_LEADTIME.
        if(leadTimeType== MIN_LEADTIME){
            leadTimes = context.resources.getStringArray(R.array.settings_scheduling_appointment_min_times).toList()
        }else{
            leadTimes = context.resources.getStringArray(R.array.settings_scheduling_appointment_max_times).toList()
        }
        genericBottomSheetAdapter = GenericBottomSheetAdapter(leadTimes,this)
        appointmentLeadTimes.adapter = genericBottomSheetAdapter
        initLeadTimeMap()
    }

    /**
     * Marks leadTime in the adapter even when it is not in leadTimes, and scrolls only to the
     * first matching label. If nothing matches, it does not scroll.
     */
    fun updateSelectedLeadTime(leadTime: String) {
        this.selectedLeadTime = leadTime
        genericBottomSheetAdapter.selectedItem = leadTime
        for (i in leadTimes.indices) {
            if (leadTimes[i] == leadTime) {
                appointmentLeadTimes.scrollToPosition(i)
                break
            }
        }
    }

    private fun initLeadTimeMap() {
        LEADTIME_MAP.put("None", "PT0M")
        LEADTIME_MAP.put("5 mins", "PT5M")
        LEADTIME_MAP.put("15 mins", "PT15M")
        LEADTIME_MAP.put("30 mins", "PT30M")
        LEADTIME_MAP.put("1 hr", "PT1H")
        LEADTIME_MAP.put("2 hrs", "PT2H")
        LEADTIME_MAP.put("3 hrs", "PT3H")
        LEADTIME_MAP.put("4 hrs", "PT4H")
        LEADTIME_MAP.put("5 hrs", "PT5H")
        LEADTIME_MAP.put("6 hrs", "PT6H")
        LEADTIME_MAP.put("7 hrs", "PT7H")
        LEADTIME_MAP.put("8 hrs", "PT8H")
        LEADTIME_MAP.put("9 hrs", "PT9H")
        LEADTIME_MAP.put("10 hrs", "PT10H")
        LEADTIME_MAP.put("12 hrs", "PT12H")
        LEADTIME_MAP.put("18 hrs", "PT18H")
        LEADTIME_MAP.put("1 day", "P1D")
        LEADTIME_MAP.put("2 days", "P2D")
        LEADTIME_MAP.put("3 days", "P3D")
        LEADTIME_MAP.put("4 days", "P4D")
        LEADTIME_MAP.put("5 days", "P5D")
        LEADTIME_MAP.put("6 days", "P6D")
        LEADTIME_MAP.put("7 days", "P7D")
        LEADTIME_MAP.put("14 days", "P14D")
        LEADTIME_MAP.put("21 days", "P21D")
        LEADTIME_MAP.put("30 days", "P30D")
        LEADTIME_MAP.put("45 days", "P45D")
        LEADTIME_MAP.put("60 days", "P60D")
        LEADTIME_MAP.put("90 days", "P90D")
        LEADTIME_MAP.put("180 days", "P180D")
        LEADTIME_MAP.put("365 days", "P365D")
    }

    /**
     * Maps the label to its duration, so "2 hrs" becomes "PT2H". A label missing from LEADTIME_MAP
     * is forwarded as null.
     */
    override fun done(leadTime: String) {
        callbacks.done(LEADTIME_MAP.get(leadTime),leadTimeType)
        this.dismiss()
    }

}
