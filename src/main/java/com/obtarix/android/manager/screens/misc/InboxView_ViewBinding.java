/*
 * Four views are looked up: swipeLayout as a SwipeRefreshLayout, emptyView, listView as the app's
 * PinnedHeaderListView, and sortByStatusView. A missing id or a wrong class throws and stops the
 * bind. unbind nulls the stored target before the fields, so a repeat call throws.
 */
package com.obtarix.android.manager.screens.misc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obtarix.android.manager.adapters.PinnedHeaderListView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Holds the view references of one InboxView until unbind; the target is cleared there so the
 * binding keeps no reference to it afterwards.
 */
public class InboxView_ViewBinding implements Unbinder {
  private InboxView target;

  public InboxView_ViewBinding(InboxView target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // listView must be a PinnedHeaderListView in the layout; a plain ListView at this id makes the
    // lookup throw.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedHeaderListView.class);
    target.sortByStatusView = Utils.findRequiredViewAsType(source, R.id.sortByStatusView, "field 'sortByStatusView'", TextView.class);
  }

  @Override
  public void unbind() {
    InboxView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.emptyView = null;
    target.listView = null;
    target.sortByStatusView = null;
  }
}
