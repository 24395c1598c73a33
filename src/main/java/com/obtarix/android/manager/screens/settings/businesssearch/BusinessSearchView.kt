/*
 * Edits a business's three search categories and two visibility switches, then sends them to the
 * server. A SearchCategoriesModel is read from the bundle and shown in three category labels and
 * two switches, and every user change is written straight back into that model. Tapping a label
 * stores the slot number and its current choice in the shared bundle, loads the type list if it is
 * not cached, and opens BusinessCategories. When the view is restored, the slot and type read from
 * the bundle are applied. The done action rejects repeated categories before sending the update
 * and going back.
 */
package com.obtarix.android.manager.screens.settings.businesssearch

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.network.OnErrorConsumer
import com.obtarix.android.base.utils.JavaUtils
import com.obtarix.android.manager.R
import com.obtarix.android.manager.databinding.ViewBusinessSearchSettingsBinding
import com.obtarix.android.manager.helpers.ManagerDialogs
import com.obtarix.android.manager.models.searchsettings.SearchCategoriesModel
import com.obtarix.android.manager.models.searchsettings.SearchCategoriesPutModel
import com.obtarix.android.manager.models.searchsettings.SpType
import com.obtarix.android.manager.models.searchsettings.SpTypesModel
import com.obtarix.android.manager.network.RequestManager
import io.reactivex.Single
import javax.inject.Inject

class BusinessSearchView(bundle: Bundle? = null) : BaseController(bundle) {

    companion object {
        /**
         * Slot numbers stored under "Category" in the bundle, so onViewRestore knows which label
         * to update.
         */
        val CATEGORY1 = 1
        val CATEGORY2 = 2
        val CATEGORY3 = 3
    }

    private lateinit var viewBinding: ViewBusinessSearchSettingsBinding

    @set:Inject
    lateinit var managerDialogs: ManagerDialogs

    @set:Inject
    lateinit var requestManager: RequestManager

    /**
     * Working copy that the setters and switch listeners edit in place. It is loaded in
     * initArguments, and saveSearchSettings builds its request from it.
     */
    private var searchCategoriesModel: SearchCategoriesModel? = null
    /**
     * Cached type list. Null means it is not loaded yet or the last load failed, so
     * showBusinessSearchCategories fetches it again.
     */
    private var spTypesModel: SpTypesModel? = null

    init {
        JavaUtils.inject(this)
    }

    override fun getTitle(): String =
        context.getString(R.string.search_hint)

    /**
     * No layout id is given, because the view is built in inflateView from the generated binding.
     */
    override fun getLayoutRes(): Int = 0

