/*
 * Parcelable waitlist location whose id, name and code stay mutable after construction.
 */
package com.obtarix.android.manager.models.waitlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(var id : Long, var name:String, var code : String) : Parcelable
