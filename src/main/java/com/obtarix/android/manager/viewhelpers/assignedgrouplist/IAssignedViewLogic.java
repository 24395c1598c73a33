package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

import java.util.List;

/**
 * What an assigned-groups screen lists: the groups, the items, the group type the items are
 * grouped by, and the ids assigned at the start.
 */
public interface IAssignedViewLogic {
    List<? extends IAssignedGroup> getAssignedGroups();

    List<? extends IAssignedItem> getAssignedItems();

    String getCategoryType();

    List<Long> getIdsList();
}
