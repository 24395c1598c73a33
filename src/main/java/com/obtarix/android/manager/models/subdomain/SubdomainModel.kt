/*
 * Parcelable subdomain name paired with a settings flag.
 */
package com.obtarix.android.manager.models.subdomain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The settings flag is true unless a caller passes false.
 */
@Parcelize
data class SubdomainModel(val name : String, val settings: Boolean = true): Parcelable
