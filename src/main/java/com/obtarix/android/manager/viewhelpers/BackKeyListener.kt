/*
 * Callback that CustomEditText fires when back is released while the keyboard shows.
 */
package com.obtarix.android.manager.viewhelpers

interface BackKeyListener {

    fun onBackKeyPressed()
}
