/*
 * Adapts a list of discount row view models to a RecyclerView, inflating one data-bound row layout
 * per item. Every row binding receives the same list view model, its own row view model and the
 * adapter itself, so row widgets can reach both the row's data and the whole list. The adapter
 * keeps the list reference it was given, so count and rows follow that list's current content.
 */
package com.obtarix.android.manager.screens.settings.pos.discounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;

import java.util.List;

public class PosDiscountsListAdapter extends RecyclerView.Adapter<PosDiscountsListAdapter.CustomViewHolder> {

    /**
     * Rows to show. This is the same list object the caller passed in, not a copy, and it may be
     * null or empty, which yields zero rows.
     */
    private List<PosDiscountsListItemViewModel> discountsList;
    /**
     * The list view model that this adapter binds to each of its rows.
     */
    private PosDiscountsListViewModel posDiscountsListViewModel;

    PosDiscountsListAdapter(List<PosDiscountsListItemViewModel> discountsList, PosDiscountsListViewModel posDiscountsListViewModel) {
        JavaUtils.inject(this);
        this.discountsList = discountsList;
        this.posDiscountsListViewModel = posDiscountsListViewModel;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_settings_pos_discount_item, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, int i) {
        // Guards against a null or empty list. Since getItemCount returns 0 in that case,
        // RecyclerView does not normally ask for a row then.
        if (JavaUtils.isEmpty(discountsList)){
            return;
        }

        PosDiscountsListItemViewModel posDiscountItemViewModel = discountsList.get(i);

        customViewHolder.getBinding().setVariable(199, posDiscountsListViewModel);
        customViewHolder.getBinding().setVariable(198, posDiscountItemViewModel);
        customViewHolder.getBinding().setVariable(1, this);
        // Applies the three variables now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        customViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return JavaUtils.isEmpty(discountsList)? 0 : discountsList.size();
    }

    class CustomViewHolder extends  RecyclerView.ViewHolder{
        private ViewDataBinding binding;

        CustomViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
