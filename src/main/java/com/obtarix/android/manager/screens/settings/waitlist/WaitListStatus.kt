/*
 * Wait-list status strings that the row view holder matches against booking statuses.
 */
package com.obtarix.android.manager.screens.settings.waitlist

enum class WaitListStatus(val status: String) {
    EXPIRED("EXPIRED"),
    NEW("NEW"),
    NOTIFIED("NOTIFIED"),
    CONFIRMED("CONFIRMED"),
    CANCELLED("CANCELLED"),
}
