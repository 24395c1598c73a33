/*
 * Shows and saves an organization's business details on a settings screen. initArguments lazily
 * creates a BusinessDetailsViewModel filled from the stored organization info. inflateView binds
 * the layout to both this controller and that view model, and the done menu item triggers
 * saveBusinessDetails. Saving asks the view model for a validated request and sends it through
 * orgInfoDb; on a successful reply it shows a confirmation toast and navigates back.
 */
package com.obtarix.android.manager.screens.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.databinding.ViewSettingsBusinessDetailsBinding;
import com.obtarix.android.manager.models.organization.BusinessDetailsRequestModel;

import javax.inject.Inject;

public class BusinessDetailsView extends BaseController
{
    // region Private Static Fields
    private static final String TAG = BusinessDetailsView.class.getSimpleName();
    // endregion Private Static Fields

    // region Injected Fields
    @Inject
    protected OrgInfoDb     orgInfoDb;
    // endregion Injected Fields

    // region Private Fields
    private BusinessDetailsViewModel    businessDetailsViewModel;
    // endregion Private Fields

    public BusinessDetailsView()
    {
        this(null);
    }
    public BusinessDetailsView(Bundle args)
    {
        super(args);
        // Injection has to finish here because initArguments reads orgInfoDb through
        // getBusinessDetailsViewModel.
        JavaUtils.inject(this);
    }

    // region BaseController Overrides
    @Override
    protected void initArguments()
    {
        businessDetailsViewModel = this.getBusinessDetailsViewModel();
    }
    @Override
    protected ViewGroup inflateView(ViewGroup container)
    {
        binding = ViewSettingsBusinessDetailsBinding.inflate(inflater, container, false);
        ((ViewSettingsBusinessDetailsBinding) binding).setView(this);
        // Binds whatever businessDetailsViewModel holds at this moment, so initArguments must
        // already have set it or the layout receives null.
        this.setViewModelBinding();

        return (ViewGroup) binding.getRoot();
    }
    @Override
    public String getTitle()
    {
        return this.getContext().getString(R.string.settings_business_details);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_done, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // Returning true marks the done item as handled; every other item is passed on by
            // returning false.
            case R.id.action_accept :
                this.saveBusinessDetails();
                return true;
            default:
                return false;
        }
    }
    // Layout is inflated through data binding in inflateView
    @Override
    public int getLayoutRes() { return 0; }

    @Override
    public boolean hasOptionsMenu()
    {
        return true;
    }
    @Override
    public void onViewAttached()
    {
        super.onViewAttached();
        // Leaves a crash-report breadcrumb each time the view attaches.
        crashData.crumb(TAG, "onCreate");
    }
    // endregion BaseController Overrides

    // region Private Methods
    private void setViewModelBinding()
    {
        ((ViewSettingsBusinessDetailsBinding) binding).setViewModel(businessDetailsViewModel);
    }
    //region Service Callback
    private BusinessDetailsViewModel getBusinessDetailsViewModel()
    {
        // Created once per controller: later calls return the existing instance, so fields the
        // user already edited are not reloaded from orgInfoDb.
        if (businessDetailsViewModel == null)
        {
            businessDetailsViewModel = new BusinessDetailsViewModel();
            businessDetailsViewModel.initBusiness(orgInfoDb.getOrganizationInfo());
        }
        return businessDetailsViewModel;
    }
    private void saveBusinessDetails()
    {
        appHelper.hideKeyboard();
        BusinessDetailsRequestModel requestModel = businessDetailsViewModel.getRequestModel();
        // A null request means the view model rejected the input and already showed its own toast,
        // so nothing is sent.
        if (requestModel == null)
        {
            return;
        }

        // The subscription is handed to add2Disp; stream failures go to OnErrorConsumer.showError
        // and also leave the screen open.
        add2Disp(orgInfoDb.saveBusinessDetails(requestModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe((organizationModel) ->
                {
                    // A reply can carry an error even when the stream succeeds; showIfError
                    // reports it and returns true, and then the screen stays open.
                    if (OnErrorConsumer.showIfError(organizationModel))
                    {
                        return;
                    }
                    displayHelper.showToast(R.string.settings_business_details_dlg_confirmation_msg);
                    goBack();
                }, OnErrorConsumer::showError));
    }
    //endregion Service Callback
    // endregion Private Methods

}
