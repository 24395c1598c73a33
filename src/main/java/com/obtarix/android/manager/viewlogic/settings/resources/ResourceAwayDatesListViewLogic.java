/*
 * Specialises the closed/away dates list for one resource. Dates are loaded with the resource id
 * through getAwayDates, and the purpose filter is the unavailability mask. Adding a date and
 * opening an existing one both launch an AwayDatesDayViewLogic bound to the same resource id.
 */
package com.obtarix.android.manager.viewlogic.settings.resources;

import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.bookings.AvailabilitiesModel;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.AwayDatesDayViewLogic;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDate;
import com.obtarix.android.manager.viewlogic.settings.closedawaydates.ClosedAwayDatesListViewLogic;

import io.reactivex.Single;

/**
 * Shows list of away-dates, for a resource.
 */
public class ResourceAwayDatesListViewLogic extends ClosedAwayDatesListViewLogic {
    private static final String TAG = ResourceAwayDatesListViewLogic.class.getSimpleName();

    /**
     * Holds the constructor value; it cannot be null here because the constructor takes a
     * primitive long.
     */
    protected Long resourceId;

    public ResourceAwayDatesListViewLogic(long resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * @return Get title for the view.
     */
    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString(R.string.settings_away_dates_title);
    }

    @Override
    protected Single<AvailabilitiesModel> getApiCall(String date) {
        return requestManager.getAwayDates(resourceId, date);
    }


    @Override
    public void onAddDate() {
        // Passing null asks the day view for a new entry instead of an existing one.
        gotoItemView(null);
    }

    @Override
    protected void gotoItemView(ClosedAwayDate closedAwayDate) {
        // The resource id goes along with the entry so the day view works on this resource's away
        // dates.
        AwayDatesDayViewLogic viewLogic = new AwayDatesDayViewLogic(closedAwayDate, resourceId);
        createAndLaunch(viewLogic);
    }


    @Override
    public String getEmptyViewTitle() {
        return appHelper.getString(R.string.away_date_empty_view_title);
    }

    @Override
    public String getEmptyViewSubtitle() {
        return appHelper.getString(R.string.away_date_empty_view_subtitle);
    }

    @Override
    protected int getPurposeIdFilter() { return AvailabilityModel.MASK_PURPOSE_ID_UNAVAILABILITY; }
}
