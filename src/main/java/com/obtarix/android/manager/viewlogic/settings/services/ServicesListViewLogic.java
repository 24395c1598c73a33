/*
 * Reuses the resource-assigned-services logic as a general services list. It passes null for the
 * assigned ids, sets the services title, and overrides navigation to open ServicesListView.
 */
package com.obtarix.android.manager.viewlogic.settings.services;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.screens.settings.services.ServicesListView;
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceAssignedServicesViewLogic;

public class ServicesListViewLogic extends ResourceAssignedServicesViewLogic {

    private static final String TAG = ServicesListViewLogic.class.getSimpleName();

    public ServicesListViewLogic() {
        // Null is passed where the parent constructor expects a list of assigned ids.
        super(null);
    }

    @Override
    public String getTitle() {
        return appHelper.getString(R.string.title_services);
    }

    @Override
    protected void gotoView() {
        goForward(ServicesListView.class, this);
    }
}
