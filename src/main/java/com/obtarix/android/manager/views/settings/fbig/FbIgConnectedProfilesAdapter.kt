/*
 * Backs a RecyclerView list of Connection items. It inflates one fbig_connection_item row per item
 * and passes each connection, together with the shared profileCb, to ConnectionsViewHolder.bind.
 * profileCb is lateinit, so it must be assigned before the first row is bound.
 */
package com.obtarix.android.manager.views.settings.fbig

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.fbig.Connection

class FbIgConnectedProfilesAdapter(private var connections : MutableList<Connection>) : RecyclerView.Adapter<ConnectionsViewHolder>() {

    lateinit var profileCb : ProfileCb

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fbig_connection_item, parent, false)
        return ConnectionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConnectionsViewHolder, position: Int) {
        holder.bind(connections[position],profileCb)
    }

    override fun getItemCount(): Int {
        return connections.size
    }

    /**
     * Clears and refills the list the adapter was constructed with, so the caller's list changes
     * too. It then rebinds every row.
     */
    fun update(connections: List<Connection>) {
        this.connections!!.clear()
        this.connections!!.addAll(connections)
        notifyDataSetChanged()
    }
}
