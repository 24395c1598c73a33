/*
 * Binds CustomerNotesView's single listView field from source, throwing if the id is missing or is
 * not a ListView, and nulls it on unbind. unbind clears the stored target on its first call, so
 * calling it twice throws IllegalStateException.
 */
package com.obtarix.android.manager.screens.customer;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public class CustomerNotesView_ViewBinding implements Unbinder {
  private CustomerNotesView target;

  public CustomerNotesView_ViewBinding(CustomerNotesView target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    CustomerNotesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
