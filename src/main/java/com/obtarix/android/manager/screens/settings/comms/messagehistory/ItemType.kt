/*
 * Defines the list row kinds: a message entry or a loader row.
 */
package com.obtarix.android.manager.screens.settings.comms.messagehistory

enum class ItemType {
    MESSAGE_ITEM, LOADER
}
