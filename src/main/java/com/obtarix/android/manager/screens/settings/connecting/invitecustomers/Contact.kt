/*
 * Holds one device contact's row id, lookup key and display name.
 */
package com.obtarix.android.manager.screens.settings.connecting.invitecustomers

data class Contact(val id:Long, val lookupKey:String, val name:String)
