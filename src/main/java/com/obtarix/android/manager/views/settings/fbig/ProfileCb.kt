/*
 * Declares two callbacks: one for a tapped Facebook connection and one for a selected Instagram
 * profile.
 */
package com.obtarix.android.manager.views.settings.fbig

import com.obtarix.android.manager.models.fbig.ActiveIgProfile
import com.obtarix.android.manager.models.fbig.Connection

interface ProfileCb {
    fun onFacebookConnectionClick(connection: Connection)
    fun instagramProfileSelected(activeIgProfile: ActiveIgProfile)
}
