package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

import android.view.View;

import java.util.List;

/**
 * Callbacks of AssignedGroupsListHelper into the view that shows the groups.
 */
public interface IAssignedGroupsListHelperCb {
    View getGroupView(AssignedGroupViewModel viewModel);

    View getAssignedItemView(AssignedItemViewModel viewModel);

    List<AssignedGroupViewModel> getAssignedGroupsList();

    AssignedGroupList initAssignedGroupsList();
}
