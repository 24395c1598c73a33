/*
 * Detail screen for one closed-away date period, with a description field and start and end date
 * rows whose text comes from the view logic. The view logic's editable flag controls three things:
 * whether the inputs are enabled, which colour the date labels use, and whether the options menu
 * offers done or delete. Tapping a date row passes the matching setter to the view logic as a
 * callback. The menu items trigger delete, or save with the typed description.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedDatesDayViewLogic;
import com.jakewharton.rxbinding2.view.RxView;

import javax.inject.Inject;

public class ClosedDatesDayView extends BaseController {
    private static final String TAG = "ClosedDatesDayView";

    @Inject
    protected RequestManager requestManager;

    @BindView(R.id.edtDescription)
    protected EditText edtDescription;
    @BindView(R.id.layoutStartDate)
    protected RelativeLayout layoutStartDate;
    @BindView(R.id.layoutEndDate)
    protected RelativeLayout layoutEndDate;
    @BindView(R.id.txtStartDate)
    protected TextView txtStartDate;
    @BindView(R.id.txtEndDate)
    protected TextView txtEndDate;

    public ClosedDatesDayView(BaseViewLogic viewLogic) {
        super(viewLogic);
    }

    @SuppressWarnings("ConstantConditions")
    private ClosedDatesDayViewLogic viewLogic() {
        return (ClosedDatesDayViewLogic) viewLogic;
    }

    @Override
    protected void bindViewsToIntents() {
        super.bindViewsToIntents();
        // The boolean tells the view logic which end of the range was tapped, true for start. The
        // method reference lets it write new text into the matching label.
        add2Disp(RxView.clicks(layoutStartDate).subscribe(o -> viewLogic().onListItemClick(true, this::setStartDate)));
        add2Disp(RxView.clicks(layoutEndDate).subscribe(o -> viewLogic().onListItemClick(false, this::setEndDate)));
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        // Refilled on every resume, so anything typed into the description before leaving is
        // replaced by the view logic's value.
        populateUi();
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // An editable entry gets the done menu and a read-only one gets the delete menu.
        menuInflater.inflate(viewLogic().getEditable() ? R.menu.menu_done : R.menu.menu_delete, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_delete:
                viewLogic().deleteClosedDate();
                return true;
            case R.id.action_accept:
                // Only the description is read from the screen, at tap time. The dates are not
                // passed here.
                viewLogic().saveClosedDatesChanges(edtDescription.getText().toString());
                return true;
        }
        // Returning false for any other item lets normal menu handling carry on.
        return false;
    }

    private void populateUi() {
        boolean editable = viewLogic().getEditable();

        edtDescription.setEnabled(editable);
        layoutStartDate.setEnabled(editable);
        layoutEndDate.setEnabled(editable);

        // Purple when editable and dark grey when locked, applied to both date labels.
        int textColor = ContextCompat.getColor(activityHelper.getActivityContext(), editable ? R.color.purple : R.color.grey_dark);
        txtStartDate.setTextColor(textColor);
        txtEndDate.setTextColor(textColor);

        edtDescription.setText(viewLogic().getDesc());
        setStartDate(viewLogic().getStartDate());
        setEndDate(viewLogic().getEndDate());
    }

    private void setStartDate(String startDate) {
        txtStartDate.setText(startDate);
    }

    private void setEndDate(String endDate) {
        txtEndDate.setText(endDate);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_settings_closed_away_dates_day_view;
    }
}
