/*
 * Shows the services in settings as an assigned-groups list. It has an add button that opens
 * ServiceDetailsView and an empty-state view that is visible only while the list has no rows.
 * Tapping a row reads the service id from the row's tag and opens ServiceView with it. When the
 * screen is restored, the list is cleared and initUi runs again, and that step also resets the
 * empty-state view.
 */
package com.obtarix.android.manager.screens.settings.services;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewhelpers.assignedgrouplist.AssignedGroupList;
import com.obtarix.android.manager.viewlogic.settings.services.ServicesListViewLogic;
import com.obtarix.android.manager.views.settings.AssignedGroupsListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ServicesListView extends AssignedGroupsListView {

    @SuppressWarnings("unused")
    private static final String TAG = ServicesListView.class.getSimpleName();

    @BindView(R.id.emptyView)
    protected LinearLayout emptyView;

    @BindView(R.id.btnAdd)
    protected FloatingActionButton btnAdd;


    public ServicesListView(BaseViewLogic viewLogic) {
        super(viewLogic);
    }

    @Override
    protected ServicesListViewLogic viewLogic() {
        // The cast assumes the logic passed to the constructor is a ServicesListViewLogic. Any
        // other type throws ClassCastException on first use.
        return (ServicesListViewLogic) super.viewLogic();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        this.btnAdd.setOnClickListener(v -> this.goForward(ServiceDetailsView.class));
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();

        this.checkReturnResult();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_service_list;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onAssignedItemClickImpl(@NonNull View v){
        // The tag must be a String holding a decimal number, so "42" gives 42. A non-numeric or
        // null tag throws NumberFormatException, and a non-String tag throws ClassCastException.
        long serviceId = Long.parseLong((String) v.getTag());

        Bundle args = new Bundle();
        // ServiceView receives the id under this key.
        args.putLong("BUNDLE_PARAM_SERVICE_ID", serviceId);
        this.goForward(ServiceView.class, args);
    }

    @Override
    protected void initUi() {
        super.initUi();

        this.refreshViews();
    }

    @Override
    public AssignedGroupList initAssignedGroupsList() {
        AssignedGroupList assignedGroupList = new AssignedGroupList(false, null);
        // The list is wired to this screen's ServicesListViewLogic, obtained through the cast in
        // viewLogic().
        assignedGroupList.initList(this.viewLogic(), null);
        return assignedGroupList;
    }

    private void checkReturnResult() {
        // The group list is cleared before initUi reruns, so refreshViews then counts only the
        // children that remain afterwards.
        this.clearAssignedGroupsList();
        this.initUi();
    }

    private void refreshViews() {
        // The empty view is hidden once groupsContainer has any child, so 3 children give GONE and
        // 0 children give VISIBLE.
        int groupsVisibility = this.groupsContainer.getChildCount() > 0 ? View.GONE : View.VISIBLE;
        this.emptyView.setVisibility(groupsVisibility);
    }

}
