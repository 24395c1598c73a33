/*
 * Connects LocationAvailableResourcesView's resourcegrouplist field to the RecyclerView with that
 * id in a given view, failing if it is missing or of another type; unbind clears the field.
 */
package com.obtarix.android.manager.views.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class LocationAvailableResourcesView_ViewBinding implements Unbinder {
  private LocationAvailableResourcesView target;

  public LocationAvailableResourcesView_ViewBinding(LocationAvailableResourcesView target,
      View source) {
    this.target = target;

    target.resourcegrouplist = Utils.findRequiredViewAsType(source, R.id.resourcegrouplist, "field 'resourcegrouplist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationAvailableResourcesView target = this.target;
    // Only the first unbind succeeds; later calls throw because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourcegrouplist = null;
  }
}
