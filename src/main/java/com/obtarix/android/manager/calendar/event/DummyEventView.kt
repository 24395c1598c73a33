/*
 * A RelativeLayout whose only content is the view_dummyevent layout, inflated into itself on
 * construction; tag() returns the class's simple name.
 */
package com.obtarix.android.manager.calendar.event

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.obtarix.android.manager.R

class DummyEventView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    internal fun tag(): String {
        return DummyEventView::class.java.getSimpleName();
    }

    init {
        View.inflate(context, R.layout.view_dummyevent, this);
    }
}
