/*
 * Connects a LocationsSettingsView to its inflated layout by finding the list and the add button
 * by id, and clears those fields again on unbind.
 */
package com.obtarix.android.manager.views.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LocationsSettingsView_ViewBinding implements Unbinder {
  private LocationsSettingsView target;

  public LocationsSettingsView_ViewBinding(LocationsSettingsView target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or wrongly typed view fails here rather than
    // later.
    target.location_list = Utils.findRequiredViewAsType(source, R.id.location_list, "field 'location_list'", RecyclerView.class);
    target.add_location = Utils.findRequiredViewAsType(source, R.id.add_location, "field 'add_location'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    LocationsSettingsView target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_list = null;
    target.add_location = null;
  }
}
