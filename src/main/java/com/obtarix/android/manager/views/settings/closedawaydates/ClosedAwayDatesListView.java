/*
 * Settings screen that lists closed-away dates, with an add button and an empty-state panel. On
 * resume it waits for the view logic's init to emit, then attaches the injected adapter and row
 * click listener and fills the UI. On restore it only refills. populateUi reads the dates list,
 * the presence flag and the empty-state texts from the view logic, and switches between the list
 * and the empty panel.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDatesListViewLogic;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding2.view.RxView;

import javax.inject.Inject;

public class ClosedAwayDatesListView extends BaseController {
    private static final String TAG = "ClosedAwayDatesListView";

    @Inject
    protected ClosedAwayDatesListAdapter listAdapter;

    @BindView(R.id.listView)
    protected ListView listView;
    @BindView(R.id.layoutEmptyView)
    protected LinearLayout layoutEmptyView;
    @BindView(R.id.txtEmptyTitle)
    protected TextView txtEmptyTitle;
    @BindView(R.id.txtEmptySubTitle)
    protected TextView txtEmptySubTitle;

    @BindView(R.id.btnAdd)
    protected FloatingActionButton btnAdd;

    public ClosedAwayDatesListView(BaseViewLogic viewLogic) {
        super(viewLogic);
    }

    @SuppressWarnings("ConstantConditions")
    private ClosedAwayDatesListViewLogic viewLogic() {
        return (ClosedAwayDatesListViewLogic) viewLogic;
    }

    @Override
    protected void bindViewsToIntents() {
        // Each tap on the floating button is forwarded to the view logic, and the subscription is
        // handed to add2Disp.
        add2Disp(RxView.clicks(btnAdd).subscribe(o -> viewLogic().onAddDate()));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // The adapter and row listener are set inside the subscriber, so nothing is shown until
        // init emits. The emitted value itself is ignored.
        add2Disp(viewLogic().init(false).subscribe(result -> {
            listView.setAdapter(listAdapter);
            // Only the tapped row's position is passed on to the view logic.
            listView.setOnItemClickListener((parent, view, position, id) -> viewLogic().onListItemClick(position));
            populateUi();
        }));
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // Restore only refills the views and does not set the adapter or listener again.
        add2Disp(viewLogic().init(false).subscribe(result -> populateUi()));
    }

    private void populateUi() {
        listAdapter.setClosedDatesList(viewLogic().getDatesList());

        // One presence flag drives both visibilities in opposite ways, so exactly one of the list
        // and the empty panel is shown.
        listView.setVisibility(viewLogic().getDatesPresent() ? View.VISIBLE : View.GONE);
        layoutEmptyView.setVisibility(viewLogic().getDatesPresent() ? View.GONE : View.VISIBLE);
        txtEmptyTitle.setText(viewLogic().getEmptyViewTitle());
        txtEmptySubTitle.setText(viewLogic().getEmptyViewSubtitle());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_closed_away_dates_list;
    }
}
