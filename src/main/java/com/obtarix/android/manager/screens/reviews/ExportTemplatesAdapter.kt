/*
 * Lists export templates given as Bundles, one row per Bundle. Each row is created with the shared
 * callback. Each row is bound with its Bundle and the current selectedTemplate id, which the view
 * holder uses to decide whether to highlight it.
 */
package com.obtarix.android.manager.screens.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.manager.R

class ExportTemplatesAdapter(private val exportTemplates: List<Bundle>) : RecyclerView.Adapter<ExportTemplateViewHolder>() {

    /**
     * Must be assigned before the first onCreateViewHolder, or the lateinit access throws.
     */
    lateinit var exportTemplateCb: ExportTemplateCb

    /**
     * A plain property, so changing it does not redraw rows by itself. Rows pick up the new value
     * only when they are bound again.
     */
    var selectedTemplate = "a1"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportTemplateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.export_template, parent, false)

        return ExportTemplateViewHolder(view, exportTemplateCb)
    }

    override fun onBindViewHolder(holder: ExportTemplateViewHolder, position: Int) {
        holder.bind(exportTemplates[position], selectedTemplate)
    }

    override fun getItemCount(): Int  = exportTemplates.size
}
