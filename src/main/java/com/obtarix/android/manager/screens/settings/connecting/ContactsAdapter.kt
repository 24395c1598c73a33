package com.obtarix.android.manager.screens.settings.connecting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obtarix.android.manager.R
import com.obtarix.android.manager.screens.settings.connecting.invitecustomers.Contact
import com.obtarix.android.manager.screens.settings.connecting.invitecustomers.ContactsCb
import com.obtarix.android.manager.screens.settings.connecting.invitecustomers.ContactsViewHolder

class ContactsAdapter(
        private val contactsCb: ContactsCb
) : PagedListAdapter<Contact, RecyclerView.ViewHolder>(CONTACTMODEL_COMPARATOR) {

    companion object {
        /**
         * This comparator is used to calculate changes between the old and new lists on every change to the data set,
         *  so we only notify RecyclerView of changes that actually need to be handled.
         */
        private val CONTACTMODEL_COMPARATOR = object : DiffUtil.ItemCallback<Contact>() {
            // Items are matched by id; contents compare the whole contact, so a contact whose
            // other fields change while its id stays the same is rebound.
            override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean =
                    oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ContactsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.contacts_list_item, parent, false), contactsCb)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The neighbour above is passed so the holder can compare against it; position 0 has none.
        // With paging placeholders either item may be null, and a null item skips binding, leaving
        // the holder's earlier content.
        val previous = if (position == 0) null else getItem(position - 1)
        item?.also {
            (holder as ContactsViewHolder).bind(it, previous)
        }
    }
}
