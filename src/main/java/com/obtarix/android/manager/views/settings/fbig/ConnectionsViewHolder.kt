/*
 * Fills a list row from one connection, showing its location name or the all-locations label, and
 * passes row taps with that connection to the callback.
 */
package com.obtarix.android.manager.views.settings.fbig

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.fbig.Connection

class ConnectionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(connection: Connection, profileCb: ProfileCb){
        connection.location?.let{
            itemView.findViewById<TextView>(R.id.obtarixLocation).text = it.name
        } ?: run{
            itemView.findViewById<TextView>(R.id.obtarixLocation).text = itemView.context.getString(R.string.fbig_all_locations)
        }
            // Set again on every bind so a recycled row reports its current connection.
            itemView.setOnClickListener { profileCb.onFacebookConnectionClick(connection)}
    }
}
