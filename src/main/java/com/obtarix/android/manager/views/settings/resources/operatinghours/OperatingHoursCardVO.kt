/*
 * One list row: its card type and its data, which the shown code passes as a Bundle.
 */
package com.obtarix.android.manager.views.settings.resources.operatinghours

data class OperatingHoursCardVO(val type: CardType, val data: Any)
