/*
 * Binds one export-template row from a Bundle. It reads the id under "tag" and the image resource
 * under "templateRes", shows the image, and reports the id to the callback when the row is tapped.
 * The row gets the highlight background only when its id equals the selected template id.
 */
package com.obtarix.android.manager.screens.reviews

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.manager.R

class ExportTemplateViewHolder(itemView: View, private val exportTemplateCb: ExportTemplateCb)
    : RecyclerView.ViewHolder(itemView) {

    fun bind(drawableBundle: Bundle, selectedTemplate: String) = with(drawableBundle) {
        val id = getString("tag")
        val resource = getInt("templateRes")

        itemView.findViewById<ImageView>(R.id.templateImage).setImageResource(resource)

        itemView.setOnClickListener {
            // The `!!` makes the click throw if the bundle had no "tag" string.
            exportTemplateCb.templateSelected(id!!)
        }

        if (selectedTemplate == id) {
            itemView.setBackgroundResource(R.drawable.export_review_template_bg)
        }
        else {
            // Rows are recycled, so the background must be cleared here. Otherwise a highlight
            // from an earlier binding would remain.
            itemView.background = null
        }
    }
}
