/*
 * ButterKnife binding for CustomersBaseView. The constructor looks up seven views in the inflated
 * source by id, casts each to its declared type and stores it on the target: the swipe-refresh
 * wrapper, the recycler list, the empty-list title, the no-result icon and text, the side index
 * strip and the floating add button. unbind nulls every one of those fields and drops the target
 * reference, so the screen no longer holds the views. A second unbind throws.
 */
package com.obtarix.android.manager.screens.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CustomersBaseView_ViewBinding implements Unbinder {
  private CustomersBaseView target;

  public CustomersBaseView_ViewBinding(CustomersBaseView target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or has another view type, so the
    // layout must contain all seven.
    target.refreshCustomers = Utils.findRequiredViewAsType(source, R.id.refreshCustomers, "field 'refreshCustomers'", SwipeRefreshLayout.class);
    target.customersList = Utils.findRequiredViewAsType(source, R.id.customersList, "field 'customersList'", RecyclerView.class);
    target.noCustomersTitle = Utils.findRequiredViewAsType(source, R.id.noCustomersTitle, "field 'noCustomersTitle'", TextView.class);
    target.noSearchResultIcon = Utils.findRequiredViewAsType(source, R.id.noSearchResultIcon, "field 'noSearchResultIcon'", ImageView.class);
    target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.noSearchResult, "field 'noSearchResult'", TextView.class);
    target.sideIndex = Utils.findRequiredViewAsType(source, R.id.sideIndex, "field 'sideIndex'", LinearLayout.class);
    target.addCustomerBtn = Utils.findRequiredViewAsType(source, R.id.addCustomerBtn, "field 'addCustomerBtn'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    CustomersBaseView target = this.target;
    // Clearing the target first lets a repeated unbind fail fast rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshCustomers = null;
    target.customersList = null;
    target.noCustomersTitle = null;
    target.noSearchResultIcon = null;
    target.noSearchResult = null;
    target.sideIndex = null;
    target.addCustomerBtn = null;
  }
}
