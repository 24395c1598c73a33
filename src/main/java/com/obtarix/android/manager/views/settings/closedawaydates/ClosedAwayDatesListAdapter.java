/*
 * Feeds a ListView from a list of ClosedAwayDate entries. Callers replace the whole list through
 * setClosedDatesList, which also tells the list to redraw. Each row is inflated once from the item
 * layout, using the activity context from the injected ActivityHelper. After that the row is
 * reused and refilled with the entry's label and date range.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate;

import java.util.List;

import javax.inject.Inject;

public class ClosedAwayDatesListAdapter extends BaseAdapter {
    @Inject
    protected ActivityHelper activityHelper;

    private List<ClosedAwayDate> closedDatesList;

    /**
     * Package-private constructor with no arguments. activityHelper is filled in only after
     * construction, so it stays null until injection runs.
     */
    ClosedAwayDatesListAdapter() {
        // intentionally blank
    }

    public void setClosedDatesList(List<ClosedAwayDate> closedDatesList) {
        this.closedDatesList = closedDatesList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero rows whenever JavaUtils.isEmpty judges the list empty, so the ListView asks
        // for no rows at all.
        return JavaUtils.isEmpty(closedDatesList) ? 0 : closedDatesList.size();
    }

    @Override
    public ClosedAwayDate getItem(int position) {
        // Returns null instead of indexing when the list counts as empty. Otherwise position must
        // lie within 0..size-1.
        return JavaUtils.isEmpty(closedDatesList) ? null : closedDatesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow order and shift whenever a new list is
        // set.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inflates only when the ListView offers no recycled row. Passing the parent with
        // attachToRoot false applies its layout params without adding the row to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(activityHelper.getActivityContext()).inflate(R.layout.view_settings_closed_away_dates_item, viewGroup, false);
        }

        ClosedAwayDate closedAwayDate = getItem(position);

        TextView txtDatePeriod = convertView.findViewById(R.id.txtItemLabel);
        txtDatePeriod.setText(closedAwayDate.getItemLabel());

        TextView txtDescription = convertView.findViewById(R.id.txtDateRange);
        txtDescription.setText(closedAwayDate.getDateRange());

        return convertView;
    }
}
