/*
 * Gives the paging library a new ContactsDataSource on each request, and every one of them shares
 * one resolver.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers

import android.content.ContentResolver
import androidx.paging.DataSource

class ContactsDataSourceFactory(private val contentResolver: ContentResolver) : DataSource.Factory<Int, Contact>() {

    override fun create(): DataSource<Int, Contact> {
        return ContactsDataSource(contentResolver)
    }
}
