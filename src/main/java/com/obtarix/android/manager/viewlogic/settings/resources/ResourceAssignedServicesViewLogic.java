/*
 * Configures the shared assigned-groups list for a staff member's services. The ids passed in are
 * the current assignment, the listed items are the service provider's services from orgInfoDb, and
 * the category type is service-category.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedItem;
import com.obtarix.android.manager.viewlogic.settings.AssignedGroupsListViewLogic;
import com.obtarix.android.manager.views.settings.AssignedGroupsListView;

import java.util.List;

/**
 * Assigned services view. As part of staff details.
 */
public class ResourceAssignedServicesViewLogic extends AssignedGroupsListViewLogic {
    private static final String TAG = ResourceAssignedServicesViewLogic.class.getSimpleName();

    public ResourceAssignedServicesViewLogic(List<Long> assignedIds) {
        super(assignedIds);
    }


    @Override
    protected void gotoView() {
        goForward(AssignedGroupsListView.class, this);
    }

    /**
     * @return Title of view
     */
    @Override
    public String getTitle() {
        return appHelper.getString(R.string.title_assigned_services);
    }

    /**
     * @return List where each element represents an assignable item.
     */
    @Override
    public List<? extends IAssignedItem> getAssignedItems() {
        // Reads the services from the stored service provider on every call rather than keeping a
        // list here, so the list reflects the current org info.
        return orgInfoDb.getServiceprovider().getServices();
    }

    @Override
    public String getCategoryType() { return "service-category"; }
}
