package com.obtarix.android.manager.screens.appointments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Holds the view references of one SearchBookingsView until unbind; the target is cleared there so the
 * binding keeps no reference to it afterwards.
 */
public class SearchBookingsView_ViewBinding implements Unbinder {
  private SearchBookingsView target;

  public SearchBookingsView_ViewBinding(SearchBookingsView target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SearchBookingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.listView = null;
  }
}
