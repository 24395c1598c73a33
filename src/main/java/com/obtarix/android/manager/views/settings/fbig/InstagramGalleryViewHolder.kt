package com.obtarix.android.manager.views.settings.fbig

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a profile row view; the adapter finds and fills its children directly.
 */
class InstagramGalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
