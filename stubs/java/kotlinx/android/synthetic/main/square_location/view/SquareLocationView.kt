// Stand-in for the Kotlin Android Extensions synthetic properties of layout square_location (the
// kotlin-android-extensions compiler plugin does not exist for Kotlin 2): each view of the layout
// that the code uses, found by its id under the given view.
package kotlinx.android.synthetic.main.square_location.view

import android.view.View
import android.widget.TextView

import com.obtarix.android.manager.R

val View.squareLocation: TextView
    get() = findViewById<TextView>(R.id.squareLocation)

val View.obtarixLocation: TextView
    get() = findViewById<TextView>(R.id.obtarixLocation)
