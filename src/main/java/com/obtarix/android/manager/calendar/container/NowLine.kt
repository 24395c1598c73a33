/*
 * A RelativeLayout that inflates the nowline layout resource into itself as its only setup.
 */
package com.obtarix.android.manager.calendar.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.obtarix.android.manager.R

class NowLine @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null): RelativeLayout(context, attrs){

    init {
        View.inflate(context, R.layout.nowline, this)
    }

}
