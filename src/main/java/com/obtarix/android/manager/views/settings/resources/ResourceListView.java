/*
 * Shows a resource list screen whose content and actions all come from a ResourceListViewLogic. An
 * injected adapter backs the list view. On resume, the adapter and the row-click handler are
 * attached and the screen is filled from the view logic's current data. On restore, the view
 * logic's init stream runs on the helper's schedulers and refills the screen when it emits. The
 * limit flag decides which one of the limit message and the add button is visible.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewlogic.settings.resources.ResourceListViewLogic;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding2.view.RxView;

import javax.inject.Inject;

public class ResourceListView extends BaseController {
    private static final String TAG = "ResourceListView";

    @Inject
    protected ResourceListAdapter resourceListAdapter;

    @BindView(R.id.txtAssignedServices)
    protected TextView txtAssignedServices;

    @BindView(R.id.listView)
    protected ListView listView;

    @BindView(R.id.btnAdd)
    protected FloatingActionButton btnAdd;

    public ResourceListView(BaseViewLogic viewLogic) {
        super(viewLogic);
    }

    /**
     * Casts the base class's viewLogic field, so the constructor must be given a
     * ResourceListViewLogic or every call here throws ClassCastException.
     */
    private ResourceListViewLogic viewLogic() {
        return (ResourceListViewLogic) viewLogic;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_resource_list;
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();

        listView.setAdapter(resourceListAdapter);

        // The raw row position is passed on, so it indexes the same list that populateUi handed to
        // the adapter.
        listView.setOnItemClickListener((parent, view, position, id) -> viewLogic().onResourceClick(position));

        populateUi();
    }

    @Override
    protected void bindViewsToIntents() {

        // Registered through add2Disp so the subscription is held with the controller's other
        // disposables.
        add2Disp(RxView.clicks(btnAdd).subscribe(__ -> viewLogic().onResourceAdd()));

    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();

        // When init emits, the status value is ignored and the whole screen is redrawn from the
        // view logic.
        add2Disp(viewLogic().init()
                .compose(rxHelper.applySchedulers(true))
                .subscribe(status -> populateUi()));

    }

    private void populateUi() {
        resourceListAdapter.setResourceList(viewLogic().getResourceList());
        // The message and the add button are opposites: at the limit the message shows and the
        // button is GONE, and below the limit it is the reverse.
        txtAssignedServices.setVisibility(viewLogic().isResourceLimitReached() ? View.VISIBLE : View.GONE);
        txtAssignedServices.setText(viewLogic().getResourceLimitMsg());
        btnAdd.setVisibility(viewLogic().isResourceLimitReached() ? View.GONE : View.VISIBLE);
    }
}
