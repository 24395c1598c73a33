/*
 * Shows a grid of selectable email icons and returns the chosen drawable id to the previous screen
 * through the controller bundle under the key "icon". A list of per-icon bundles is built when the
 * object is created. Each bundle holds an "icon" id and a "selected" flag. initArguments marks the
 * entry that matches the incoming "icon" value, and onViewAttached hands the list by reference to
 * EmailIconsAdapter. Tapping a cell or using the remove action rebuilds the list, writes the new
 * value (an icon id, or -1 for removal) into the bundle, refreshes the grid and goes back with
 * that bundle. Because the adapter holds the same list instance, changes must be made in place and
 * followed by notifyDataSetChanged.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.GridView
import butterknife.BindView
import com.obtarix.android.base.base.BaseController
import com.obtarix.android.base.flow.GoBackResult
import com.obtarix.android.manager.R

/**
 * Reads and writes the "icon" int on the inherited bundle. 0 is treated as unset, -1 is what the
 * remove action writes, and any other value is looked up as a drawable id in the icon list.
 */
class EmailIconSelectionView(bundle: Bundle? = null) : BaseController(bundle) {

    /**
     * Bound from the layout by ButterKnife; it is lateinit, so touching it before the view is
     * bound throws.
     */
    @BindView(R.id.emailIconsGrid)
    lateinit var emailIconsGrid: GridView

    /**
     * Created only in onViewAttached, so onOptionsItemSelected, which also calls
     * notifyDataSetChanged on it, relies on the view having attached first.
     */
    private lateinit var emailIconsAdapter: EmailIconsAdapter
    /**
     * Backing data for the grid, one Bundle per icon in display order. The adapter keeps a
     * reference to this exact list, so it is always cleared and refilled, never reassigned.
     */
    private val emailIconsList = ArrayList<Bundle>()
    /**
     * Index of the incoming icon as found by initArguments, used for the initial setSelection and
     * scroll. It stays 0 when the key is absent or no entry matches.
     */
    private var emailIconPosition = 0

    override fun getTitle(): String {
        return context.getString(R.string.email_icon)
    }

    /**
     * Populates the list at construction so it is already filled when initArguments searches it or
     * onViewAttached wraps it in the adapter.
     */
    init {
        resetEmailIconsList()
    }

    override fun getLayoutRes(): Int = R.layout.view_emailiconselection

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_remove_icon, menu)
    }

    /**
     * Only the remove-icon action is handled. It writes -1 as the result, rebuilds the list so no
     * cell is highlighted, refreshes the grid and closes with the bundle. Any other item returns
     * false to report it unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_remove_icon) {
            bundle.putInt("icon", -1)
            resetEmailIconsList()
            emailIconsAdapter.notifyDataSetChanged()
            goBack(bundle)

            return true;
        }

        return false;
    }

    override fun hasOptionsMenu(): Boolean = true

    override fun initArguments() {
        // Without an "icon" key nothing is marked, the bundle is left untouched and
        // emailIconPosition keeps 0.
        if (bundle.containsKey("icon")) {
            val selectedId = bundle.getInt("icon")
            // 0 means no icon chosen yet, so the first icon becomes the default
            if (selectedId == 0) {
                bundle.putInt("icon", R.drawable.ic_icon01a)
                emailIconPosition = 0
            } else {
                // Linear scan with no early exit over all 112 entries. A matching id sets the
                // position; for example, the id of ic_icon02a gives position 2. An id not in the
                // list, such as -1 from the remove action, leaves emailIconPosition at its current
                // value, so the entry at that index is the one marked below.
                for (emailIconBundle in emailIconsList) {
                    if (emailIconBundle.getInt("icon") == selectedId) {
                        emailIconPosition = emailIconsList.indexOf(emailIconBundle)
                    }
                }
            }

            // The entry's bundle is changed in place. Removing it and reinserting it at the same
            // index leaves the list order as it was.
            val emailIconBundle = emailIconsList[emailIconPosition]
            emailIconBundle.putBoolean("selected", true)
            emailIconsList.removeAt(emailIconPosition)
            emailIconsList.add(emailIconPosition, emailIconBundle)
        }
    }


    override fun onViewAttached() {
        super.onViewAttached()

        // The adapter wraps the same list instance, so every later in-place edit shows up once
        // notifyDataSetChanged is called.
        emailIconsAdapter = EmailIconsAdapter(context, emailIconsList)
        emailIconsGrid.adapter = emailIconsAdapter

        emailIconsGrid.setOnItemClickListener { adapterView, view, position, id ->
            resetEmailIconsList()

            val emailIconBundle = emailIconsList[position]
            emailIconBundle.putBoolean("selected", true)
            emailIconsList.removeAt(position)
            emailIconsList.add(position, emailIconBundle)
            // The result sent back is the tapped entry's drawable id, copied into the controller
            // bundle before goBack passes it on.
            bundle.putInt("icon", emailIconBundle.getInt("icon"))
            emailIconsAdapter.notifyDataSetChanged()
            goBack(bundle)
        }

        // Uses the index computed in initArguments. It reflects the incoming icon only if
        // initArguments ran before the view attached.
        emailIconsGrid.setSelection(emailIconPosition)
        emailIconsGrid.smoothScrollToPosition(emailIconPosition)
    }

    /**
     * Back returns the bundle as it stands. If the incoming value was 0, initArguments has already
     * replaced it with the first icon's id; otherwise the original id is returned unchanged.
     */
    override fun onBackPressed(): GoBackResult {
        return GoBackResult(false, bundle)
    }

    /**
     * Clears and refills in place with fresh, unselected bundles, 56 numbered pairs with an a and
     * a b variant, 112 entries in all. Add order sets grid positions, and index 0 is ic_icon01a,
     * the same default initArguments writes for an incoming 0.
     */
    private fun resetEmailIconsList() {
        emailIconsList.clear()
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon01a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon01b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon02a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon02b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon03a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon03b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon04a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon04b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon05a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon05b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon06a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon06b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon07a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon07b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon08a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon08b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon09a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon09b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon10a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon10b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon11a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon11b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon12a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon12b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon13a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon13b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon14a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon14b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon15a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon15b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon16a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon16b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon17a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon17b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon18a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon18b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon19a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon19b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon20a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon20b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon21a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon21b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon22a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon22b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon23a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon23b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon24a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon24b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon25a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon25b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon26a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon26b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon27a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon27b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon28a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon28b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon29a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon29b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon30a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon30b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon31a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon31b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon32a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon32b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon33a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon33b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon34a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon34b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon35a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon35b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon36a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon36b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon37a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon37b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon38a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon38b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon39a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon39b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon40a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon40b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon41a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon41b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon42a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon42b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon43a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon43b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon44a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon44b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon45a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon45b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon46a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon46b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon47a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon47b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon48a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon48b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon49a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon49b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon50a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon50b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon51a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon51b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon52a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon52b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon53a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon53b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon54a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon54b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon55a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon55b))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon56a))
        emailIconsList.add(getEmailIconBundle(R.drawable.ic_icon56b))
    }

    /**
     * Every entry starts unselected. The keys match the ones EmailIconsAdapter reads and the ones
     * written into the controller bundle.
     */
    private fun getEmailIconBundle(emailIcon: Int): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("selected", false)
        bundle.putInt("icon", emailIcon)

        return bundle
    }
}
