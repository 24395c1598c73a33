/*
 * Screen for editing the opening hours of one weekday. initArguments takes the whole week list and
 * a day index from the bundle and keeps the chosen item plus a clone, which the layout and the
 * time pickers edit. The done action puts the clone into the list and sends every item of the week
 * to the server. It then refreshes the stored organization info and, on success, confirms and goes
 * back; on error it puts the untouched item back.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.base.utils.TimeUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.databinding.ViewSettingsOperatingHoursDayViewBinding;
import com.obtarix.android.manager.flow.ManagerRouters;
import com.obtarix.android.manager.models.masks.BusinessHourModel;
import com.obtarix.android.manager.models.organization.OrganizationModel;
import com.obtarix.android.manager.network.RequestManager;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalTime;

public class OperatingHoursDayView extends BaseController {
    private static final String TAG = OperatingHoursDayView.class.getSimpleName();
    @Inject
    protected OrgInfoDb orgInfoDb;
    @Inject
    protected RequestManager requestManager;
    @Inject
    protected ManagerRouters managerRouters;
    private OperatingHoursListViewModel operatingHoursList;
    /**
     * Copy that the layout and time pickers edit, so nothing reaches the list before the done
     * action.
     */
    private OperatingHoursListItemViewModel operatingHoursListItem;
    /**
     * Item as it was on arrival, put back into the list when saving fails.
     */
    private OperatingHoursListItemViewModel origOperatingHoursListItem;

    public OperatingHoursDayView() {
        this(null);
    }

    public OperatingHoursDayView(Bundle bundle) {
        super(bundle);
        JavaUtils.inject(this);
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        crashData.crumb(TAG, "onCreate");
    }

    @Override
    protected void initArguments() {
        Bundle args = getBundle();
        // The cast below needs this helper to return the list view model itself, not the Parcels
        // wrapper the adapter puts in.
        Object operatingHoursListParcel = baseUtils.getParcelable(args, "BUNDLE_PARAM_OPER_HOURS_LIST");
        if (operatingHoursListParcel != null) {
            operatingHoursList = (OperatingHoursListViewModel) operatingHoursListParcel;
            // Day index defaults to 0 when the key is absent; the adapter stores it as a string,
            // so it is parsed here, and a non-numeric value makes parseInt throw.
            String dayStr = "0";
            if (args.containsKey("BUNDLE_PARAM_DAY")) {
                dayStr = args.getString("BUNDLE_PARAM_DAY");
            }
            int day = Integer.parseInt(dayStr);
            origOperatingHoursListItem = operatingHoursList.getItem(day);
            // The list keeps the untouched item until the done action, so that item can be
            // restored if saving fails.
            operatingHoursListItem = origOperatingHoursListItem.clone();
        }
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        // The layout binds to the clone, and setView lets its click handlers call onItemClick.
        binding = ViewSettingsOperatingHoursDayViewBinding.inflate(inflater, container, false);
        ((ViewSettingsOperatingHoursDayViewBinding) binding).setViewModel(operatingHoursListItem);
        ((ViewSettingsOperatingHoursDayViewBinding) binding).setView(this);
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public String getTitle() {
        return operatingHoursListItem.getDayName();
    }

    @Override
    public boolean hasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_accept:
                saveOperatingHoursChanges();
                return true;
        }
        return false;
    }

    public void onItemClick(View view) {
        LocalTime time;
        String tag;
        TimePickerDialog timePicker;
        Resources res = getResources();
        // The tapped view's tag tells the two time fields apart: a tag equal to this placeholder
        // string means the from time, and any other tag means the upto time.
        String ItemPlaceholderFromtimeStr = res.getString(R.string.settings_oper_hours_item_placeholder_fromtime);

        tag = (String) view.getTag();
        if (tag.equals(ItemPlaceholderFromtimeStr)) {
            time = operatingHoursListItem.getFromTimeInPeriod();
        } else {
            time = operatingHoursListItem.getUptoTimeInPeriod();
        }
        // Only hour and minute are replaced later, so the seconds of the old time carry over into
        // the picked one.
        LocalTime finalTime = time;

        // The picker starts at the current value in 12-hour mode and writes the choice into the
        // clone, whose setters refresh the bound text.
        timePicker = TimePickerDialog.newInstance((view1, hourOfDay, minute, second) -> {
            LocalTime pickedTime = finalTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            if (tag.equals(ItemPlaceholderFromtimeStr)) {
                operatingHoursListItem.setFromTime(pickedTime);
            } else {
                operatingHoursListItem.setUptoTime(pickedTime);
            }
        }, time.getHourOfDay(), time.getMinuteOfHour(), false);
        // Hours step by 1 and minutes by 30, so only :00 and :30 can be picked.
        timePicker.setTimeInterval(1, 30);
        timePicker.show(activityHelper.getActivity().getSupportFragmentManager(), tag);
    }

    private void saveOperatingHoursChanges() {
        // Update the operatingHoursList view model
        operatingHoursList.setItem(operatingHoursListItem);
        // Create array of BusinessHoursModel
        List<BusinessHourModel> list = new ArrayList<>();
        // Every day in the list is sent, not only the edited one, and each is tied to the list's
        // location id.
        for (OperatingHoursListItemViewModel operatingHoursListItem : operatingHoursList.getOperatingHoursList()) {
            list.add(createItem(operatingHoursListItem.getFromTimeInPeriod(),
                    operatingHoursListItem.getUptoTimeInPeriod(),
                    operatingHoursListItem.getDay(),
                    operatingHoursListItem.isOpenForBusiness(),
                    operatingHoursList.getLocationid()));
        }

        appHelper.showProgress();
        add2Disp(requestManager
                .saveBusinessHours(list)
                .observeOn(JavaUtils.getUiScheduler())
                .flatMap(resource -> {
                    if (resource.isError()) {
                        return Single.just(OrganizationModel.createWithError(resource.getError()));
                    }
                    return orgInfoDb.updateOrgInfo();
                })
                .subscribe(organizationModel -> {
                    appHelper.hideProgress();

                    // Handle error response
                    if (OnErrorConsumer.showIfError(organizationModel)) {
                        // Revert to original operOperatingHoursList
                        operatingHoursList.setItem(origOperatingHoursListItem);
                    } else {
                        // On success the screen confirms, lets the calendar reload the new hours,
                        // and leaves.
                        displayHelper.showToast(R.string.settings_oper_hours_change_confirmation_msg);
                        managerRouters.refreshCalendarView();
                        goBack();
                    }
                }));
    }

    /**
     * Builds one request row. Both times are printed with TimeUtils.timeFormat2, the format that
     * init parses back, and the 0-based day is shifted by one, so day 0 becomes dayofweek 1.
     */
    private BusinessHourModel createItem(LocalTime fromTime, LocalTime uptoTime, int day, boolean openForBusiness, long locationid) {
        BusinessHourModel item = new BusinessHourModel();
        item.setStarttime(TimeUtils.timeFormat2.print(fromTime));
        item.setEndtime(TimeUtils.timeFormat2.print(uptoTime));
        item.setDayofweek(day + 1);
        item.setActive(openForBusiness);
        item.setLocationid(locationid);
        return item;
    }
}
