/*
 * Loads the closed dates from today onward and shows them as a list, opening the day screen to add
 * or edit an entry. init(showView) runs the request, then processResponse rebuilds datesList and,
 * when asked, moves to the list view. The request, the purpose filter and the item screen are
 * protected, so a subclass can change them. datesList is kept between loads and cleared at the
 * start of each rebuild.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import android.os.Bundle;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.base.utils.ViewTimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.bookings.AvailabilitiesModel;
import com.obtarix.android.manager.models.masks.AvailabilityModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.views.settings.closedawaydates.ClosedAwayDatesListView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.parceler.Parcels;

public class ClosedAwayDatesListViewLogic extends BaseViewLogic {

    private static final String TAG = "ClosedAwayDatesListViewLogic";

    /**
     * Filled only by init(LocalDate, AvailabilitiesModel). getDatesList hands out this same list
     * object.
     */
    private List<ClosedAwayDate> datesList = new ArrayList<ClosedAwayDate>();

    @Inject
    protected RequestManager requestManager;

    @Inject
    protected TimeUtils timeUtils;

    @Override
    public String getTitle() {
        return appHelper.getAppContext().getString(R.string.settings_closed_dates_title);
    }

    @Override
    public Single<Boolean> createView() {
        return init(true);
    }

    /**
     * Emits false when the reply carries an error and true once the list is rebuilt. With showView
     * false, the list refreshes without navigating.
     */
    public Single<Boolean> init(boolean showView) {
        String startLocalDate = ViewTimeUtils.getLocalDateNowFormatted();
        return getApiCall(startLocalDate)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(response -> processResponse(response, showView));
    }

    protected Single<AvailabilitiesModel> getApiCall(String startLocalDate) {
        return requestManager.getClosedDates(startLocalDate);
    }

    protected void gotoView() {
        goForward(ClosedAwayDatesListView.class, this);
    }

    /**
     * Passes null instead of an item, which opens the day screen for a new date.
     */
    public void onAddDate() {
        gotoItemView(null);
    }

    protected void gotoItemView(ClosedAwayDate item) {
        createAndLaunch(new ClosedDatesDayViewLogic(item));
    }

    public String getEmptyViewTitle() {
        return appHelper.getString(R.string.closed_date_empty_view_title);
    }

    public String getEmptyViewSubtitle() {
        return appHelper.getString(R.string.closed_date_empty_view_subtitle);
    }

    /**
     * Wraps the result in Single.just so it fits the flatMap chain in init.
     */
    private Single<Boolean> processResponse(AvailabilitiesModel response, boolean showView) {
        if (OnErrorConsumer.showIfError(response)) {
            return Single.just(false);
        }

        init(LocalDate.now(), response);
        if (showView) {
            gotoView();
        }
        return Single.just(true);
    }

    /**
     * Takes today's date as a parameter, so the result depends only on its arguments. Example:
     * with today as the 10th, an entry whose stored end falls on the 11th is kept, but one ending
     * on the 10th is dropped, because isAfter excludes the same day.
     */
    public void init(LocalDate nowLocalDate, AvailabilitiesModel response) {
        datesList.clear();
        List<AvailabilityModel> availList = response.getAvailabilities();
        if (JavaUtils.isEmpty(availList)) {
            return;
        }
        // Keep only entries of this screen's purpose that have not ended yet
        for (AvailabilityModel avail: availList) {
            if ((int) avail.getPurpose().getId() == getPurposeIdFilter()) {
                LocalDate endLocalDate = timeUtils.IsoToLocalDate(avail.getLocalendtime());
                if (endLocalDate.isAfter(nowLocalDate)) {
                    datesList.add(new ClosedAwayDate(avail));
                }
            }
        }
    }

    /**
     * Protected so a subclass can choose another purpose; here only closed entries pass.
     */
    protected int getPurposeIdFilter() {
        return AvailabilityModel.MASK_PURPOSE_ID_CLOSED;
    }

    public boolean getDatesPresent() {
        return JavaUtils.isNotEmpty(datesList);
    }

    public List<ClosedAwayDate> getDatesList() {
        return datesList;
    }

    /**
     * position must be a valid index into datesList, because get throws otherwise. The chosen item
     * is passed straight to the day screen.
     */
    public void onListItemClick(int position) {
        ClosedAwayDate item = datesList.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_PARAM_CLOSED_AWAY_DATES_LIST_ITEM", Parcels.wrap(item));
        gotoItemView(item);
    }

}
