/*
 * The constructor throws if source has no RecyclerView under recyclerView's id. unbind drops the
 * stored target and then nulls the field, so unbinding twice throws IllegalStateException.
 */
package com.obtarix.android.manager.screens.misc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Butter Knife binder that assigns StateListView's one view field from the inflated layout.
 */
public class StateListView_ViewBinding implements Unbinder {
  private StateListView target;

  public StateListView_ViewBinding(StateListView target, View source) {
    this.target = target;

    // The quoted name only appears in the exception text of a failed lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StateListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
