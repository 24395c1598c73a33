/*
 * ButterKnife binding for SpecificCustomersView: the constructor looks up eight child views in the
 * source view (search box, next and cancel controls, customer list, selection count text, side
 * index layout and the no-result icon and text) and stores each in the matching target field, and
 * unbind clears all of them and the stored target.
 */
package com.obtarix.android.manager.screens.settings.comms.smartmarketing.specificcustomers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

public final class SpecificCustomersView_ViewBinding implements Unbinder {
  private SpecificCustomersView target;

  public SpecificCustomersView_ViewBinding(SpecificCustomersView target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is missing from the source view or the
    // view has a different type, so all eight ids must exist in the layout with these types.
    target.customerSearch = Utils.findRequiredViewAsType(source, R.id.customerSearch, "field 'customerSearch'", SearchView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
    target.customersList = Utils.findRequiredViewAsType(source, R.id.customersList, "field 'customersList'", RecyclerView.class);
    target.customersSelected = Utils.findRequiredViewAsType(source, R.id.customersSelected, "field 'customersSelected'", TextView.class);
    target.sideIndex = Utils.findRequiredViewAsType(source, R.id.sideIndex, "field 'sideIndex'", LinearLayout.class);
    target.noSearchResultIcon = Utils.findRequiredViewAsType(source, R.id.noSearchResultIcon, "field 'noSearchResultIcon'", ImageView.class);
    target.noSearchResult = Utils.findRequiredViewAsType(source, R.id.noSearchResult, "field 'noSearchResult'", TextView.class);
    // cancelButton is typed as TextView here, so the layout view behind this id must be a TextView
    // or a subclass of it.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'cancelButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecificCustomersView target = this.target;
    // Unbinding a second time throws because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a newly bound field needs a matching
    // line in both places.
    target.customerSearch = null;
    target.next = null;
    target.customersList = null;
    target.customersSelected = null;
    target.sideIndex = null;
    target.noSearchResultIcon = null;
    target.noSearchResult = null;
    target.cancelButton = null;
  }
}
