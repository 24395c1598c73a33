/*
 * Builds the on-screen group list and reads the selection back, both from the view models that the
 * callback returns. initUi clears the container and, for each group, asks the callback for a group
 * view, fills its assignedItemsList child with item views and adds it. getItemsInBundle collects
 * the checked ids.
 */
package com.obtarix.android.manager.viewhelpers.assignedgrouplist;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.obtarix.android.manager.R;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a container with the group views and their item views that the callback supplies, and
 * hands back the checked item ids.
 */
public class AssignedGroupsListHelper {
    private final IAssignedGroupsListHelperCb cb;

    public AssignedGroupsListHelper(IAssignedGroupsListHelperCb cb) {
        this.cb = cb;
    }

    public void initUi(LinearLayout groupsContainer) {
        groupsContainer.removeAllViews();
        for (AssignedGroupViewModel group : cb.getAssignedGroupsList()) {
            View groupView = cb.getGroupView(group);
            // Each group view must contain a LinearLayout with id assignedItemsList, or the
            // following addView fails on null.
            LinearLayout itemsList = groupView.findViewById(R.id.assignedItemsList);
            for (AssignedItemViewModel item : group.getItems()) {
                itemsList.addView(cb.getAssignedItemView(item));
            }
            groupsContainer.addView(groupView);
        }
    }

    /**
     * @return a bundle with the checked item ids under "BUNDLE_PARAM_ASSIGNED_ITEM_IDS".
     */
    public Bundle getItemsInBundle() {
        List<Long> ids = new ArrayList<>();
        for (AssignedGroupViewModel group : cb.getAssignedGroupsList()) {
            for (AssignedItemViewModel item : group.getItems()) {
                long id = item.getAssignedItem().getId();
                // An item listed under two groups brings the same id twice, so repeats are
                // skipped; groups with checked ids [5, 7] and [5] give [5, 7], in group order.
                if (item.isChecked() && !ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        Bundle bundle = new Bundle();
        // Parcels.wrap makes the plain list parcelable so the bundle can carry it.
        bundle.putParcelable("BUNDLE_PARAM_ASSIGNED_ITEM_IDS", Parcels.wrap(ids));
        return bundle;
    }
}
