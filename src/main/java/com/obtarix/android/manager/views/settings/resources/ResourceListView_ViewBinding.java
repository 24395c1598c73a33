/*
 * Attaches ResourceListView's assigned-services text, list and add button from a view tree, and
 * detaches them once in unbind.
 */
package com.obtarix.android.manager.views.settings.resources;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtarix.android.manager.R;

public class ResourceListView_ViewBinding implements Unbinder {
  private ResourceListView target;

  public ResourceListView_ViewBinding(ResourceListView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is of another type, so a layout lacking
    // one of these fails at bind time rather than later, on use.
    target.txtAssignedServices = Utils.findRequiredViewAsType(source, R.id.txtAssignedServices, "field 'txtAssignedServices'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ResourceListView target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAssignedServices = null;
    target.listView = null;
    target.btnAdd = null;
  }
}
