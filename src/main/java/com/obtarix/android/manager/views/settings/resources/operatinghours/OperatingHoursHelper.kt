package com.obtarix.android.manager.views.settings.resources.operatinghours

/**
 * These are file-private, so only code in this file can use them.
 */
private const val MASK_PURPOSE_ID_MASK: Long = 5L

private const val MASK_PURPOSE_ID_RESOURCE_UNAVAILABLE: Long = 29L
private const val MASK_PURPOSE_ID_RESOURCE_ONLINE: Long = 30L
