/*
 * Bottom sheet dialog that hides or shows the status bar by setting system UI flags on its
 * window's decor view.
 */
package com.obtarix.android.manager.viewhelpers

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class CustomBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * The window must exist; the !! throws if it is null.
     */
    fun requestFullScreen() {
        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    fun requestInScreen() {
        window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
