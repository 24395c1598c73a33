/*
 * Shows SpType descriptions as text rows, ticks the row whose description equals selectedItem, and
 * reports taps to the callback. updateSearchResults clears and refills the list passed in, so the
 * caller should hand over a list it does not use elsewhere.
 */
package com.obtarix.android.manager.screens.settings.businesssearch

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.manager.R
import com.obtarix.android.manager.models.searchsettings.SpType

class BusinessCategoryAdapter(private var spTypes: MutableList<SpType>,
                              val spTypeCallback: SpTypeCallback
) : RecyclerView.Adapter<BusinessCategoryAdapter.ViewHolder>() {

    /**
     * This is the description of the ticked row. Callers that change it must call
     * notifyDataSetChanged themselves.
     */
    var selectedItem = ""

    inner class ViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        var dataItem: SpType? = null

        init {
            // The listener is attached once per holder and reads dataItem at click time.
            // onBindViewHolder refreshes dataItem whenever the holder is reused for another
            // position.
            view.setOnClickListener {
                spTypeCallback.updateSpType(dataItem!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.appointmentleadtime_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row layout's root must be a TextView, or this cast fails.
        val itemView: TextView = holder.itemView as TextView
        // The else branch clears the tick because recycled rows may still carry it from a
        // previously selected item.
        if(selectedItem == spTypes[position].description) {
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0)
            setTextViewDrawableColor(itemView)
        }
        else
            itemView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        holder.dataItem = spTypes[position]
        itemView.text = spTypes[position].description
    }

    override fun getItemCount(): Int {
        return spTypes.size
    }

    private fun setTextViewDrawableColor(textView: TextView) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                // SRC_IN keeps the icon's shape and paints it purple. At this point only the end
                // drawable, the tick, is set.
                drawable.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(textView.context, R.color.purple), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    fun updateSearchResults(newSpTypes: List<SpType>) {
        // The list is changed in place, so the adapter keeps reading the same list object. A full
        // redraw follows because the set of rows can change in any way.
        spTypes.clear()
        spTypes.addAll(newSpTypes)
        notifyDataSetChanged()
    }
}
