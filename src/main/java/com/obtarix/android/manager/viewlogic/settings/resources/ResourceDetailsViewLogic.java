/*
 * Presents and edits one staff resource. The constructor loads the resource from orgInfoDb into a
 * ResourceDetailsViewModel, which every later action reads. The class opens sub-screens for away
 * dates, services, locations, hours, profile and access rights, and checkReturnResult reads back
 * what they return. Saving and deleting both call the server, then refresh org info through
 * updateOrgInfo. A refresh error is turned into an error response before the toast and the step
 * back. A resource id of 0 means a new resource throughout.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import android.os.Bundle;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.base.SimpleResponse;
import com.obtarix.android.manager.models.bookings.AvailabilitiesModel;
import com.obtarix.android.manager.models.organization.ResourceDetailsRequestModel;
import com.obtarix.android.manager.models.organization.ResourceModel;
import com.obtarix.android.manager.models.resource.ResourceProfileModel;
import com.obtarix.android.manager.models.user.AccessRightsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.settings.accessrights.AccessRightsMainView;
import com.obtarix.android.manager.views.settings.resources.ResourceAssignedLocationsView;
import com.obtarix.android.manager.views.settings.resources.ResourceDetailsView;
import com.obtarix.android.manager.views.settings.resources.ResourceOperatingHoursView;
import com.obtarix.android.manager.views.settings.resources.ResourceProfileView;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Presenter for staff details in settings.
 */
public class ResourceDetailsViewLogic extends BaseViewLogic {

    @Inject protected OrgInfoDb orgInfoDb;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected RequestManager requestManager;
    @Inject protected UserDb userDb;

    /**
     * Set only through setResourceProfileModel; while it is null, showStaffProfile does nothing.
     */
    private ResourceProfileModel resourceProfileModel;
    /**
     * Assigned only in initResource during construction and never replaced, so the methods below
     * use it without null checks.
     */
    private ResourceDetailsViewModel resourceDetailsViewModel;


    public ResourceDetailsViewLogic(long resourceId) {
        initResource(resourceId);
    }


    @Override
    public String getTitle() {
        long resourceId = resourceDetailsViewModel.getResourceId();
        // Id 0 marks a new resource and gets the new-resource title; any other id gets the edit
        // title.
        int titleId = resourceId == 0 ? R.string.title_resource_new : R.string.title_resource_edit;
        return appHelper.getString(titleId);
    }

    @Override
    public Single<Boolean> createView() {
        // Pushes ResourceDetailsView inside flatMap, so the view is shown only once the returned
        // Single is subscribed.
        return Single
                .just(true)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(aVoid -> {
                    goForward(ResourceDetailsView.class, this);
                    return Single.just(aVoid);
                });
    }


    /**
     * Check result brought back from a subview and use result accordingly.
     * @param data bundle which can contain values for the result.
     */
    public void checkReturnResult(Bundle data) {
        // Use services, locations, resources as necessary...
        Object assignedItems = baseUtils.getParcelable(data, "BUNDLE_PARAM_ASSIGNED_ITEM_IDS");
        // When the services view returns no id list, the stored services are kept. The count is
        // still refreshed on the next line either way.
        if (assignedItems != null) {
            // The cast is unchecked; a value that is not a List fails here with
            // ClassCastException.
            List<Long> assignedItemsList = (List<Long>) assignedItems;
            resourceDetailsViewModel.updateAssignedServiceIds(assignedItemsList);
        }
        resourceDetailsViewModel.notifyAssignedServicesCountChange();

        final String ASSIGNED_LOCATION_IDS = "assignedLocationIds";
        // Locations come back as a long array under the same key that showAssignedLocations sends
        // out.
        long[] locationsArray = data.getLongArray(ASSIGNED_LOCATION_IDS);
        if (locationsArray != null) {
            resourceDetailsViewModel.updateAssignedLocationIds(locationsArray);
        }
        // locations count may change, so refresh
        resourceDetailsViewModel.notifyAssignedLocationsCountChange();


    }

    /* Getters/ Setters */

