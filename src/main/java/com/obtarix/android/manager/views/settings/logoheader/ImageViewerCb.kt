/*
 * Host callbacks: open an image picker, and learn whether an image now exists.
 */
package com.obtarix.android.manager.views.settings.logoheader

interface ImageViewerCb {
    fun launchImagePicker()
    fun imageUpdated(isAdded: Boolean, imageType: Int)
}
