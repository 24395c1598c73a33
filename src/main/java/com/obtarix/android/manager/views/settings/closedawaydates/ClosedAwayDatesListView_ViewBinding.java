/*
 * Binds the list screen's views into ClosedAwayDatesListView's fields by id, and unbind clears
 * them again. The constructor throws if any id is missing from source or holds a different widget
 * type, and the message names the field. So the layout must contain all five views.
 */
package com.obtarix.android.manager.views.settings.closedawaydates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ClosedAwayDatesListView_ViewBinding implements Unbinder {
  private ClosedAwayDatesListView target;

  public ClosedAwayDatesListView_ViewBinding(ClosedAwayDatesListView target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
    target.txtEmptyTitle = Utils.findRequiredViewAsType(source, R.id.txtEmptyTitle, "field 'txtEmptyTitle'", TextView.class);
    target.txtEmptySubTitle = Utils.findRequiredViewAsType(source, R.id.txtEmptySubTitle, "field 'txtEmptySubTitle'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ClosedAwayDatesListView target = this.target;
    // A second unbind throws, because the first call sets target to null. The local copy still
    // lets that first call clear the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the controller's references to the bound views.
    target.listView = null;
    target.layoutEmptyView = null;
    target.txtEmptyTitle = null;
    target.txtEmptySubTitle = null;
    target.btnAdd = null;
  }
}
