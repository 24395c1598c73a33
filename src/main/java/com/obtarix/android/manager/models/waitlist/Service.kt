/*
 * Read-only Parcelable waitlist service; price may be null, duration is kept as text.
 */
package com.obtarix.android.manager.models.waitlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(val id: Long, val name: String, val order: Long, val price: String?, val duration: String) : Parcelable
