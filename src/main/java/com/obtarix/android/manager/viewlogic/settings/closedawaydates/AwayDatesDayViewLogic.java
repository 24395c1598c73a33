/*
 * Edits one away date for a resource. It reuses the closed date day logic but sends changes to the
 * away date endpoints, together with the resource id. Saving reuses the closed date request and
 * marks it as an away entry, and deleting removes the entry by its availability id.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.masks.AvailabilityRequestModel;

public class AwayDatesDayViewLogic extends ClosedDatesDayViewLogic {

    private static final String TAG = "AwayDatesDayViewLogic";

    private Long resourceId;

    public AwayDatesDayViewLogic(ClosedAwayDate item, Long resourceId) {
        super(item);
        this.resourceId = resourceId;
    }

    @Override
    public String getTitle() {
        // This local resourceId is a string resource for the title, not the field. A new, editable
        // date gets the new away date title.
        int resourceId = closedAwayDate.getEditable() ?
                R.string.settings_new_away_date_title : R.string.settings_away_date_title;
        return appHelper.getAppContext().getString(resourceId);
    }

    @Override
    public void saveClosedDatesChanges(String desc) {
        // Nothing is sent when the inherited check returns false.
        if (!checkClosedDatesChanges()) {
            return;
        }
        closedAwayDate.setDesc(desc);
        AvailabilityRequestModel model = closedAwayDate.createFromInputs();
        // Replaces the closed purpose that createFromInputs sets.
        model.setPurpose("unavailability");
        model.setIsawaysetting(true);
        add2Disp(requestManager.setAwayDates(resourceId, model)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(emptyResponse -> processResponse(emptyResponse,
                        R.string.settings_closed_away_dates_addition_confirmation_msg),
                        OnErrorConsumer::showError));
    }

    @Override
    public void deleteClosedDate() {
        // Deletes by the id of the loaded availability and passes 0 as the message resource to
        // processResponse.
        add2Disp(requestManager.deleteAwayDate(resourceId, closedAwayDate.getAvailability().getId())
                .compose(rxHelper.applySchedulers(true))
                .subscribe(emptyResponse -> processResponse(emptyResponse, 0),
                        OnErrorConsumer::showError));
    }
}