    public ResourceDetailsViewModel getResourceDetailsViewModel() { return resourceDetailsViewModel; }


    public void showAwayDates() {
        long resourceId = resourceDetailsViewModel.getResourceId();
        // The away-dates list is keyed by the current resource id, which is 0 while the resource
        // is new.
        ResourceAwayDatesListViewLogic resourceAwayDatesListViewLogic = new ResourceAwayDatesListViewLogic(resourceId);
        createAndLaunch(resourceAwayDatesListViewLogic);
    }

    public void showStaffProfile() {
        // Without a profile model stored beforehand, this method neither navigates nor reports
        // anything.
        if (resourceProfileModel != null) {
            Bundle args = new Bundle();
            args.putParcelable("ResourceProfileModel", resourceProfileModel);
            args.putLong("resourceId", resourceDetailsViewModel.getResourceId());
            goForward(ResourceProfileView.class, args);
        }
    }

    /**
     * Does not store the result; a caller must pass it to setResourceProfileModel for
     * showStaffProfile to open the profile.
     */
    public Single<ResourceProfileModel> getStaffProfile() {
        return requestManager.getResourceProfile(resourceDetailsViewModel.getResourceId())
                .flatMap(resourceProfileModel -> {
                    return Single.just(resourceProfileModel);
                });
    }

    public ResourceProfileModel getResourceProfileModel() {
        return resourceProfileModel;
    }

    public void setResourceProfileModel(ResourceProfileModel resourceProfileModel) {
        this.resourceProfileModel = resourceProfileModel;
    }

    public void showAssignedLocations() {
        Bundle args = new Bundle();
        args.putLong("resourceId", resourceDetailsViewModel.getResourceId());
        args.putLongArray("assignedLocationIds", resourceDetailsViewModel.getAssignedLocationsList());
        goForward(ResourceAssignedLocationsView.class, args);
    }


    public void showStaffHours() {
        // Hours are fetched only for the first assigned location. With no locations, a message is
        // shown and the server is not called.
        if (resourceDetailsViewModel.getAssignedLocationsList().length > 0) {
            add2Disp(requestManager.getStaffHours(resourceDetailsViewModel.getResourceId(),
                    resourceDetailsViewModel.getAssignedLocationsList()[0])
                    .compose(rxHelper.applySchedulers(true))
                    .subscribe(this::processResult));
        } else {
            managerDialogs.showStaffNotAssignedToLocationMsg();
        }
    }


    /**
     * Loads the access rights of the resource and shows the access rights view.
     */
    public void showAccessRights() {
        // An error model goes to processGetAccessRights, where a 404 still opens the view; a
        // thrown error goes to showError.
        add2Disp(requestManager.getAccessRights(resourceDetailsViewModel.getResourceId())
                .compose(rxHelper.applySchedulers(true))
                .subscribe(this::processGetAccessRights,
                        OnErrorConsumer::showError));
    }


    public boolean hasAccessRightsEnabled() {
        // Read from userDb, not from the resource view model, so it does not depend on which
        // resource is shown.
        return userDb.hasViewAccessToOtherStaffAppointments();
    }


    public void showServices() {
        // The current service ids are handed to the services list view logic, which is launched as
        // its own screen.
        ResourceAssignedServicesViewLogic resourceAssignedServicesViewLogic =
                new ResourceAssignedServicesViewLogic(resourceDetailsViewModel.getAssignedServicesList());
        createAndLaunch(resourceAssignedServicesViewLogic);
    }


    public void showDeleteResourceDialog() {
        // The resource is captured before the dialog opens, so the confirmation deletes the same
        // resource that the message names.
        ResourceModel resourceModel = resourceDetailsViewModel.getResource();
        String title = appHelper.getString(R.string.settings_resource_details_delete_resource_dlg_title);
        String msg = String.format(appHelper.getString(R.string.settings_resource_details_delete_resource_dlg_msg),
                resourceModel.getName());
        displayHelper.displayDialog(null, title, msg, confirmed -> {
            if (confirmed) {
                callDeleteResource(resourceModel.getId());
            }
        });
    }