    override fun hasOptionsMenu(): Boolean = true

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    /**
     * Only the done action is handled here. Returning false leaves every other item unhandled by
     * this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_accept -> {
                saveSearchSettings()
                return true
            }
        }
        return false
    }

    override fun inflateView(container: ViewGroup): ViewGroup {
        viewBinding = ViewBusinessSearchSettingsBinding.inflate(inflater, container, false)
        return viewBinding.root as ViewGroup
    }

    override fun initArguments() {
        searchCategoriesModel = bundle.getParcelable<SearchCategoriesModel>("SearchCategoriesModel")
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Prefetches the type list so a later category tap can skip the request. A failed load
        // here only leaves the cache null and shows no message.
        add2Disp(getSpTypes()
                .compose(rxHelper.applySchedulers(false))
                .subscribe { searchTypesModel, _ ->
                    if (searchTypesModel.isError) {
                        spTypesModel = null
                    } else {
                        spTypesModel = searchTypesModel
                    }
                })
        // Slot 1 is required, so its description and id must be present. Slots 2 and 3 may be null
        // and then show the no-selection text.
        setSearchCategory1(searchCategoriesModel?.searchtypedesc1!!, searchCategoriesModel?.searchtypeid1!!)
        setSearchCategory2(searchCategoriesModel?.searchtypedesc2, searchCategoriesModel?.searchtypeid2)
        setSearchCategory3(searchCategoriesModel?.searchtypedesc3, searchCategoriesModel?.searchtypeid3)
        // Each listener reads the model at tap time, so it passes the slot's current choice,
        // including one applied after returning from the list screen.
        viewBinding.additionalCategory1.setOnClickListener { showBusinessSearchCategories(CATEGORY1, searchCategoriesModel?.searchtypedesc1, searchCategoriesModel?.searchtypeid1) }
        viewBinding.additionalCategory2.setOnClickListener { showBusinessSearchCategories(CATEGORY2, searchCategoriesModel?.searchtypedesc2, searchCategoriesModel?.searchtypeid2) }
        viewBinding.additionalCategory3.setOnClickListener { showBusinessSearchCategories(CATEGORY3, searchCategoriesModel?.searchtypedesc3, searchCategoriesModel?.searchtypeid3) }
        viewBinding.optimizeWithGoogleSwitch.isChecked = searchCategoriesModel?.optimiseforgoogle!!
        viewBinding.promoteInObtarixAppSwitch.isChecked = searchCategoriesModel?.promoteinapp!!
        // Switch changes go only into the model. Nothing is sent until the done action.
        viewBinding.optimizeWithGoogleSwitch.setOnCheckedChangeListener { _, isChecked ->
            searchCategoriesModel?.optimiseforgoogle = isChecked
        }
        viewBinding.promoteInObtarixAppSwitch.setOnCheckedChangeListener { _, isChecked ->
            searchCategoriesModel?.promoteinapp = isChecked
        }
    }

    /**
     * Applies the type from the bundle to the slot stored under "Category". Any other value, such
     * as the 0 that getInt returns when no key is set, changes nothing.
     */
    override fun onViewRestore() {
        super.onViewRestore()
        val spType = bundle.getParcelable<SpType>("SpType")
        when(bundle.getInt("Category")) {
            CATEGORY1 -> setSearchCategory1(spType?.description!!, spType?.id!!)
            CATEGORY2 -> setSearchCategory2(spType?.description, spType?.id)
            CATEGORY3 -> setSearchCategory3(spType?.description, spType?.id)
        }
    }

    /**
     * Slot 1 takes only non-null values and sets only the text, so it has no no-selection state.
     */
    private fun setSearchCategory1(category: String, categoryId: Long) {
        searchCategoriesModel?.searchtypeid1 = categoryId
        searchCategoriesModel?.searchtypedesc1 = category
        viewBinding.additionalCategory1.text = category
    }

    /**
     * A null id clears the slot, and the label shows the no-selection text in the border color;
     * otherwise it shows the description in purple. The description is stored even when the id is
     * null.
     */
    private fun setSearchCategory2(category: String?, categoryId: Long?) {
        searchCategoriesModel?.searchtypeid2 = categoryId
        searchCategoriesModel?.searchtypedesc2 = category
        if (categoryId == null) {
            viewBinding.additionalCategory2.text = context.getString(R.string.no_selection)
            viewBinding.additionalCategory2.setTextColor(ContextCompat.getColor(context, R.color.border_color))
        } else {
            viewBinding.additionalCategory2.text = category
            viewBinding.additionalCategory2.setTextColor(ContextCompat.getColor(context, R.color.purple))
        }
    }

    /**
     * Same rules as slot 2, applied to the third label and the third pair of model fields.
     */
    private fun setSearchCategory3(category: String?, categoryId: Long?) {
        searchCategoriesModel?.searchtypeid3 = categoryId
        searchCategoriesModel?.searchtypedesc3 = category
        if (categoryId == null) {
            viewBinding.additionalCategory3.text = context.getString(R.string.no_selection)
            viewBinding.additionalCategory3.setTextColor(ContextCompat.getColor(context, R.color.border_color))
        } else {
            viewBinding.additionalCategory3.text = category
            viewBinding.additionalCategory3.setTextColor(ContextCompat.getColor(context, R.color.purple))
        }
    }

