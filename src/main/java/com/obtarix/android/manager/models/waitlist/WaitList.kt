/*
 * Mutable Parcelable waitlist entry tying location, service and resource ids to a start-end time
 * span and contact details.
 */
package com.obtarix.android.manager.models.waitlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The closed-day flag defaults to false when omitted.
 */
@Parcelize
data class WaitList(var locationid : Long, var serviceid : Long, var resourceid : Long, var starttime : String, var endtime : String,
                    var firstname: String, var lastname: String, var email: String, var phone : String, var onclosedday : Boolean = false) : Parcelable
