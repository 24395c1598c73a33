/*
 * Shows a searchable list of business categories for one category slot and returns the picked type
 * to the previous screen. Arguments supply the full type list, the current choice and the slot.
 * The adapter gets a mutable copy of the list, so each search filters the unchanged model into
 * that copy. A row tap arrives through updateSpType, the clear action sends a null type, and back
 * returns the current choice; each of these paths packs the same SpType and Category keys into a
 * bundle.
 */
package com.obtarix.android.manager.screens.settings.businesssearch

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewBusinessCategoriesBinding
import com.obtarix.android.manager.models.searchsettings.SpType
import com.obtarix.android.manager.models.searchsettings.SpTypesModel

class BusinessCategories(args: Bundle? = null) : BaseController(args),
    SearchView.OnQueryTextListener,
    SpTypeCallback {

    private lateinit var viewBinding: ViewBusinessCategoriesBinding
    private lateinit var businessCategoryAdapter: BusinessCategoryAdapter
    /**
     * The slot being edited. Only a slot other than CATEGORY1 shows the clear action, and the two
     * cases get different titles.
     */
    private var category = BusinessSearchView.CATEGORY1
    private var spTypesModel: SpTypesModel? = null
    private var spType: SpType? = null

    override fun getLayoutRes(): Int = 0

    override fun hasOptionsMenu(): Boolean = true

    override fun getTitle(): String =
        if (category == BusinessSearchView.CATEGORY1) {
            context.getString(R.string.search_category_primary)
        } else
            context.getString(R.string.search_category_additional)

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        if (category != BusinessSearchView.CATEGORY1)
            menuInflater.inflate(R.menu.menu_clear, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            // Clearing unticks every row and sends back a null SpType, which is how the caller
            // learns that the slot was emptied.
            spType = null
            businessCategoryAdapter.selectedItem = ""
            businessCategoryAdapter.notifyDataSetChanged()

            val bundle = Bundle()
            bundle.putParcelable("SpType", spType)
            bundle.putInt("Category", category)
            goBack(bundle)
            return true
        }
        return false
    }

    override fun onBackPressed(): GoBackResult? {
        val bundle = Bundle()
        bundle.putParcelable("SpType", spType)
        bundle.putInt("Category", category)
        // Back returns whatever spType currently holds, so an unchanged choice is reported as
        // well.
        return GoBackResult(false, bundle)
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewBusinessCategoriesBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun initArguments() {
        spTypesModel = bundle.getParcelable("SpTypesModel")
        spType = bundle.getParcelable("SpType")
        // Bundle.getInt yields 0 when the key is absent. The title and menu are refreshed
        // afterwards because both depend on category, which is only set here.
        category = bundle.getInt("Category")
        invalidatePageTitle()
        activityHelper.invalidateOptionsMenu()
    }

    override fun onViewAttached() {
        super.onViewAttached()

        viewBinding.categoryList.layoutManager = LinearLayoutManager(context)

        val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(ContextCompat.getDrawable(context, R.drawable.recycler_item_divider_background_bg)!!)
        viewBinding.categoryList.addItemDecoration(itemDecorator)

        // The list is copied with toMutableList because updateSearchResults clears and refills the
        // adapter's list. Filtering the model's own list in place would lose entries for later
        // searches. spTypesModel and its type list must be present, or !! throws.
        businessCategoryAdapter = BusinessCategoryAdapter(
            spTypesModel?.spTypes?.toMutableList()!!,
            this
        )

        spType?.let {
            // Selection is matched by description text, not object identity, so the parcelled type
            // still finds its entry.
            businessCategoryAdapter.selectedItem = it.description
        }

        viewBinding.categoryList.adapter = businessCategoryAdapter

        // Scroll to the currently selected category, or to the top if it is not listed
        if (spType != null) {
            var position = 0
            // With an empty list the range 0..-1 has no steps, so position stays 0.
            for (i: Int in 0..spTypesModel?.spTypes?.size!! - 1) {
                if (spTypesModel?.spTypes!![i].description == spType?.description) {
                    position = i
                    break
                }
            }
            viewBinding.categoryList.scrollToPosition(position)
        }

        viewBinding.categorySearch.setOnQueryTextListener(this)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        appHelper.hideKeyboard()

        // This is a case-insensitive substring match. For example, the query "den" keeps "Dentist"
        // and "Garden". When JavaUtils.isNotEmpty rejects the query, the full list is shown again.
        val filterList = if (JavaUtils.isNotEmpty(query))
            spTypesModel?.spTypes?.filter { it.description.contains(query, true) == true }
        else
            spTypesModel?.spTypes

        businessCategoryAdapter.updateSearchResults(filterList!!)

        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // This uses the same filtering as submit but runs on every text change and leaves the
        // keyboard open.
        val filterList = if (JavaUtils.isNotEmpty(newText))
            spTypesModel?.spTypes?.filter { it.description.contains(newText, true) == true }
        else
            spTypesModel?.spTypes

        businessCategoryAdapter.updateSearchResults(filterList!!)

        return true
    }

    override fun updateSpType(spType: SpType) {
        // A tap returns the chosen type at once, with no separate confirm step.
        this.spType = spType
        val bundle = Bundle()
        bundle.putParcelable("SpType", spType)
        bundle.putInt("Category", category)
        goBack(bundle)
    }
}
