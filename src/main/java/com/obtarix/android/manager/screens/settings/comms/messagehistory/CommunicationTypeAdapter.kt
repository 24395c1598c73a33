/*
 * Shows communication types as text rows in a RecyclerView and marks the row whose description
 * equals messageType with a purple-tinted check icon on the right. Each holder keeps the type it
 * was last bound to, so its click listener, set once when the holder is created, reports that type
 * to itemListener. messageType should be set before the rows are bound, because changing it later
 * only shows once the rows are bound again.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.comms.CommunicationType

class CommunicationTypeAdapter(
    private var types: List<CommunicationType>,
    private val itemListener: ItemListener
) : RecyclerView.Adapter<CommunicationTypeAdapter.ViewHolder>() {

    /**
     * Compared with each type's description while binding, and every row with an equal description
     * gets the check mark.
     */
    var messageType: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.communication_type_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val v = holder.itemView as TextView

        // Both branches set the drawables because a recycled view may still show the icon from a
        // row it displayed before.
        if (messageType == types[position].description) {
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0)
            setTextViewDrawableColor(v)
        }
        else {
            v.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Reassigned on every bind so a recycled holder's click reports the row it now shows
        // rather than an earlier one.
        holder.type = types[position]

        v.text = types[position].description
    }

    override fun getItemCount(): Int {
        return types.size
    }


    private fun setTextViewDrawableColor(textView: TextView) {
        // compoundDrawables holds four slots (left, top, right, bottom); only the right one is set
        // here, so the null slots are skipped.
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(textView.context, R.color.purple), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                itemListener.onItemClick(type!!)
            }
        }

        var type: CommunicationType? = null
    }
}
