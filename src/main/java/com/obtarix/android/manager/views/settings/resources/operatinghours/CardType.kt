/*
 * Slot states a card can show; OperatingHoursHelper draws NONE as CLOSED.
 */
package com.obtarix.android.manager.views.settings.resources.operatinghours

enum class CardType {
    ONLINE, AWAY, CLOSED, OFFLINE, NONE
}
