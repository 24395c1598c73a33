/*
 * Row kinds in the wait-list list; each ordinal doubles as the RecyclerView view type.
 */
package com.obtarix.android.manager.screens.settings.waitlist

enum class ItemType {
    WAITLIST_ITEM,
    SPACE,
    SEPARATOR,
    LOADER
}
