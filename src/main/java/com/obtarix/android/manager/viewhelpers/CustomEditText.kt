/*
 * Edit text that catches the back key before the input method does, reporting a back release to a
 * listener while the keyboard is marked shown, and otherwise dropping focus on back.
 */
package com.obtarix.android.manager.viewhelpers

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText(context: Context, attributeSet: AttributeSet) : AppCompatEditText(context, attributeSet) {
    var keyBoardHidden: Boolean = false
    /**
     * Must be assigned before any back key arrives, or onKeyPreIme throws.
     */
    lateinit var backKeyListener: BackKeyListener

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !keyBoardHidden) {
            backKeyListener.onBackKeyPressed()
        } else {
            // Back key down events, and any back event once keyBoardHidden is true, clear focus
            // instead.
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                clearFocus()
            }
        }
        // The event always reaches the superclass, so default back handling still runs.
        return super.onKeyPreIme(keyCode, event)
    }
}
