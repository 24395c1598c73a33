/*
 * Drives the screen for a single closed date range. The class holds one ClosedAwayDate and pushes
 * ClosedDatesDayView when createView is subscribed. While the entry is editable, the user picks
 * start and end dates in a date picker; the range is then validated and sent to the server, or an
 * existing entry is deleted. Save and delete both pass their responses to processResponse. It
 * shows any error, or else refreshes the calendar and navigates back. The constructor only stores
 * the date and touches no injected field.
 */
package com.obtarix.android.manager.viewlogic.settings.closedawaydates;

import com.obtarix.android.base.base.BaseViewLogic;
import com.obtarix.android.base.network.AbstractBaseResponse;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.UserDb;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.masks.AvailabilityRequestModel;
import com.obtarix.android.manager.network.RequestManager;
import com.obtarix.android.manager.views.settings.closedawaydates.ClosedDatesDayView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Single;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.LocalDate;

/**
 * Business logic for closed, away-dates.
 */
public class ClosedDatesDayViewLogic extends BaseViewLogic {

    private static final String TAG = ClosedDatesDayViewLogic.class.getSimpleName();
    @Inject protected TimeUtils timeUtils;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected RequestManager requestManager;
    @Inject protected ManagerRouters managerRouters;
    @Inject protected UserDb userDb;

    ClosedAwayDate closedAwayDate;


    public ClosedDatesDayViewLogic(ClosedAwayDate closedAwayDate) {
        // A null argument gets an empty ClosedAwayDate, so the methods below can use
        // closedAwayDate without null checks.
        this.closedAwayDate = (closedAwayDate != null) ? closedAwayDate : new ClosedAwayDate();
    }

    @Override
    public String getTitle() {
        // An editable entry gets the new-date title; any other entry gets the plain closed-date
        // title.
        int titleResId = closedAwayDate.getEditable()? R.string.settings_new_closed_date_title :
                R.string.settings_closed_date_title;
        return appHelper.getAppContext().getString(titleResId);
    }


    @Override
    public Single<Boolean> createView() {

        // Emits true once on the rxHelper schedulers and pushes the view inside flatMap, so
        // nothing is shown until the returned Single is subscribed.
        return Single
                .just(true)
                .compose(rxHelper.applySchedulers(true))
                .flatMap(aVoid -> {
                    gotoView();
                    return Single.just(aVoid);
                });
    }

    protected void gotoView() {
        goForward(ClosedDatesDayView.class, this);
    }


    public void onListItemClick(boolean isStart, Callbacks.CallbackString callbackDate) {
        if (!closedAwayDate.getEditable()) {  // only for new dates, items are clickable
            return;
        }
        // The picker reports months from 0 and LocalDate counts from 1, hence month + 1. For
        // example, picking 5 March gives month 2 and LocalDate(year, 3, 5). The date is stored on
        // the chosen side, and that side's formatted text goes to callbackDate.
        final DatePickerDialog.OnDateSetListener callback = (datePickerDialog, year, month, day) -> {
            LocalDate localDate = new LocalDate(year, month + 1, day);
            if (isStart) {
                closedAwayDate.setStartlocalDate(localDate);
                callbackDate.done(getStartDate());
            } else {
                closedAwayDate.setEndlocalDate(localDate);
                callbackDate.done(getEndDate());
            }
        };

        LocalDate firstDate = closedAwayDate.getStartlocalDate();
        LocalDate lastDate = closedAwayDate.getEndlocalDate();
        // The picker opens on the date already set for the chosen side, or on today if that side
        // is still empty.
        LocalDate initialDate = isStart? firstDate : lastDate;
        if (initialDate == null) { initialDate = LocalDate.now();}
        DatePickerDialog datePicker = DatePickerDialog.newInstance(callback,
                initialDate.getYear(), initialDate.getMonthOfYear() - 1, initialDate.getDayOfMonth());

        // For the start field the earliest selectable day is today. For the end field it is the
        // start date, or today if no start has been picked yet.
        datePicker.setMinDate(getMinCalendarDate(isStart? null : firstDate));
        datePicker.show(activityHelper.getActivity().getSupportFragmentManager(), null);
    }


    public void saveClosedDatesChanges(String editedDescription) {
        // Validation shows its own dialog on failure, so returning here leaves the entry and
        // server untouched.
        if (!checkClosedDatesChanges()) {
            return;
        }
        closedAwayDate.setDesc(editedDescription);
        // The description is stored before createFromInputs so that the request model includes it.
        AvailabilityRequestModel availabilityRequestModel = closedAwayDate.createFromInputs();

        // The subscription is kept in the disposables; a successful response shows the addition
        // confirmation toast before navigating back.
        add2Disp(requestManager.setClosedDates(availabilityRequestModel)
                .compose(rxHelper.applySchedulers(true))
                .subscribe(response -> processResponse(response,
                                R.string.settings_closed_away_dates_addition_confirmation_msg),
                        OnErrorConsumer::showError));
    }


    public void deleteClosedDate() {
        // Passing 0 as the message id makes processResponse skip the toast on success.
        add2Disp(requestManager.deleteClosedDate(closedAwayDate.getAvailability().getId())
                .compose(rxHelper.applySchedulers(true))
                .subscribe(simpleResponse -> processResponse(simpleResponse, 0),
                        OnErrorConsumer::showError));
    }


    public boolean getEditable() { return closedAwayDate.getEditable(); }
    public String getDesc() {
        return closedAwayDate.getDesc();
    }

    public String getStartDate() {
        return closedAwayDate.getStartDate();
    }

    public String getEndDate() {
        return closedAwayDate.getEndDate();
    }


    /**
     * Checks run in this order: start set, end set, end not before start. The first failure shows
     * its dialog and returns false. Equal start and end dates pass, because isBefore is false for
     * the same day.
     */
    boolean checkClosedDatesChanges() {
        LocalDate firstDate = closedAwayDate.getStartlocalDate();
        if (firstDate == null) {
            managerDialogs.displayDialog(R.string.settings_closed_away_dates_start_empty);
            return false;
        }
        LocalDate lastDate = closedAwayDate.getEndlocalDate();
        if (lastDate == null) {
            managerDialogs.displayDialog(R.string.settings_closed_away_dates_end_empty);
            return false;
        }

        if (lastDate.isBefore(firstDate)) {
            managerDialogs.displayDialog(R.string.settings_closed_away_dates_end_before_start);
            return false;
        }

        return true;
    }


    private Calendar getMinCalendarDate(LocalDate firstDate) {
        LocalDate limitDate = firstDate != null? firstDate : LocalDate.now();
        // Converts to a Calendar at midnight of that day in the default locale, which is the form
        // setMinDate takes.
        return limitDate.toDateTimeAtStartOfDay().toCalendar(Locale.getDefault());
    }

    @SuppressWarnings("WeakerAccess")
    void processResponse(AbstractBaseResponse response, int msgId) {
        // showIfError displays an error response and stops here, leaving this view open.
        if (OnErrorConsumer.showIfError(response)) {
            return;
        }

        if (msgId != 0) {
            displayHelper.showToast(msgId);
        }

        // The calendar view is asked to refresh before this view closes and the previous one
        // refreshes.
        managerRouters.refreshCalendarView();
        goBackAndRefresh();
    }

}
