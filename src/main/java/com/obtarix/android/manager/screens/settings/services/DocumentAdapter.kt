/*
 * Binds a list of PdfFile entries into a RecyclerView, with one inflated pdf_file_item row per
 * entry showing the name, formatted size and date. Each view holder remembers the PdfFile it was
 * last bound to. A tap on the row passes that file to the CallbackPdfFile given at construction.
 */
package com.obtarix.android.manager.screens.settings.services

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.manager.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Document Adapter
 */

class DocumentAdapter(private val files: List<PdfFile>, private val callBack: CallbackPdfFile) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.pdf_file_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CustomViewHolder) {
            val fileObj = files[position]
            // Storing the file on the holder lets the click handler report whichever entry the
            // recycled row currently shows.
            holder.pdfFile = fileObj
            holder.itemView.findViewById<TextView>(R.id.fileName).text = fileObj.fileName
            holder.itemView.findViewById<TextView>(R.id.fileSize).text = Formatter.formatFileSize(
                holder.itemView.context,
                fileObj.fileSize
            )
            // timeStamp is treated as seconds and scaled to milliseconds for Date, so 1700000000
            // becomes 1700000000000, formatted with a fixed US pattern.
            val date = SimpleDateFormat(
                "MM/dd/yyyy",
                Locale.US
            ).format(Date(fileObj.timeStamp * 1000))
            holder.itemView.findViewById<TextView>(R.id.timeStamp).text = date
        }
    }

    override fun getItemCount(): Int {
        return files.size
    }

    inner class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var pdfFile: PdfFile? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Before the first bind pdfFile is still null, so the callback can receive null.
            callBack.done(pdfFile)
        }
    }
}
