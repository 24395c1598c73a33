/*
 * Shows available Instagram profiles as a single-choice list of usernames. Tapping a row stores
 * its index in selectedPosition and reports an ActiveIgProfile built from that item's profileid
 * and integrationid to profileCb. The row at selectedPosition gets a purple check drawable at its
 * end, and every other row has its drawables cleared. A null list shows no rows, and update then
 * changes nothing apart from redrawing.
 */
package com.obtarix.android.manager.views.settings.fbig

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.fbig.ActiveIgProfile
import com.obtarix.android.manager.models.fbig.AvailableIgProfiles

class InstagramGalleryAdapter(private var availableigprofiles : MutableList<AvailableIgProfiles>?) : RecyclerView.Adapter<InstagramGalleryViewHolder>() {

    lateinit var profileCb: ProfileCb
    /**
     * Starts at 0, so the first row shows as checked before any tap.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstagramGalleryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.appointmentleadtime_item, parent, false)
        return InstagramGalleryViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: InstagramGalleryViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.name).text = availableigprofiles?.get(position)?.username

        // The position is captured at bind time. The tap does not call notifyDataSetChanged, so
        // the check mark moves only when rows are next rebound, for example after update.
        holder.itemView.setOnClickListener{
            selectedPosition = position
            // Because fields are read through safe calls, a null list yields ActiveIgProfile(null,
            // null).
            profileCb.instagramProfileSelected(ActiveIgProfile(availableigprofiles?.get(position)?.profileid,availableigprofiles?.get(position)?.integrationid))
        }

        if (selectedPosition == position) {
            (holder.itemView.findViewById<TextView>(R.id.name)).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_done),
                null
            )
            // The cast requires itemView itself to be a TextView. Its compound drawables are
            // tinted, and these are the ones just set only if itemView is the name view.
            setTextViewDrawableColor(holder.itemView as TextView)
        } else {
            (holder.itemView.findViewById<TextView>(R.id.name)).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        }
    }

    override fun getItemCount(): Int {
        // Returns the size only when JavaUtils.isNotEmpty accepts the list; otherwise it returns
        // 0.
        return if(JavaUtils.isNotEmpty(availableigprofiles)) availableigprofiles!!.size else 0
    }

    fun update(igProfiles: List<AvailableIgProfiles>) {
        availableigprofiles?.clear()
        availableigprofiles?.addAll(igProfiles)
        notifyDataSetChanged()
    }

    /**
     * SRC_IN keeps each drawable's shape and replaces its colour with purple. Every non-null
     * drawable of the four is tinted.
     */
    private fun setTextViewDrawableColor(textView: TextView) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.purple
                        ), PorterDuff.Mode.SRC_IN
                    )
            }
        }
    }
}
