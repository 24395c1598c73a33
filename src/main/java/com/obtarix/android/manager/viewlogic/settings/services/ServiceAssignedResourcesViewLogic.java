/*
 * Configures the shared assigned-groups list logic for the service provider's resources. It passes
 * the assigned ids to the parent, supplies a title and the provider's resource list from the
 * organization database, and tags items with a fixed resource category string.
 */
package com.obtarix.android.manager.viewlogic.settings.services;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.IAssignedItem;
import com.obtarix.android.manager.viewlogic.settings.AssignedGroupsListViewLogic;
import com.obtarix.android.manager.views.settings.AssignedGroupsListView;

import java.util.List;

public class ServiceAssignedResourcesViewLogic extends AssignedGroupsListViewLogic {

    private static final String TAG = ServiceAssignedResourcesViewLogic.class.getSimpleName();

    public ServiceAssignedResourcesViewLogic(List<Long> assignedIds) {
        super(assignedIds);
    }

    @Override
    protected void gotoView() {
        // Passes this instance along with the view class, so the opened view is tied to this
        // logic.
        goForward(AssignedGroupsListView.class, this);
    }

    @Override
    public String getTitle() {
        return appHelper.getString(R.string.title_assigned_resources);
    }

    @Override
    public List<? extends IAssignedItem> getAssignedItems() {
        // Returns the provider's full resource list; the constructor's ids are handed to the
        // parent.
        return orgInfoDb.getServiceprovider().getResources();
    }

    @Override
    public String getCategoryType() {
        return "resource-category";
    }
}
