/*
 * Feeds the week's opening-hours items to a RecyclerView, one data-bound row per item, and opens
 * the day editor when a row is tapped. Each row's binding receives its item and the adapter
 * itself, so the layout can call onItemClick. That call hands the tapped day index and the whole
 * list view model to OperatingHoursDayView through a bundle.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.BR;
import com.obtarix.android.manager.R;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class OperatingHoursListAdapter extends RecyclerView.Adapter<OperatingHoursListAdapter.CustomViewHolder> {
    private OperatingHoursListViewModel operatingHoursListViewModel;
    @Inject
    protected BaseUtils baseUtils;
    private BaseController controller;
    private List<OperatingHoursListItemViewModel> operatingHoursList;

    public OperatingHoursListAdapter(@NonNull List<OperatingHoursListItemViewModel> list,
                                     OperatingHoursListViewModel operatingHoursListViewModel,
                                     BaseController _controller) {
        JavaUtils.inject(this);
        operatingHoursList = list;
        controller = _controller;
        this.operatingHoursListViewModel = operatingHoursListViewModel;
    }

    @NonNull
    @Override
    public OperatingHoursListAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_settings_operating_hours_item, viewGroup, false);
        return new OperatingHoursListAdapter.CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        if (JavaUtils.isEmpty(operatingHoursList)) {
            return;
        }
        OperatingHoursListItemViewModel viewModel = operatingHoursList.get(i);
        // Data binding variable ids for the item view model and this adapter
        customViewHolder.getBinding().setVariable(BR.viewModel, viewModel);
        customViewHolder.getBinding().setVariable(BR.adapter, this);
        // Runs the bindings at once, so a recycled row shows its new item without waiting for the
        // next frame.
        customViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        if (JavaUtils.isEmpty(operatingHoursList)) {
            return 0;
        }
        return operatingHoursList.size();
    }

    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        // The row's tag must be the day index as a string, which OperatingHoursDayView parses back
        // to an int.
        bundle.putString("BUNDLE_PARAM_DAY", (String) view.getTag());
        // Wrapped with Parcels so the view model fits in the bundle; the editor needs the full
        // week because saving sends every day.
        bundle.putParcelable("BUNDLE_PARAM_OPER_HOURS_LIST", Parcels.wrap(operatingHoursListViewModel));
        controller.goForward(OperatingHoursDayView.class, bundle);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the inflated row to its data binding class; onBindViewHolder then sets
            // variables on it.
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
