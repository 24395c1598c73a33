package com.obtarix.android.manager.screens.settings.pos.products;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtarix.android.manager.R;

/**
 * Binds PosProductsListView's fields to the views of its layout and clears them again on unbind.
 */
public class PosProductsListView_ViewBinding implements Unbinder {
  private PosProductsListView target;

  public PosProductsListView_ViewBinding(PosProductsListView target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.productsList = Utils.findRequiredViewAsType(source, R.id.productsList, "field 'productsList'", RecyclerView.class);
    target.btnAddProduct = Utils.findRequiredViewAsType(source, R.id.btnAddProduct, "field 'btnAddProduct'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    PosProductsListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.productsList = null;
    target.btnAddProduct = null;
  }
}
