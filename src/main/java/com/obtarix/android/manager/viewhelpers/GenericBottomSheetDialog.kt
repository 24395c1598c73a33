/*
 * Bottom sheet that lists the given strings in a divided vertical list and, on a row tap, passes
 * the string to the callbacks property and dismisses itself. The dialog is its own adapter
 * callback, so taps flow from the adapter to done and on to callbacks. The sheet opens expanded,
 * with a peek height equal to the screen height.
 */
package com.obtarix.android.manager.viewhelpers

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarix.android.base.utils.Callbacks
import com.obtarix.android.manager.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GenericBottomSheetDialog(context: Context, bottomSheetData: List<String>) : BottomSheetDialog(context),
    Callbacks.CallbackString {

    /**
     * Must be set before any row is tapped, or done throws.
     */
    lateinit var callbacks: Callbacks.CallbackString

    private var genericBottomSheetAdapter: GenericBottomSheetAdapter

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_bottomsheetdialog, null)
        setContentView(view)

        // The parent is the sheet container that setContentView placed the view in;
        // BottomSheetBehavior.from needs that view, so this must follow setContentView.
        val parent = view.parent as View

        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Using the full screen height as peek height keeps a collapsed sheet as tall as it can
        // be.
        bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels


        val bottomSheetRecyclerView = view.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)

        val linearLayoutManager = LinearLayoutManager(context)
        bottomSheetRecyclerView.layoutManager = linearLayoutManager

        val dividerItemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.recycler_item_divider_background_bg
            )!!
        )
        bottomSheetRecyclerView.addItemDecoration(dividerItemDecoration)

        genericBottomSheetAdapter = GenericBottomSheetAdapter(
            bottomSheetData,
            this
        )

        bottomSheetRecyclerView.adapter = genericBottomSheetAdapter
    }

    /**
     * Sets the checked row; call it before the sheet is shown, since no rows are rebound here.
     */
    fun updateSelectedLeadTime(leadTime: String) {
        genericBottomSheetAdapter.selectedItem = leadTime
    }

    override fun done(item: String) {
        callbacks.done(item)
        // Dismisses only after the callback returns, so each tap closes the sheet.
        dismiss()
    }
}
