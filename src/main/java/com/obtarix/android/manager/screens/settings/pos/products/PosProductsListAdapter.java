/*
 * RecyclerView adapter for the POS product list. setProductsList rebuilds the internal list from a
 * PosProductsModel, keeping only active products as new PosProductModel instances, and returns
 * that list so the caller can toggle its empty view. Each row shows the product's name and
 * formatted price and keeps the product in the row view's tag. Tapping a row reads that tag and
 * opens PosProductView with the product key.
 */
package com.obtarix.android.manager.screens.settings.pos.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.pos.settings.PosProductModel;
import com.obtarix.android.manager.models.pos.settings.PosProductsModel;

import java.util.ArrayList;
import java.util.List;

public class PosProductsListAdapter extends RecyclerView.Adapter<PosProductsListAdapter.CustomViewHolder> {
    private List<PosProductModel> productsList = new ArrayList<>();
    private BaseController controller;

    PosProductsListAdapter(BaseController controller) {
        JavaUtils.inject(this);
        this.controller = controller;
    }

    List<PosProductModel> setProductsList(PosProductsModel posProductsModel) {
        // A null model returns null and leaves the previous rows untouched; PosProductsListView
        // treats null like an empty list.
        if (posProductsModel == null) return null;

        // Cleared before filling, so a reload replaces the rows instead of appending to them.
        productsList.clear();

        List<PosProductModel> list = posProductsModel.getProducts();
        if (JavaUtils.isNotEmpty(list)) {
            // Inactive products are skipped; for example, three products with one inactive produce
            // two rows.
            for (PosProductModel product : list)
                if (product.getActive())
                    productsList.add(new PosProductModel(product));
        }

        notifyDataSetChanged();
        // Returns the adapter's own list field, so callers see the rows now being displayed.
        return productsList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_settings_pos_product_item, viewGroup, false);
        return new CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        if (JavaUtils.isEmpty(productsList)) return;

        PosProductModel posProductModel = productsList.get(i);
        Float salesPrice;
        // A missing amount is shown as zero dollars.
        if (posProductModel.getAmount() == null) {
            salesPrice = 0F;
        } else {
            salesPrice = posProductModel.getAmount();
        }

        // The tag carries the product to onProductClick, so the click handler needs no position
        // lookup.
        customViewHolder.layoutProductItem.setTag(posProductModel);
        customViewHolder.txtProductName.setText(posProductModel.getName());
        customViewHolder.txtSalesPrice.setText(JavaUtils.getDollarsInString(salesPrice));
    }

    @Override
    public int getItemCount() {
        if (JavaUtils.isEmpty(productsList)) return 0;

        return productsList.size();
    }


    class CustomViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutProductItem;
        TextView txtProductName;
        TextView txtSalesPrice;

        CustomViewHolder(View itemView) {
            super(itemView);

            layoutProductItem = itemView.findViewById(R.id.layoutProductItem);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtSalesPrice = itemView.findViewById(R.id.txtSalesPrice);

            // One listener per holder reads the product from the tag at click time, so a recycled
            // row opens the product it currently shows.
            layoutProductItem.setOnClickListener(PosProductsListAdapter.this::onProductClick);
        }
    }

    public void onProductClick(View v) {
        PosProductModel chosenProduct = (PosProductModel) v.getTag();
        Bundle bundle = new Bundle();
        // PosProductView.getParamsFromBundle reads this key to load the product for editing.
        bundle.putString("BUNDLE_PARAM_SETTINGS_PRODUCT_KEY", chosenProduct.getKey());
        controller.goForward(PosProductView.class, bundle);
    }
}
