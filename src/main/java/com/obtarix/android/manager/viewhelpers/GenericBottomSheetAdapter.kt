/*
 * Recycler adapter that shows a list of strings as text rows, marks the row equal to selectedItem
 * with a tinted check drawable at its end, and reports a tapped row's string through the callback.
 * Each holder sets its click listener once and reads dataItem at tap time, so rebinding a recycled
 * holder changes what a tap reports.
 */
package com.obtarix.android.manager.viewhelpers

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.manager.R

class GenericBottomSheetAdapter(
    private var bottomSheetData: List<String>,
    private var callback: Callbacks.CallbackString
) :
    RecyclerView.Adapter<GenericBottomSheetAdapter.ViewHolder>() {

    /**
     * Matched by string equality, so duplicate entries are all marked; setting it does not refresh
     * rows on its own.
     */
    var selectedItem: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.appointmentleadtime_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The row layout's root must be a TextView, or this cast throws.
        val textView = holder.itemView as TextView


        if (selectedItem == bottomSheetData[position]) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0)
            setTextViewDrawableColor(textView)
        } else {
            // Clearing is needed because a recycled holder may still carry the check from another
            // position.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        holder.dataItem = bottomSheetData[position]


        textView.text = bottomSheetData[position]
    }

    override fun getItemCount(): Int {
        return bottomSheetData.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var dataItem: String? = null

        init {
            view.setOnClickListener { callback.done(dataItem) }
        }
    }

    /**
     * Tints each non-null compound drawable purple with SRC_IN, keeping the drawable's shape and
     * alpha but replacing its colour.
     */
    private fun setTextViewDrawableColor(textView: TextView) {
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter =
                    PorterDuffColorFilter(
                        ContextCompat.getColor(textView.context, R.color.purple),
                        PorterDuff.Mode.SRC_IN
                    )
            }
        }
    }
}