    /* ---------- PRIVATE ----------- */


    private void processResult(AvailabilitiesModel availabilityModel) {
        // The hours view opens only when the availability response carries no error.
        if (OnErrorConsumer.showIfError(availabilityModel)) {
            return;
        }

        Bundle args = new Bundle();
        args.putLong("resourceId", resourceDetailsViewModel.getResourceId());
        args.putLongArray("assignedLocationIds", resourceDetailsViewModel.getAssignedLocationsList());
        // The availabilities travel with the resource id and locations so the hours view has the
        // same context as this screen.
        args.putParcelable("availabilities", availabilityModel);
        goForward(ResourceOperatingHoursView.class, args);
    }

    /**
     * Process callback for get access rights. A 404 error opens the view without a rights model.
     * @param result get call result.
     */
    private void processGetAccessRights(AccessRightsModel result) {
        AccessRightsModel rightsModel = null;
        // Any error code other than 404 is shown and stops here. For a 404, rightsModel stays null
        // and the code falls through to open the view.
        if (result.isError()) {
            Throwable throwable = result.getError();
            int errorCode = OnErrorConsumer.getErrorCode(throwable);
            if (errorCode != 404) {
                OnErrorConsumer.showError(throwable);
                return;
            }
        } else {
            rightsModel = result;
        }

        Bundle args = new Bundle();
        if (rightsModel != null) {
            // The model is wrapped with Parceler so it can be placed in the Bundle.
            args.putParcelable("BUNDLE_PARAM_USER_ACCESS_RIGHTS", Parcels.wrap(rightsModel));
        }

        long resourceId = resourceDetailsViewModel.getResourceId();
        // The id is added only for an existing resource; for a new one (id 0) the key is left out.
        if (resourceId > 0) {
            args.putLong("BUNDLE_PARAM_RESOURCE_ID", resourceId);
        }

        goForward(AccessRightsMainView.class, args);
    }


    private void callDeleteResource(long resourceId) {
        // Progress is shown before the request and hidden in doFinally, which runs on success,
        // error or disposal.
        appHelper.showProgress();
        add2Disp(requestManager.deleteResource(resourceId)
                .flatMap((SimpleResponse response) -> {
                    // A failed delete skips the org refresh and passes its error response straight
                    // to the subscriber.
                    if (response.isError()) { return Single.just(response); }

                    // After a successful delete the org info is reloaded. If that reload fails,
                    // the success response is replaced with an error carrying the reload error, so
                    // no confirmation toast appears.
                    return orgInfoDb.updateOrgInfo()
                            .map(organizationModel -> {
                                if (organizationModel.isError()) {
                                    return SimpleResponse.createWithError(organizationModel.getError());
                                } else {
                                    return response;
                                }
                            });
                })
                .observeOn(JavaUtils.getUiScheduler())
                .doFinally(() -> appHelper.hideProgress())
                .subscribe(simpleResponse -> processCallDeleteResource(simpleResponse, resourceId),
                        OnErrorConsumer::showError));
    }

    private void processCallDeleteResource(SimpleResponse simpleResponse, long resourceId) {
        if (OnErrorConsumer.showIfError(simpleResponse)) {
            return;
        }

        // If the deleted resource was the current staff member, the current staff id moves to the
        // first active resource.
        if (userDb.getCurrentStaffId() == resourceId){
            userDb.putCurrentStaffId(orgInfoDb.getFirstActiveResourceId());
        }

        displayHelper.showToast(R.string.settings_resource_delete_dlg_confirmation_msg);
        goBack();
    }

