package com.obtarix.android.manager.screens.settings.services;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.flow.GoBackResult;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.databinding.ViewSettingsServiceDetailsBinding;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.base.SimpleResponse;
import com.obtarix.android.manager.models.organization.ServiceDetailsRequestModel;
import com.obtarix.android.manager.models.organization.ServiceModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.duration.DurationView;
import com.obtarix.android.manager.viewlogic.settings.services.ServiceAssignedResourcesViewLogic;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * Adds or edits one service: name, description, category, price, durations and buffer, colour and
 * the staff who perform it. Opened with "BUNDLE_PARAM_SERVICE_ID" to edit, without it to add.
 * The fields live in ServiceDetailsViewModel; the layout calls the show* and delete methods.
 */
public class ServiceDetailsView extends BaseController implements ServiceDetailsViewModel.ServiceDetailsViewModelCb {

    private static final String TAG = ServiceDetailsView.class.getSimpleName();

    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected ManagerDialogs managerDialogs;

    private ServiceDetailsViewModel viewModel;

    public ServiceDetailsView() {
        this(null);
    }

    public ServiceDetailsView(Bundle args) {
        super(args);
    }

    @Override
    protected void initArguments() {
        Bundle args = getBundle();
        viewModel = new ServiceDetailsViewModel(args);
        viewModel.setServiceDetailsViewModelCb(this);

        long serviceId = args != null ? args.getLong("BUNDLE_PARAM_SERVICE_ID", 0) : 0;
        ServiceModel service = serviceId != 0 ? orgInfoDb.getServiceFromId(serviceId) : null;
        if (service != null) {
            viewModel.initServiceDetails(service);
        } else {
            viewModel.initNewDetails(orgInfoDb.getActiveServiceCategories());
        }
        // A new service (null) starts with every active staff member assigned.
        viewModel.initAssignedResourcesList(service, orgInfoDb.getServiceprovider());
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewSettingsServiceDetailsBinding.inflate(inflater, container, false);
        binding().setViewModel(viewModel);
        binding().setView(this);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.title_services);
    }

    @Override
    protected void onViewRestore() {
        super.onViewRestore();
        checkReturnResult(getBundle());
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_accept) {
            appHelper.hideKeyboard();
            saveService();
            return true;
        }
        return false;
    }

    @Override
    public GoBackResult onBackPressed() {
        // The service screen below reads its service id from the bundle handed back to it.
        Bundle serviceArgs = new Bundle();
        serviceArgs.putLong("BUNDLE_PARAM_SERVICE_ID", viewModel.getServiceId());
        return new GoBackResult(false, serviceArgs);
    }

    private ViewSettingsServiceDetailsBinding binding() {
        return (ViewSettingsServiceDetailsBinding) binding;
    }

    // region layout actions
    public void showServiceCategory() {
        Bundle args = new Bundle();
        args.putLong("BUNDLE_PARAM_SELECTED_CATEGORY_ID", viewModel.getCategoryid());
        goForward(CategoryListView.class, args);
    }

    public void showServiceColors() {
        Bundle args = new Bundle();
        args.putString("BUNDLE_PARAM_COLOR_CODE", viewModel.getColorcode());
        goForward(ServiceColorView.class, args);
    }

    public void showServiceDuration() {
        Bundle args = new Bundle();
        viewModel.saveToBundle(args);
        goForward(DurationView.class, args);
    }

    public void showServiceBuffer() {
        DurationView.showDurationPicker(getContext(), viewModel.getBufferpostdurationInPeriod(), true,
                viewModel::setBufferpostduration);
    }

    public void showStaff() {
        createAndLaunch(new ServiceAssignedResourcesViewLogic(viewModel.getAssignedResourcesList()));
    }

    public void deleteService() {
        ServiceModel service = viewModel.getService();
        if (service == null) {
            return;
        }
        displayHelper.displayDialog(this, getContext().getString(R.string.settings_service_delete_dlg_title),
                String.format(getContext().getString(R.string.settings_service_delete_dlg_msg), service.getName()),
                confirmed -> {
                    if (confirmed) {
                        callDeleteService(service.getId());
                    }
                });
    }
    // endregion

    // region ServiceDetailsViewModelCb
    @Override
    public String getCategoryNameFromId(long categoryid) {
        return orgInfoDb.getCategoryNameFromId(categoryid);
    }

    @Override
    public void updateServiceColor(String colorCodeStr) {
        if (binding != null) {
            binding().invalidateAll();
        }
    }
    // endregion

    private void checkReturnResult(Bundle data) {
        if (data == null || !data.containsKey("BUNDLE_PARAM_RETURN_FROM_SCREEN")) {
            Object assignedItems = data != null ? baseUtils.getParcelable(data, "BUNDLE_PARAM_ASSIGNED_ITEM_IDS") : null;
            if (assignedItems != null) {
                viewModel.updateAssignedResourceIds((List<Long>) assignedItems);
                data.remove("BUNDLE_PARAM_ASSIGNED_ITEM_IDS");
            }
            viewModel.notifyAssignedResourcesCountChange();
            return;
        }
        String returningScreen = data.getString("BUNDLE_PARAM_RETURN_FROM_SCREEN");
        data.remove("BUNDLE_PARAM_RETURN_FROM_SCREEN");
        if (CategoryListView.class.getSimpleName().equals(returningScreen)) {
            viewModel.setCategoryid(data.getLong("BUNDLE_PARAM_SELECTED_CATEGORY_ID", viewModel.getCategoryid()));
        } else if (ServiceColorView.class.getSimpleName().equals(returningScreen)) {
            viewModel.setColorcode(data.getString("BUNDLE_PARAM_COLOR_CODE"));
        } else if (DurationView.class.getSimpleName().equals(returningScreen)) {
            viewModel.initDurationDetailsFromBundle(data);
            // the binding is told of the new details, so the duration shows them at once
            viewModel.notifyChange();
        }
    }

    private void saveService() {
        if (JavaUtils.isEmpty(viewModel.getName())) {
            displayHelper.displayDialog(this, R.string.settings_service_name_empty);
            return;
        }
        String price = viewModel.getPriceValue();
        if (price == null) {
            displayHelper.displayDialog(this, R.string.settings_service_price_invalid);
            return;
        }

        ServiceDetailsRequestModel request = new ServiceDetailsRequestModel();
        request.setName(viewModel.getName());
        request.setDescription(viewModel.getDescription());
        request.setShowserviceprice(viewModel.isShowserviceprice());
        request.setAddresscapture(viewModel.isAddresscapture());
        request.setUsecustomeraddress(viewModel.isUsecustomeraddress());
        request.setCategoryid(viewModel.getCategoryid());
        request.setPrice(price);
        request.setColorcode(viewModel.getColorcode());
        request.setResources(viewModel.getAssignedResources());
        viewModel.setPeriodsIn(request);

        long serviceId = viewModel.getServiceId();
        Single<ServiceModel> call = serviceId != 0
                ? requestManager.editService(serviceId, request)
                : requestManager.addService(request);
        int msgId = serviceId != 0 ? R.string.settings_service_edit_dlg_confirmation_msg
                : R.string.settings_service_new_dlg_confirmation_msg;

        appHelper.showProgress();
        add2Disp(call.flatMap(serviceModel -> {
                    if (serviceModel.isError()) {
                        return Single.just(serviceModel);
                    }
                    // The org info is refreshed so the lists read the saved service.
                    return orgInfoDb.updateOrgInfo().map(orgModel ->
                            orgModel.isError() ? ServiceModel.createWithError(orgModel.getError()) : serviceModel);
                })
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> appHelper.hideProgress())
                .subscribe(serviceModel -> {
                    if (OnErrorConsumer.showIfError(serviceModel)) {
                        return;
                    }
                    displayHelper.showToast(msgId);
                    goBack();
                }, OnErrorConsumer::showError));
    }

    private void callDeleteService(long serviceId) {
        appHelper.showProgress();
        add2Disp(requestManager.deleteService(serviceId)
                .flatMap((SimpleResponse response) -> {
                    if (response.isError()) {
                        return Single.just(response);
                    }
                    return orgInfoDb.updateOrgInfo().map(orgModel ->
                            orgModel.isError() ? SimpleResponse.createWithError(orgModel.getError()) : response);
                })
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> appHelper.hideProgress())
                .subscribe(response -> {
                    if (OnErrorConsumer.showIfError(response)) {
                        return;
                    }
                    displayHelper.showToast(R.string.settings_service_delete_dlg_confirmation_msg);
                    // Back past the service summary screen, which showed the deleted service.
                    flow.create().skipPreviousScreen(true).setGoBackAndRefresh().goBack();
                }, OnErrorConsumer::showError));
    }
}
