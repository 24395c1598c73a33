/*
 * Holds the access rights of one user for one resource and lets screens read, edit, save and
 * delete them. initArguments loads the rights model and the resource id from a bundle into static
 * fields. gotoScreen and gotoCommsAccessScreen pass the same two values on to the next screen.
 * saveAccessRights replaces the model with the server's reply on success. The list helpers all
 * start from getRightsList, so they see whatever list the current model holds.
 */
package com.obtarix.android.manager.viewlogic.settings.accessrights;

import android.os.Bundle;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.models.user.AccessRightsModel;
import com.obtarix.android.manager.models.user.AccessRightsRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.screens.settings.accessrights.BaseAccessRightsView;
import com.obtarix.android.manager.screens.settings.accessrights.CommsAccessRightsView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.parceler.Parcels;

@Singleton
public class AccessRightsViewLogic extends BaseViewLogic {

    private static final String TAG = "AccessRightsViewLogic";

    /**
     * These are static, so the model and the resource id outlive any single instance. A null model
     * means the user has no rights yet, which makes saveAccessRights create the rights rather than
     * update them.
     */
    private static AccessRightsModel accessRights;
    private static long resourceId;

    @Inject
    protected RequestManager requestManager;
    private String viewAccessString;
    private String modifyAccessString;

    /**
     * Call this before the other methods. The bundle keys match the ones gotoScreen writes, so a
     * screen opened from here can read them back. A missing resource id reads as 0.
     */
    public void initArguments(Bundle arguments) {
        accessRights = Parcels.unwrap(arguments.getParcelable("BUNDLE_PARAM_USER_ACCESS_RIGHTS"));
        resourceId = arguments.getLong("BUNDLE_PARAM_RESOURCE_ID");
    }

    public long getResourceId() {
        return resourceId;
    }

    public AccessRightsModel getAccessRights() {
        return accessRights;
    }

    public String getEmailAddress() {
        return accessRights != null ? accessRights.getEmailaddress() : null;
    }

    /**
     * When there are no rights yet, the rights key is left out of the bundle, so the next screen
     * starts with none.
     */
    public void gotoScreen(Class<? extends BaseAccessRightsView> clazz) {
        Bundle bundle = new Bundle();
        if (accessRights != null) {
            bundle.putParcelable("BUNDLE_PARAM_USER_ACCESS_RIGHTS", Parcels.wrap(accessRights));
        }
        bundle.putLong("BUNDLE_PARAM_RESOURCE_ID", resourceId);
        goForward(clazz, bundle);
    }

    public void gotoCommsAccessScreen() {
        Bundle bundle = new Bundle();
        if (accessRights != null) {
            bundle.putParcelable("BUNDLE_PARAM_USER_ACCESS_RIGHTS", Parcels.wrap(accessRights));
        }
        bundle.putLong("BUNDLE_PARAM_RESOURCE_ID", resourceId);
        goForward(CommsAccessRightsView.class, bundle);
    }

    /**
     * Sends the given email and rights list. A reply goes to processResponse, and a failure goes
     * to OnErrorConsumer.showError without calling the callback.
     */
    public void saveAccessRights(String emailAddress, List<String> modifyAccessRights, Callbacks.Callback successCallback) {
        AccessRightsRequestModel model = new AccessRightsModel();
        model.setEmailaddress(emailAddress);
        model.setAccessrights(modifyAccessRights);

        // Create new rights when none exist yet, otherwise update the existing ones
        Single<AccessRightsModel> apiCall = accessRights == null ?
                requestManager.createAccessRights(resourceId, model) :
                requestManager.saveAccessRights(resourceId, model);
        add2Disp(apiCall.compose(rxHelper.applySchedulers(true))
                .subscribe(response -> processResponse(response, successCallback), OnErrorConsumer::showError));
    }


    /**
     * With no rights stored there is nothing on the server to delete, so the callback runs at once
     * and no request is made. Otherwise a progress indicator is shown, and the callback runs only
     * when the reply carries no error.
     */
    public void deleteAccessRights(Callbacks.Callback successCallback) {
        if (getAccessRights() == null) {
            successCallback.done();
        } else {
            appHelper.showProgress();
            add2Disp(requestManager.deleteAccessRights(getResourceId())
                    .observeOn(JavaUtils.getUiScheduler())
                    .subscribe(response -> {
                        if (!OnErrorConsumer.showIfError(response)) {
                            displayHelper.showToast("Access Rights successfully deleted!");
                            successCallback.done();
                        }
                    }, OnErrorConsumer::showError));
        }
    }

    /**
     * Keeps the returned model only when the reply holds no error, so later saves go to the update
     * call instead of create.
     */
    private void processResponse(AccessRightsModel response, Callbacks.Callback successCallback) {
        if (OnErrorConsumer.showIfError(response)) {
            return;
        }
        accessRights = response;
        displayHelper.showToast("Changes successfully saved!");
        successCallback.done();
    }

    /**
     * Never returns null. With no model, or a model with no list, it returns a new empty list, and
     * changes to that list are not stored anywhere.
     */
    public List<String> getRightsList() {
        List<String> rightsList = accessRights != null ? accessRights.getAccessrights() : null;
        if (rightsList == null) {
            rightsList = new ArrayList<>();
        }
        return rightsList;
    }

    /**
     * Passing true empties the list from getRightsList before returning it.
     */
    public List<String> getMainAccessRightsList(boolean getNewRightsList) {
        List<String> rightsList = getRightsList();
        if (getNewRightsList) {
            rightsList.clear();
        }
        return rightsList;
    }

    /**
     * Returns false for an empty list, whatever the value.
     */
    public boolean containsRights(String value) {
        List<String> list = getRightsList();
        return JavaUtils.isNotEmpty(list) && list.contains(value);
    }

    public boolean containsViewRights() {
        return containsRights(viewAccessString);
    }

    public boolean containsModifyRights() {
        return containsRights(modifyAccessString);
    }

    /**
     * Call this before containsViewRights, containsModifyRights or getSpecificRightsList; until
     * then both strings are null.
     */
    public void setSpecificAccessStrings(String viewAccessString, String modifyAccessString) {
        this.viewAccessString = viewAccessString;
        this.modifyAccessString = modifyAccessString;
    }

    /**
     * Removes both specific strings, then adds back at most one of them. View wins over modify
     * when both flags are set, and neither is added when the resource is off. Example:
     * resourceEnabled true, viewEnabled false and modifyEnabled true leave the other rights plus
     * the modify string.
     */
    public List<String> getSpecificRightsList(boolean resourceEnabled, boolean viewEnabled, boolean modifyEnabled) {
        List<String> rightsList = getRightsList();
        rightsList.remove(viewAccessString);
        rightsList.remove(modifyAccessString);
        if (resourceEnabled) {
            if (viewEnabled) {
                rightsList.add(viewAccessString);
            } else if (modifyEnabled) {
                rightsList.add(modifyAccessString);
            }
        }
        return rightsList;
    }

    /**
     * Builds on getSpecificRightsList. The import right is removed first and added back only when
     * importEnabled is true, so calling this again does not add it twice.
     */
    public List<String> getCustomersRightsList(boolean resourceEnabled, boolean viewEnabled, boolean modifyEnabled,
                                               boolean importEnabled) {
        List<String> rightsList = getSpecificRightsList(resourceEnabled, viewEnabled, modifyEnabled);
        rightsList.remove("allowcustomerimport");
        if (importEnabled) {
            rightsList.add("allowcustomerimport");
        }
        return rightsList;
    }
}
