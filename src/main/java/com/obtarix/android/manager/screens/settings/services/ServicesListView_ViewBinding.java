package com.obtarix.android.manager.screens.settings.services;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.views.settings.AssignedGroupsListView_ViewBinding;

public class ServicesListView_ViewBinding extends AssignedGroupsListView_ViewBinding {
  private ServicesListView target;

  public ServicesListView_ViewBinding(ServicesListView target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ServicesListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.btnAdd = null;

    super.unbind();
  }
}
