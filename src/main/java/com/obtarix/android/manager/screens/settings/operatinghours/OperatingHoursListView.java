/*
 * Runs the operating-hours list screen as a controller. The bundle's "location" parcelable
 * supplies business hours and an id, and these seed a list view model that the inflated layout
 * binds to. initArguments creates that view model before inflateView binds it, and onViewRestore
 * binds it again. The static binding adapter finds this controller through the tag on the layout
 * root, then gives the list adapter both the view model and the controller.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.databinding.ViewSettingsOperatingHoursListBinding;
import com.obtarix.android.manager.models.organization.LocationViewModel;

import java.util.List;

import javax.inject.Inject;

public class OperatingHoursListView extends BaseController {

    private static final String TAG = OperatingHoursListView.class.getSimpleName();

    private OperatingHoursListViewModel operatingHoursListViewModel;

    @Inject
    protected OrgInfoDb orgInfoDb;

    public OperatingHoursListView() {
        // Chains to the bundle constructor with null, so injection still runs for this path.
        this(null);
    }

    public OperatingHoursListView(Bundle bundle) {
        super(bundle);
        // Injection runs during construction, so orgInfoDb and the inherited members are set
        // before any lifecycle callback uses them.
        JavaUtils.inject(this);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        crashData.crumb(TAG, "onCreate");
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        // Binds the current view model again after a restore, so the layout shows this instance
        // rather than an earlier one.
        setViewModelBinding();
    }

    @Override
    protected void initArguments() {
        // Each call builds a new view model from the bundle and replaces any earlier one.
        operatingHoursListViewModel = getOperatingHoursListViewModel();
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewSettingsOperatingHoursListBinding.inflate(inflater, container, false);
        // The static binding adapter has no access to this controller, so it finds it through
        // the tag on this layout's root.
        binding.getRoot().setTag(this);
        // Relies on initArguments having assigned the view model already; otherwise the layout is
        // bound to null.
        setViewModelBinding();
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public int getLayoutRes() { return 0; }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_oper_hours);
    }

    /**
     * Data binding calls this whenever the bound list value is set. Each call installs a new
     * vertical LinearLayoutManager and a new adapter, so the whole list is rebuilt rather than
     * updated in place.
     */
    @BindingAdapter("bind:operatingHoursList")
    public static void bindList(RecyclerView view, List<OperatingHoursListItemViewModel> operatingHoursList) {
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The cast only succeeds because inflateView tags the binding root with this controller
        // before binding the view model.
        OperatingHoursListView controller = (OperatingHoursListView) DataBindingUtil.findBinding(view).getRoot().getTag();
        view.setAdapter(new OperatingHoursListAdapter(operatingHoursList, controller.operatingHoursListViewModel, controller));
    }

    /**
     * Read the arguments from the bundle and store it into the viewmodel
     * @return initialized viewmodel
     */
    public OperatingHoursListViewModel getOperatingHoursListViewModel() {
        // The bundle must hold a LocationViewModel under "location"; if the entry is missing, the
        // init call below fails on null.
        LocationViewModel locationViewModel = (LocationViewModel) getBundle().getParcelable("location");
        operatingHoursListViewModel = new OperatingHoursListViewModel();
        // init resets the list to seven default days, then fills in the days found in the business
        // hours.
        operatingHoursListViewModel.init(locationViewModel.getBusinessHours(), locationViewModel.getId());
        return operatingHoursListViewModel;
    }

    private void setViewModelBinding() {
        ((ViewSettingsOperatingHoursListBinding)binding).setViewModel(operatingHoursListViewModel);
    }
}
