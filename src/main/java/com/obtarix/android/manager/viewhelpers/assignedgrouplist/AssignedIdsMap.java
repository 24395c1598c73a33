package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the items assigned to one item (e.g. the resources of a service), kept to those of
 * active items.
 */
public class AssignedIdsMap {
    private final List<Long> assignedIds = new ArrayList<>();

    /**
     * @param item the item whose assigned ids are read; null (a new item) assigns every active item.
     * @param allItems all items of the other kind.
     */
    public void initAssignedIdsList(IAssignedItem item, List<? extends IAssignedItem> allItems) {
        assignedIds.clear();
        if (allItems == null) {
            return;
        }
        List<Long> ids = item != null ? item.getItemsIds() : null;
        for (IAssignedItem other : allItems) {
            if (other.isDeleted()) {
                continue;
            }
            if (item == null || (ids != null && ids.contains(other.getId()))) {
                assignedIds.add(other.getId());
            }
        }
    }

    public String getAssignedIdsCount() {
        return Integer.toString(assignedIds.size());
    }

    public List<Long> getAssignedIdsList() {
        return assignedIds;
    }

    public void updateAssignedIdsList(List<Long> ids) {
        assignedIds.clear();
        if (ids != null) {
            assignedIds.addAll(ids);
        }
    }
}
