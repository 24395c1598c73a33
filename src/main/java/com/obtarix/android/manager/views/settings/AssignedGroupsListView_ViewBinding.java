/*
 * Connects AssignedGroupsListView's groupsContainer field to the LinearLayout with that id in a
 * given view, failing if the view is absent or of another type, and clears the field again on
 * unbind.
 */
package com.obtarix.android.manager.views.settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class AssignedGroupsListView_ViewBinding implements Unbinder {
  private AssignedGroupsListView target;

  public AssignedGroupsListView_ViewBinding(AssignedGroupsListView target, View source) {
    this.target = target;

    target.groupsContainer = Utils.findRequiredViewAsType(source, R.id.groupsContainer, "field 'groupsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssignedGroupsListView target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupsContainer = null;
  }
}
