/*
 * Holds the paged contacts list. initContentResolver must run before loadContacts, and
 * loadContacts must run before contactsList is read.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers

import android.content.ContentResolver
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

class ContactsViewModel: ViewModel(){
    lateinit var contactsList: LiveData<PagedList<Contact>>
    private lateinit var contentResolver: ContentResolver

    fun initContentResolver(context: Context) {
        contentResolver = context.contentResolver
    }

    /**
     * Loads pages of 80 rows and fetches the next page once the list is within 10 items of the
     * loaded edge. Without placeholders, the list grows only as pages arrive.
     */
    fun loadContacts() {
        val config = PagedList.Config.Builder()
                .setPageSize(80)
                .setPrefetchDistance(10)
                .setEnablePlaceholders(false)
                .build()
        contactsList = LivePagedListBuilder<Int, Contact>(
                ContactsDataSourceFactory(contentResolver), config).build()
    }

}
