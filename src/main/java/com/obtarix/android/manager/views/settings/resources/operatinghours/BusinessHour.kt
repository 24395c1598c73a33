/*
 * Pairs one time slot's card type with the Bundle of its display data.
 */
package com.obtarix.android.manager.views.settings.resources.operatinghours

import android.os.Bundle

data class BusinessHour(
    var cardType: CardType,
    var bundle: Bundle
)
