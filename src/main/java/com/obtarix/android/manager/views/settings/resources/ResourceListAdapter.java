/*
 * Provides rows for a list widget that shows resource names. setResourceList replaces the backing
 * list and refreshes the widget, and a null or empty list counts as zero rows. Each row is
 * inflated from the activity context only when no recycled view is available, and only its name
 * text is updated.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.organization.ResourceModel;

import java.util.List;

import javax.inject.Inject;

public class ResourceListAdapter extends BaseAdapter {
    private final static String TAG = "ResourceListAdapter";

    @Inject protected BaseUtils baseUtils;
    @Inject protected ActivityHelper activityHelper;

    private List<ResourceModel> resourceList;

    ResourceListAdapter() {
        JavaUtils.inject(this);
    }

    public void setResourceList(List<ResourceModel> resourceList) {
        // The list is kept by reference, so later changes to it only appear after another notify
        // call.
        this.resourceList = resourceList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return JavaUtils.isEmpty(resourceList) ? 0 : resourceList.size(); }

    @Override
    public ResourceModel getItem(int position) { return JavaUtils.isEmpty(resourceList) ? null : resourceList.get(position); }

    /**
     * The position doubles as the ID, so IDs do not stay attached to an item when the list
     * changes.
     */
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        View rowView = contentView;
        // A recycled row is reused as it is, and a new one is inflated only when none is passed
        // in.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(activityHelper.getActivityContext());
            rowView = inflater.inflate(R.layout.view_settings_resource_list_item, viewGroup, false);
        }
        ResourceModel item = getItem(position);

        TextView txtName = rowView.findViewById(R.id.txtName);
        txtName.setText(item.getName());

        return rowView;
    }
}
