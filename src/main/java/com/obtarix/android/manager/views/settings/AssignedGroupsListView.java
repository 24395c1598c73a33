/*
 * Shows a settings screen of assigned groups. AssignedGroupsListHelper places the rows in
 * groupsContainer and receives this controller as its callback; the callback's methods inflate the
 * group and item rows through data binding. When the view attaches, the layout inflater is
 * captured before the helper builds the UI. Group data is built lazily from the view logic and its
 * id list, then cached until cleared. Choosing the accept action returns to the previous screen
 * with the bundle the helper assembles.
 */
package com.obtarix.android.manager.views.settings;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.databinding.ViewSettingsAssignedGroupBinding;
import com.obtarix.android.manager.databinding.ViewSettingsAssignedItemsListItemBinding;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedGroupList;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedGroupViewModel;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedGroupsListHelper;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedItemViewModel;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedGroupsListHelperCb;
import com.obtarix.android.manager.viewlogic.settings.AssignedGroupsListViewLogic;

import java.util.List;

public class AssignedGroupsListView extends BaseController implements IAssignedGroupsListHelperCb {

    private static final String TAG = "AssignedGroupsListView";
    @BindView(R.id.groupsContainer) protected LinearLayout groupsContainer;

    /**
     * Read once at construction; field initializers run after the superclass constructor, so this
     * uses the view logic state left by super(baseViewLogic).
     */
    private final List<Long> idsList = viewLogic().getIdsList();
    private LayoutInflater inflater;
    private final AssignedGroupsListHelper assignedGroupsListHelper = new AssignedGroupsListHelper(this);

    /**
     * Cached group list; null means it has not been built yet or was cleared, and the next
     * getAssignedGroupsList call rebuilds it.
     */
    private AssignedGroupList assignedGroupList;

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_assigned_groups_list;
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    public AssignedGroupsListView() {
        this(null);
    }

    public AssignedGroupsListView(BaseViewLogic baseViewLogic) {
        super(baseViewLogic);
    }

    protected AssignedGroupsListViewLogic viewLogic() {
        return (AssignedGroupsListViewLogic) viewLogic;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
        // Set before initUi runs, because getGroupView and getAssignedItemView inflate with this
        // field and would fail while it is still null.
        inflater = activityHelper.getActivity().getLayoutInflater();
        initUi();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater)
    {
        menuInflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.action_accept){
            onDone();
            return true;
        }
        // Other menu items are not consumed, so other handlers can still act on them.
        return false;
    }

    @Override
    public View getGroupView(AssignedGroupViewModel viewModel) {
        ViewSettingsAssignedGroupBinding binding = ViewSettingsAssignedGroupBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public View getAssignedItemView(AssignedItemViewModel viewModel) {
        ViewSettingsAssignedItemsListItemBinding binding = ViewSettingsAssignedItemsListItemBinding.inflate(inflater);
        binding.setViewModel(viewModel);
        // Besides its model, the item layout also gets a reference to this controller.
        binding.setView(this);
        return binding.getRoot();
    }

    @Override
    public List<AssignedGroupViewModel> getAssignedGroupsList() {
        // The first call builds the list, and later calls reuse it until clearAssignedGroupsList
        // sets it back to null.
        if (assignedGroupList == null) {
            assignedGroupList = initAssignedGroupsList();
        }
        return assignedGroupList.getAssignedGroupsList();
    }

    @Override
    public AssignedGroupList initAssignedGroupsList() {
        // The localized "assign all" text is passed to the list together with the flag true, and
        // the list is then filled from the view logic and idsList.
        String assignAllText = getResources().getString(R.string.settings_resource_assigned_services_assign_all);
        AssignedGroupList assignedGroupList = new AssignedGroupList(true, assignAllText);
        assignedGroupList.initList(viewLogic(), idsList);
        return assignedGroupList;
    }

    private void onDone() {
        // The helper packs the current item state into the bundle handed back to the previous
        // screen.
        goBack(assignedGroupsListHelper.getItemsInBundle());
    }


    protected void initUi() {
        assignedGroupsListHelper.initUi(groupsContainer);
    }

    protected void clearAssignedGroupsList() {
        assignedGroupList = null;
    }

    public void onAssignedItemClick(View v) {
        // This is the click entry point; all behaviour lives in the overridable Impl method.
        onAssignedItemClickImpl(v);
    }

    public void onAssignedItemClickImpl(View v) {
        // hook for subclasses; no-op by default
    }

}
