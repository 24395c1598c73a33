/*
 * Read-only Parcelable waitlist resource carrying an order value and phone number.
 */
package com.obtarix.android.manager.models.waitlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Resource(val id: Long, val name: String, val order: Long, val phonenumber : String): Parcelable