    /**
     * Passes the slot number and its current choice to BusinessCategories through the shared
     * bundle. The choice becomes an SpType only when the description is not empty and the id is
     * set. For example, a null id gives a null SpType even if a description is present.
     */
    private fun showBusinessSearchCategories(category: Int, categoryItemDescription: String?, categoryItemId: Long?) {
        bundle.putInt("Category", category)
        val spType = if (JavaUtils.isNotEmpty(categoryItemDescription) && categoryItemId != null){
            SpType(categoryItemDescription!!, categoryItemId)
        } else {
            null
        }
        bundle.putParcelable("SpType", spType)
        // With no cached list, the screen opens only after a successful fetch, which also fills
        // the cache; a failed fetch shows the error and stays here. With a cached list, it opens
        // at once.
        if (spTypesModel == null) {
            add2Disp(getSpTypes()
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe { searchTypesModel, _ ->
                        if (searchTypesModel.isError) {
                            spTypesModel = null
                            OnErrorConsumer.showError(searchTypesModel.error)
                        } else {
                            spTypesModel = searchTypesModel
                            bundle.putParcelable("SpTypesModel", spTypesModel)
                            goForward(BusinessCategories::class.java, bundle)
                        }
                    })
        } else {
            bundle.putParcelable("SpTypesModel", spTypesModel)
            goForward(BusinessCategories::class.java, bundle)
        }
    }

    /**
     * The flatMap re-emits the same model unchanged, so callers get the request's result as is.
     */
    private fun getSpTypes(): Single<SpTypesModel> {
        return requestManager.spTypes
                .flatMap { spTypesModel -> Single.just(spTypesModel) }
    }

    /**
     * Slot 1 and both switch values must be set in the model. Slots 2 and 3 pass through as null
     * when empty.
     */
    private fun saveSearchSettings() {
        val searchCategoriesPutModel = SearchCategoriesPutModel(
                searchCategoriesModel?.searchtypeid1!!,
                searchCategoriesModel?.searchtypeid2,
                searchCategoriesModel?.searchtypeid3,
                searchCategoriesModel?.optimiseforgoogle!!,
                searchCategoriesModel?.promoteinapp!!)

        // The same category may not be selected twice; unselected (null) categories don't count
        // Example: ids 5, 7 and null pass; 5, 7 and 5 fail; 5, null and null pass, because two
        // empty slots are never compared as equal.
        val doNotHaveEqualsCategories = !(
                (searchCategoriesPutModel.searchtypeid2 != null
                        && searchCategoriesPutModel.searchtypeid1 == searchCategoriesPutModel.searchtypeid2)
                        || (searchCategoriesPutModel.searchtypeid3 != null
                        && searchCategoriesPutModel.searchtypeid1 == searchCategoriesPutModel.searchtypeid3)
                        || (searchCategoriesPutModel.searchtypeid2 != null
                        && searchCategoriesPutModel.searchtypeid2 == searchCategoriesPutModel.searchtypeid3))

        // Only distinct categories are sent, as a body built by JavaUtils.modelToRequestBody.
        // Success closes the screen, while a server error shows a message and keeps it open.
        if (doNotHaveEqualsCategories) {
            val jsonRequestBody = JavaUtils.modelToRequestBody(searchCategoriesPutModel, true)
            add2Disp(requestManager.updateSearchCategories(jsonRequestBody)
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe { baseModel, _ ->
                        if (baseModel.isError) {
                            OnErrorConsumer.showError(baseModel.error)
                        } else {
                            goBack()
                        }
                    })
        } else {
            // Duplicates are rejected locally with a dialog, and no request is made.
            managerDialogs.showMessage(context.getString(R.string.search_category_error))
        }
    }
}
