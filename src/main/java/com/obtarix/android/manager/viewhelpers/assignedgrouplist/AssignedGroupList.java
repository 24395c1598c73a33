package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

import com.obtarix.android.manager.models.organization.CategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the group view models of an assigned-groups screen: one per active group of the view
 * logic's category type, each with the active items of that category.
 */
public class AssignedGroupList {
    /**
     * True when items can be picked (checkboxes shown, with assignAllText beside each group's
     * checkbox); false for a plain list.
     */
    private final boolean selectable;
    private final String assignAllText;
    private final List<AssignedGroupViewModel> assignedGroupsList = new ArrayList<>();

    public AssignedGroupList(boolean selectable, String assignAllText) {
        this.selectable = selectable;
        this.assignAllText = assignAllText;
    }

    /**
     * @param viewLogic supplies the groups and the items.
     * @param idsList ids of the items checked at the start; null checks none.
     */
    public void initList(IAssignedViewLogic viewLogic, List<Long> idsList) {
        assignedGroupsList.clear();
        List<? extends IAssignedGroup> groups = viewLogic.getAssignedGroups();
        List<? extends IAssignedItem> items = viewLogic.getAssignedItems();
        String categoryType = viewLogic.getCategoryType();
        List<IAssignedItem> grouped = new ArrayList<>();

        if (groups != null) {
            for (IAssignedGroup group : groups) {
                if (group.isDeleted() || (categoryType != null && !categoryType.equals(group.getType()))) {
                    continue;
                }
                AssignedGroupViewModel groupViewModel = new AssignedGroupViewModel(group.getValue(), assignAllText, selectable);
                if (items != null) {
                    for (IAssignedItem item : items) {
                        if (!item.isDeleted() && isInGroup(item, group)) {
                            groupViewModel.addItem(newItem(groupViewModel, item, idsList));
                            grouped.add(item);
                        }
                    }
                }
                if (!groupViewModel.getItems().isEmpty()) {
                    assignedGroupsList.add(groupViewModel);
                }
            }
        }

        // Items in none of the listed groups are shown last, under a group without a name.
        AssignedGroupViewModel others = new AssignedGroupViewModel(null, assignAllText, selectable);
        if (items != null) {
            for (IAssignedItem item : items) {
                if (!item.isDeleted() && !grouped.contains(item)) {
                    others.addItem(newItem(others, item, idsList));
                }
            }
        }
        if (!others.getItems().isEmpty()) {
            assignedGroupsList.add(others);
        }
    }

    public List<AssignedGroupViewModel> getAssignedGroupsList() {
        return assignedGroupsList;
    }

    private AssignedItemViewModel newItem(AssignedGroupViewModel group, IAssignedItem item, List<Long> idsList) {
        boolean checked = idsList != null && idsList.contains(item.getId());
        return new AssignedItemViewModel(group, item, checked, selectable);
    }

    private static boolean isInGroup(IAssignedItem item, IAssignedGroup group) {
        List<CategoryModel> categories = item.getCategories();
        if (categories == null) {
            return false;
        }
        for (CategoryModel category : categories) {
            if (category.getId() == group.getId()) {
                return true;
            }
        }
        return false;
    }
}
