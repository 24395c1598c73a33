/*
 * Shows, for each active Obtarix location, the Square location it is linked to, and turns row
 * clicks into either a warning dialog or a callback. onBindViewHolder resolves each row in two
 * steps: first the link entry for the Obtarix location id, then the Square location whose id
 * matches that link. The click handler reads back what binding wrote into the row: the displayed
 * text decides the branch, and the name in the tag is turned back into a location id. refresh
 * swaps both lookup lists and rebinds every row.
 */
package com.obtarix.android.manager.screens.settings.pos.payments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.base.utils.BaseUtils
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.database.OrgInfoDb
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.organization.LocationViewModel
import com.obtarix.android.manager.models.pos.ExternalLocations
import com.obtarix.android.manager.models.pos.Locations
import com.obtarix.android.manager.models.pos.PaymentSettingsModel

import kotlinx.android.synthetic.main.square_location.view.*

import javax.inject.Inject

/**
 * One row per active Obtarix location, showing the Square location it is linked to; clicking a
 * linked row reports its Obtarix location id through cb.
 */
class SquareLocationsAdapter(val context: Context, private val obtaRixLocations: List<LocationViewModel>, private var squareLocations: List<ExternalLocations>?,
                             private var linkedObtarixLocations: List<Locations>?, private val cb: Callbacks.CallbackLong
                                ) : RecyclerView.Adapter<SquareLocationsAdapter.SquareLocationViewHolder>() {
    /**
     * These fields are filled by JavaUtils.inject in the init block, so they are set before
     * RecyclerView asks for any holder or binding.
     */
    @Inject lateinit var baseUtils: BaseUtils
    @Inject lateinit var orgInfoDb: OrgInfoDb
    @Inject lateinit var managerDialogs: ManagerDialogs

    inner class SquareLocationViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            view.squareLocation.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The branch depends on onBindViewHolder writing exactly the deactivated string for
            // rows with no resolved Square location; any other text counts as linked and goes to
            // cb with the id looked up from the tag.
            if ((v as TextView).text == context.getString(R.string.square_location_deactivated))
                managerDialogs.showSquareLocationDeactivatedMsg()
            else
                cb.done(orgInfoDb.getLocationId(itemView.obtarixLocation.tag.toString()))
        }
    }

    init {
        JavaUtils.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SquareLocationViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.square_location, parent, false)
        return SquareLocationViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count comes only from the Obtarix list, so Square locations that nothing links
        // to never get a row.
        return obtaRixLocations.size
    }

    override fun onBindViewHolder(holder: SquareLocationViewHolder, position: Int) {
        holder.itemView.obtarixLocation.text = baseUtils.fromHtml(context.getString(R.string.obtarix_location,
                obtaRixLocations[position].name))
        // The tag holds the location name, not its id; the click handler passes this name to
        // orgInfoDb.getLocationId to get the id back.
        holder.itemView.obtarixLocation.tag = obtaRixLocations[position].name
        // Takes the first link entry for this Obtarix location; null when the lists are null or no
        // entry matches.
        val externallocationid = linkedObtarixLocations?.filter { it.locationid == obtaRixLocations[position].id }?.firstOrNull()?.externallocationid
        // Example: a link entry with locationid 5 and externallocationid "A" and a Square entry
        // with id "A" named "Main" make row 5 show "Main". With no link entry, the id is null, and
        // only Square entries whose id is also null would match.
        val obtarixLocation = squareLocations?.filter { it.id == externallocationid }
        // A null Square list and an empty match are treated the same way, as a deactivated link.
        if (obtarixLocation.isNullOrEmpty()) {
            holder.itemView.squareLocation.text = context.getString(R.string.square_location_deactivated)
            holder.itemView.squareLocation.contentDescription = context.getString(R.string.square_location_deactivated)
            // A zero resource id means no drawable on that side, so only the warning icon is
            // shown, at the end.
            holder.itemView.squareLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_warning,0)
        } else {
            holder.itemView.squareLocation.text = obtarixLocation[0].name
            holder.itemView.squareLocation.contentDescription = obtarixLocation[0].name
            // Holders are recycled, so the warning icon left by an earlier deactivated row must be
            // cleared here.
            holder.itemView.squareLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
        }
    }

    /**
     * Only the link and Square lists are replaced; obtaRixLocations stays fixed, so the row count
     * does not change.
     */
    fun refresh(payments: PaymentSettingsModel) {
        linkedObtarixLocations = payments.locations
        squareLocations = payments.externallocations
        // The whole list is rebound because any row's link may have changed.
        notifyDataSetChanged()
    }
}
