/*
 * Shows one row per staff group, each with a title, an "all staff" checkbox and a nested list of
 * that group's staff built by LocationsResourcesAdapter. Both adapters share the same Staff
 * objects and change their available flag in place. Ticking the group checkbox sets every staff
 * member in the matching group to the checkbox state and rebinds all rows. Ticking one staff row
 * notifies the nested adapter, and the DataObserver registered on it updates the group checkbox.
 */
package com.obtarix.android.manager.views.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.organization.LocationResourceGroupModel
import com.obtarix.android.manager.models.organization.Staff

class LocationResourceGroupAdapter constructor(
    private val locationResourceGroupModel: List<LocationResourceGroupModel>,
    private val context: Context
) : RecyclerView.Adapter<LocationResourceGroupAdapter.LocationResourceGroupHolder>() {
    inner class LocationResourceGroupHolder(
        view: View
    ) :
        RecyclerView.ViewHolder(view),
    View.OnClickListener {
        init {
            // The click is tied to its group through the checkbox tag, which onBindViewHolder sets
            // to the group name, not through the holder's position.
            view.findViewById<CheckBox>(R.id.allstaff_select).setOnClickListener(this)
        }
        override fun onClick(v: View?) {
            locationResourceGroupModel.forEach {
               // Groups are matched by name, so every group whose groupName equals the tag is
               // switched.
               if (v?.tag == it.groupName){
                   it.staff.forEach {
                       it.available = (v as CheckBox).isChecked
                   }
                   // Rebinding builds new nested adapters, so their checkboxes show the new flags.
                   notifyDataSetChanged()
               }
            }
        }
    }

    /**
     * Keeps the row view and the position from bind time, so it always reads the group at that
     * position.
     */
    inner class DataObserver constructor(val view:View,val position: Int) :RecyclerView.AdapterDataObserver() {
         override fun onChanged() {
             super.onChanged()
                     // Ticked only when every staff member is available; an empty staff list
                     // counts as all selected because 0 equals 0.
                     view.findViewById<CheckBox>(R.id.allstaff_select).isChecked =
                         locationResourceGroupModel[position].staff.filter {
                             it.available
                         }.size == locationResourceGroupModel[position].staff.size
         }
     }
   override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationResourceGroupHolder {

        return LocationResourceGroupHolder(
            LayoutInflater.from(context).inflate(
                R.layout.view_location_resource_group, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return locationResourceGroupModel.size
    }

    override fun onBindViewHolder(holder: LocationResourceGroupHolder, position: Int) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.grouptitle).text =
                locationResourceGroupModel[position].groupName
            // Each bind gives the nested list a new layout manager and a new adapter over this
            // group's staff.
            findViewById<RecyclerView>(R.id.resourceslist).layoutManager =
                LinearLayoutManager(this@LocationResourceGroupAdapter.context)

            findViewById<RecyclerView>(R.id.resourceslist).adapter = LocationsResourcesAdapter(
                locationResourceGroupModel[position].staff,
                this@LocationResourceGroupAdapter.context
            )
            // For example, 3 of 4 available leaves the box unticked, and 4 of 4 ticks it.
            if (locationResourceGroupModel[position].staff.filter { it.available }.size ==
                locationResourceGroupModel[position].staff.size
            ) {
                findViewById<CheckBox>(R.id.allstaff_select).isChecked = true
            } else {
                findViewById<CheckBox>(R.id.allstaff_select).isChecked = false
            }
            findViewById<CheckBox>(R.id.allstaff_select).tag =
                locationResourceGroupModel[position].groupName
            (findViewById<RecyclerView>(R.id.resourceslist).adapter as LocationsResourcesAdapter).registerAdapterDataObserver(DataObserver(this,position))
        }
    }
}
