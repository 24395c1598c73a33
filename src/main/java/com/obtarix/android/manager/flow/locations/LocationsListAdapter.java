/*
 * Adapts a list of locations for an ExpandableListView, with each location as a group row and its
 * resources as child rows. Group rows show the location name and formatted code, plus an arrow
 * whose drawable and tint follow the expanded state. Child rows show the resource name and mark
 * the one whose ids match the current staff location and staff id from userDb. The list is held by
 * reference, so any change to it must be followed by the usual notifyDataSetChanged call before
 * the view redraws.
 */
package com.obtarix.android.manager.flow.locations;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.models.organization.LocationViewModel;
import com.obtarix.android.manager.models.organization.ResourceModel;

import java.util.List;

import javax.inject.Inject;

public class LocationsListAdapter extends BaseExpandableListAdapter {

  /**
   * Read in getChildView for every child row, so it must be set before the list draws children;
   * the constructor's JavaUtils.inject call comes before any drawing.
   */
  @Inject
  protected UserDb userDb;

  private Context context;
  private List<LocationViewModel> locationViewModelList;

  public LocationsListAdapter(Context context, List<LocationViewModel> locationViewModelList) {
    this.context = context;
    this.locationViewModelList = locationViewModelList;

    JavaUtils.inject(this);
  }

  @Override
  public int getGroupCount() {
    // Group and child counts come straight from the shared list, so getGroup, getChild and the id
    // methods must be called with positions inside these counts or the list throws
    // IndexOutOfBoundsException.
    return this.locationViewModelList.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return this.locationViewModelList.get(groupPosition).getResources().size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return locationViewModelList.get(groupPosition);
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return locationViewModelList.get(groupPosition).getResources().get(childPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return locationViewModelList.get(groupPosition).getId();
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // The cast requires every entry of getResources() to be a ResourceModel; any other element
    // type fails here with ClassCastException.
    return ((ResourceModel) locationViewModelList.get(groupPosition).getResources().get(childPosition)).getId();
  }

  @Override
  public boolean hasStableIds() {
    // Stable ids rely on location ids and resource ids from the models, so child ids must not
    // repeat within one location.
    return true;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

    // Recycled rows keep their old text and icon, which is why every field below is set again on
    // each call rather than only on inflation.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.location_name, null);
    }

    TextView locationName = convertView.findViewById(R.id.locationName);
    locationName.setText(locationViewModelList.get(groupPosition).getName());

    TextView locationCode = convertView.findViewById(R.id.locationNameCode);
    locationCode.setText(String.format(context.getString(R.string.locationCode), locationViewModelList.get(groupPosition).getCode()));

    ImageView groupIndicatorImageView = convertView.findViewById(R.id.groupIndicator);

    // Expanded groups get the up arrow tinted gray and collapsed groups get the down arrow tinted
    // purple; SRC_IN keeps the arrow shape and replaces its color.
    if (isExpanded) {
      groupIndicatorImageView.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_up));
      groupIndicatorImageView.setColorFilter(ContextCompat.getColor(context, R.color.gray), PorterDuff.Mode.SRC_IN);
    } else {
      groupIndicatorImageView.setImageDrawable(context.getDrawable(R.drawable.ic_arrow_down));
      groupIndicatorImageView.setColorFilter(ContextCompat.getColor(context, R.color.purple), PorterDuff.Mode.SRC_IN);
    }

    return convertView;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(R.layout.location_staff_name, null);
    }

    TextView locationStaffName = convertView.findViewById(R.id.locationStaffName);
    locationStaffName.setText(((ResourceModel) getChild(groupPosition, childPosition)).getName());

    // The current ids are read again for every child row, so a change in userDb shows up on the
    // next redraw without rebuilding the adapter.
    long selectedLocation = userDb.getCurrentStaffLocationId();
    long selectedStaff = userDb.getCurrentStaffId();

    ImageView selectedImageView = convertView.findViewById(R.id.selected);

    // Both ids must match, so a staff id listed under two locations is marked only under the
    // location whose id equals the current staff location.
    if (selectedLocation == getGroupId(groupPosition) && selectedStaff == getChildId(groupPosition, childPosition)) {
      selectedImageView.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE removes the mark's space, and setting it here also clears a
      // mark left on a recycled row.
      selectedImageView.setVisibility(View.GONE);
    }

    return convertView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }
}
