/*
 * Callback that receives a chosen SpType through updateSpType.
 */
package com.obtarix.android.manager.screens.settings.businesssearch

import com.obtarix.android.manager.models.searchsettings.SpType

interface SpTypeCallback {
    fun updateSpType(spType: SpType)
}
