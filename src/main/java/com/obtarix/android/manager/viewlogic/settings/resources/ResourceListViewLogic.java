/*
 * Drives the settings screen that lists resources. init reads the active resources and the service
 * provider's resource limit from OrgInfoDb, keeping only the resources the signed-in user may see.
 * createView runs init on the schedulers from rxHelper and then navigates to ResourceListView with
 * itself. A click opens a ResourceDetailsViewLogic for the chosen resource's id, or id 0 when
 * adding. The list and limit are shared fields, so init must complete before the list, click or
 * limit methods are used.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.views.settings.resources.ResourceListView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResourceListViewLogic extends BaseViewLogic {
    /**
     * The same instance is returned by getResourceList and is cleared and refilled on every init.
     */
    private final List<ResourceModel> resourceList = new ArrayList<>();

    /**
     * Stays 0 until init runs; with 0, isResourceLimitReached is true even for an empty list.
     */
    private int resourceLimit;

    @Inject
    protected UserDb userDb;
    @Inject
    protected OrgInfoDb orgInfoDb;

    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString( R.string.title_resource);
    }

    @Override
    public Single<Boolean> createView() {
        // Navigation happens only after init emits; an error ends the chain without calling
        // goForward.
        return init()
                .compose( rxHelper.applySchedulers( true))
                .flatMap( ready -> {
                    goForward( ResourceListView.class, this);
                    return Single.just(ready);
                });
    }

    public Single<Boolean> init() {
        // Deferred so the database reads happen at subscription, on the scheduler chosen by
        // applySchedulers, not when init is called.
        return Single.defer(() -> {
            setResources(orgInfoDb.getActiveResources());
            resourceLimit = orgInfoDb.getServiceprovider().getResourcelimit();
            return Single.just(true);
        });
    }

    private void setResources(List<ResourceModel> resources) {
        resourceList.clear();

        // A null or empty result leaves the list empty.
        if (JavaUtils.isEmpty( resources)) {
            return;
        }
        for (ResourceModel resource : resources) {
            // Check if Signed in user has Permission to View/Edit OtherStaff Settings
            if (hasAccessToOtherStaffSettings(resource)) {
                resourceList.add(resource);
            }
        }
    }

    public List<ResourceModel> getResourceList() {
        return resourceList;
    }

    public void onResourceClick(int index) {
        // The index is a position in the filtered list, not in all active resources.
        createAndLaunch( new ResourceDetailsViewLogic( resourceList.get( index).getId()));
    }

    public void onResourceAdd() {
        createAndLaunch( new ResourceDetailsViewLogic(0));
    }

    public boolean isResourceLimitReached() {
        // Counts only the visible resources: with a limit of 5 and 5 visible, this returns true.
        return (resourceList.size() >= resourceLimit);
    }

    public String getResourceLimitMsg() {
        return String.format(appHelper.getString( R.string.settings_resource_list_max_resource_allowed_warning), resourceLimit);
    }

    // Both are permission scope ids checked against the signed-in user
    private boolean hasAccessToOtherStaffSettings(ResourceModel resource) {
        // Access is granted to the principal, to anyone with the all-settings role, or for the
        // user's own resource with the self-settings role.
        return userDb.isPrincipal() || userDb.contains(UserDb.ROLE_ACCESS_ALL_SETTINGS)
                || ((resource.getId() == userDb.getSignedInUserResourceId()) && userDb.contains(UserDb.ROLE_ACCESS_SELF_SETTINGS));  // check if User has Permission to View Staff Settings
    }
}
