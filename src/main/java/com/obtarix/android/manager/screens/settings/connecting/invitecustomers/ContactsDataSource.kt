/*
 * Pages device contacts into a paged list by querying the contacts provider one window at a time.
 * Both paging entry points pass their size and start to getContacts, which maps each returned row
 * into a Contact.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers

import android.content.ContentResolver
import android.provider.ContactsContract
import androidx.paging.PositionalDataSource

class ContactsDataSource(private val contentResolver:ContentResolver) : PositionalDataSource<Contact>() {

    companion object {
        private val PROJECTION = arrayOf(ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME)
        /**
         * Drops any contact whose display name contains an at sign, such as one stored as an email
         * address.
         */
        private val FILTER = "${ContactsContract.Contacts.DISPLAY_NAME} NOT LIKE '%@%' "
    }

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Contact>) {
        val contactsList = getContacts(params.requestedLoadSize, params.requestedStartPosition)
        callback.onResult(contactsList, 0)
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Contact>) {
        val contactsList = getContacts(params.loadSize, params.startPosition)
        callback.onResult(contactsList)
    }


    private fun getContacts(limit:Int, offset:Int): List<Contact> {
        // Paging is done in the sort clause: the rows are sorted by name and then LIMIT and OFFSET
        // are appended. For example, limit 80 with offset 160 returns rows 161 to 240 of the
        // filtered list.
        val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, PROJECTION, FILTER, null,
            "${ContactsContract.Contacts.DISPLAY_NAME} ASC LIMIT $limit OFFSET $offset")!!
        cursor.moveToFirst()
        val contactList =  mutableListOf<Contact>()
        while(!cursor.isAfterLast) {
            // Columns are looked up in PROJECTION order, which must stay id, lookup key, name to
            // match Contact's constructor.
            contactList += Contact(cursor.getLong(cursor.getColumnIndex(PROJECTION[0])),
                cursor.getString(cursor.getColumnIndex(PROJECTION[1])),
                cursor.getString(cursor.getColumnIndex(PROJECTION[2])))
            cursor.moveToNext()
        }
        cursor.close()
        return contactList
    }
}