    /**
     * Validates the entered details and adds or edits the resource.
     */
    public void saveResourceDetails() {
        // Validate
        String firstName = resourceDetailsViewModel.getFirstName();
        String lastName = resourceDetailsViewModel.getLastName();
        // The check fails only when both names are empty; either name alone is enough to continue.
        if (JavaUtils.isEmpty(firstName) && JavaUtils.isEmpty(lastName)) {
            displayHelper.displayDialog(null, R.string.settings_resource_details_empty_staff_names);
            return;
        }

        String sms = resourceDetailsViewModel.getSms();
        // Phone and email are optional and are validated only when they are not empty.
        if (JavaUtils.isNotEmpty(sms) && !appHelper.isValidPhoneNumber(sms)){
            displayHelper.showToast("Phone number is invalid.");
            return;
        }

        String email = resourceDetailsViewModel.getEmail();
        if (JavaUtils.isNotEmpty(email) && !appHelper.isValidEmail(email)){
            displayHelper.showToast("Email is invalid.");
            return;
        }

        // Valid
        long resourceId = resourceDetailsViewModel.getResourceId();
        // The same id-0 rule as the title selects the new or edit confirmation message.
        int msgId = resourceId == 0? R.string.settings_resource_new_dlg_confirmation_msg : R.string.settings_resource_edit_dlg_confirmation_msg;

        ResourceDetailsRequestModel resourceDetailsRequestModel = new ResourceDetailsRequestModel();
        resourceDetailsRequestModel.setFirstname(resourceDetailsViewModel.getFirstName());
        resourceDetailsRequestModel.setLastname(resourceDetailsViewModel.getLastName());
        resourceDetailsRequestModel.setAlias(resourceDetailsViewModel.getAlias());
        resourceDetailsRequestModel.setEmail(resourceDetailsViewModel.getEmail());
        resourceDetailsRequestModel.setMobile(resourceDetailsViewModel.getSms());
        resourceDetailsRequestModel.setSendemailnotification(resourceDetailsViewModel.isNotifyEmail());
        resourceDetailsRequestModel.setSendtextnotification(resourceDetailsViewModel.isNotifySms());
        resourceDetailsRequestModel.setServices(resourceDetailsViewModel.getAssignedServices());
        resourceDetailsRequestModel.setLocations(resourceDetailsViewModel.getAssignedLocationsList());

        callAddOrEditResource(resourceDetailsRequestModel, msgId);
    }


    private void callAddOrEditResource(ResourceDetailsRequestModel resourceDetailsRequestModel, int msgId) {
        long resourceId = resourceDetailsViewModel.getResourceId();
        Single<ResourceModel> resourceObservable;
        // A non-zero id is sent to editResource with that id; id 0 goes to addResource.
        if (resourceId != 0) {
            resourceObservable = requestManager.editResource(resourceId, resourceDetailsRequestModel);
        } else {
            resourceObservable = requestManager.addResource(resourceDetailsRequestModel);
        }

        add2Disp(resourceObservable.flatMap(resourceModel -> {
            // An add or edit error skips the refresh. A refresh error becomes a ResourceModel
            // error, so processResourceChange shows it instead of the success toast.
            if (resourceModel.isError()) { return Single.just(resourceModel); }

            return orgInfoDb.updateOrgInfo()
                    .map(organizationModel -> {
                        if (organizationModel.isError()) {
                            return ResourceModel.createWithError(organizationModel.getError());
                        } else {
                            return resourceModel;
                        }
                    });
        })
        .compose(rxHelper.applySchedulers(true))
        .subscribe(resourceModel -> processResourceChange(resourceModel, msgId))
        );
    }

    private void processResourceChange(ResourceModel resourceModel, int msgId) {
        if (OnErrorConsumer.showIfError(resourceModel)) {
            return;
        }

        displayHelper.showToast(msgId);
        goBack();
    }


    private void initResource(long resourceId) {
        // The resource comes from the cached org info, and both assignment lists are derived from
        // it together with the service provider's data.
        ResourceModel resource = orgInfoDb.getResource(resourceId);
        resourceDetailsViewModel = new ResourceDetailsViewModel();
        resourceDetailsViewModel.initResource(resource);
        resourceDetailsViewModel.initAssignedServicesList(resource, orgInfoDb.getServiceprovider());
        resourceDetailsViewModel.initAssignedLocationsList(resource, orgInfoDb.getServiceprovider());
    }
}
