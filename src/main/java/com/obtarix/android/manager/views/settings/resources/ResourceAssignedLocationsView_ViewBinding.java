/*
 * Connects ResourceAssignedLocationsView's two bound fields to its inflated layout. The
 * constructor finds the RecyclerView and the CheckBox by ID and assigns them to the target. unbind
 * clears both fields and drops the stored target.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class ResourceAssignedLocationsView_ViewBinding implements Unbinder {
  private ResourceAssignedLocationsView target;

  public ResourceAssignedLocationsView_ViewBinding(ResourceAssignedLocationsView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view there has a
    // different type.
    target.assignedLocations = Utils.findRequiredViewAsType(source, R.id.assignedLocations, "field 'assignedLocations'", RecyclerView.class);
    target.all_location_select = Utils.findRequiredViewAsType(source, R.id.all_location_select, "field 'all_location_select'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ResourceAssignedLocationsView target = this.target;
    // A second unbind fails here, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignedLocations = null;
    target.all_location_select = null;
  }
}
