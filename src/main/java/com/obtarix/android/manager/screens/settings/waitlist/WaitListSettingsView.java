/*
 * Shows and edits a business's waitlist settings: on each resume it fetches the settings from
 * RequestManager, hands them to the view model and then syncs the widgets the binding does not
 * cover. Those widgets are the booking time-limit label with its bottom-sheet list, the
 * notification-threshold slider with its tick labels, and the start and end time pickers. The view
 * model owns the WaitlistSettingsModel that the widgets edit and that the done menu item saves.
 * After a successful save the cached organization info is updated and the screen closes. initUI
 * and setSlider must assign the widget fields before any fetched result or click uses them.
 */
package com.obtarix.android.manager.screens.settings.waitlist;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarix.android.base.base.BaseController;
import com.obtarix.android.base.network.OnErrorConsumer;
import com.obtarix.android.base.utils.Callbacks;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.database.OrgInfoDb;
import com.obtarix.android.manager.databinding.ViewSettingsWaitlistBinding;
import com.obtarix.android.manager.helpers.ManagerDialogs;
import com.obtarix.android.manager.models.organization.OrganizationModel;
import com.obtarix.android.manager.models.waitlist.WaitlistSettingsModel;
import com.obtarix.android.manager.network.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalTime;

public class WaitListSettingsView extends BaseController
        implements Callbacks.CallbackString, View.OnClickListener {
    /**
     * Holds the model that every widget edits and that the save sends; created in initArguments
     * and bound to the layout in inflateView.
     */
    protected WaitListSettingsViewModel waitListSettingsViewModel;

    @Inject protected RequestManager requestManager;
    @Inject protected ManagerDialogs managerDialogs;
    @Inject protected OrgInfoDb orgInfoDb;
    private BottomSheetDialog bottomSheetDialog;
    private TextView booking_timelimit;
    private SeekBar seekbar;
    private TextView one, two, three, four, five, infinity;
    /**
     * Its selectedTime field is set here to the label shown in booking_timelimit.
     */
    private WaitListBookingTimeLimitAdapter adapter;


    public WaitListSettingsView() {
        this(null);
    }

    public WaitListSettingsView(Bundle argBundle) {
        super(argBundle);
        // Fills the @Inject fields; requestManager, managerDialogs and orgInfoDb are used by the
        // fetch and save paths.
        JavaUtils.inject(this);
    }

    @Override
    public int getLayoutRes() {return 0;}

    @Override
    public String getTitle() {
        return getResources().getString(R.string.settings_waitlist);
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
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Only the done action is handled; every other item returns false.
        switch (menuItem.getItemId()) {
            case R.id.action_accept:
                saveWaitListSettings();
                return true;
        }
        return false;
    }

    @Override
    protected void initArguments() {
        // getWaitListSettingsViewModel creates the view model lazily and returns the same instance
        // on later calls.
        waitListSettingsViewModel = getWaitListSettingsViewModel();
    }

    @Override
    public void onViewResume() {
        super.onViewResume();
        // Refetches on every resume and replaces the whole settings model, so edits not yet saved
        // are overwritten by the server values.
        updateWaitListSettings();
    }

    @Override
    protected ViewGroup inflateView(ViewGroup container) {
        binding = ViewSettingsWaitlistBinding.inflate(inflater, container, false);
        getBinding().setView(this);

        // The view model must be bound before initUI, whose click handlers read it.
        setViewModelBinding();

        initUI();

        return (ViewGroup) getBinding().getRoot();
    }

    private WaitListSettingsViewModel getWaitListSettingsViewModel() {
        if (waitListSettingsViewModel == null) {
            waitListSettingsViewModel = new WaitListSettingsViewModel();
        }
        return waitListSettingsViewModel;
    }

    private void setViewModelBinding() {
        getBinding().setViewModel(waitListSettingsViewModel);

    }

    private ViewSettingsWaitlistBinding getBinding() {
        return (ViewSettingsWaitlistBinding) binding;
    }

    private void initUI() {
        // Bottom Dialog for booking timelimit
        bottomSheetDialog = new BottomSheetDialog(this.getContext());
        // The sheet lists the labels from bookingtimelimt_array, and choosing one calls done()
        // through this CallbackString.
        View sheetView = activityHelper.getActivity().getLayoutInflater().inflate(R.layout.bookingtime_limit_sheet, null);
        bottomSheetDialog.setContentView(sheetView);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.bookingTimeLimit_Sheet);
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from((View) bottomSheet.getParent());
        // Peek height is in pixels.
        sheetBehavior.setPeekHeight(500);
        RecyclerView rv = bottomSheet.findViewById(R.id.bookingTimeLimitList);
        rv.setLayoutManager(new LinearLayoutManager(this.getContext()));
        CharSequence[] times = this.getContext().getResources().getTextArray(R.array.bookingtimelimt_array);
        List<String> list = new ArrayList<>();
        for (CharSequence str : times) {
            list.add(str.toString());
        }
        adapter = new WaitListBookingTimeLimitAdapter(this.getContext(), list, this);
        rv.setAdapter(adapter);

        booking_timelimit = getBinding().getRoot().findViewById(R.id.booking_timelimit);
        booking_timelimit.setOnClickListener((e) -> {
            bottomSheetDialog.show();
        });

        // Shows the third array entry as the default label, grayed and disabled until the loaded
        // settings enable the waitlist; an array with fewer than three entries would throw here.
        booking_timelimit.setText(list.get(2));
        booking_timelimit.setEnabled(false);
        int color = ContextCompat.getColor(getContext(), R.color.border_color);
        booking_timelimit.setTextColor(color);

        SwitchCompat waitlist = (SwitchCompat) getBinding().getRoot().findViewById(R.id.waitlistSelected);
        SwitchCompat email = (SwitchCompat) getBinding().getRoot().findViewById(R.id.emailSelected);
        SwitchCompat sms = (SwitchCompat) getBinding().getRoot().findViewById(R.id.smsSelected);
        // Branches on the view model's enabled flag and puts the time-limit label, slider and tick
        // labels into the matching state.
        waitlist.setOnClickListener((e) -> {
             if (!waitListSettingsViewModel.getWaitlistSetting()) {
                 booking_timelimit.setEnabled(false);
                 int defaultColor = ContextCompat.getColor(getContext(), R.color.border_color);
                 booking_timelimit.setTextColor(defaultColor);
                 seekbar.setEnabled(false);
                 seekbar.getThumb().setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);

                 resetTextColors(false);
                 // Turning the waitlist off resets the stored threshold to 3 but leaves the slider
                 // where it is.
                 waitListSettingsViewModel.setNotificationThreshold(3);
              } else {
                 booking_timelimit.setEnabled(true);
                 int purpleColor = ContextCompat.getColor(getContext(), R.color.purple);
                 booking_timelimit.setTextColor(purpleColor);
                 // Keeps the sheet's selection in step with the label that is shown.
                 adapter.selectedTime = booking_timelimit.getText().toString();

                 // Turning the waitlist on with both channels off checks both, so that the save
                 // check requiring at least one channel passes.
                 if (!email.isChecked() && !sms.isChecked()) {
                     email.setChecked(true);
                     sms.setChecked(true);
                 }
                 seekbar.setEnabled(true);
                 seekbar.getThumb().setColorFilter(purpleColor, PorterDuff.Mode.SRC_ATOP);
                 resetTextColors(true);

                 // setEnabled does not fire the change listener and resetTextColors has just
                 // cleared the highlight, so the current position is reapplied to restore the
                 // highlight and threshold.
                 progressChanged(seekbar.getProgress());

             }
        });
        // Assigns seekbar and the six tick labels, which the listener above and
        // updateBookingTimeLimit depend on.
        setSlider();


        TextView tv = getBinding().getRoot().findViewById(R.id.allowedStartTime);
        // Both time fields share one handler, and each view's String tag tells them apart.
        tv.setOnClickListener(this::onTimeClick);

        TextView end = getBinding().getRoot().findViewById(R.id.allowedEndTime);
        end.setOnClickListener(this::onTimeClick);

    }

    /**
     * Opens a 12-hour picker at the current value, stepping minutes by 15. The start picker is
     * capped at the end time and the end picker is floored at the start time, so the picker cannot
     * invert the range. For example, with 9:00am to 5:00pm the start picker allows nothing past
     * 5:00pm.
     */
    private void onTimeClick(View view) {
        // Both views must carry a String tag, because a missing tag makes tag.equals throw.
        final String tag = (String)view.getTag();
        LocalTime time = tag.equals("startTime") ? waitListSettingsViewModel.getFromTimeInPeriod()
                : waitListSettingsViewModel.getUptoTimeInPeriod();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                (view1, hourOfDay, minute, second) -> {
                    // Replaces only the hour and minute of the previous value, and the setter also
                    // updates the model's string.
                    LocalTime localTime = time.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
                    if (tag.equals("startTime")) {
                        waitListSettingsViewModel.setFromTime(localTime);
                    } else {
                        waitListSettingsViewModel.setUptoTime(localTime);
                    }
                }
                , time.getHourOfDay()
                , time.getMinuteOfHour()
                , false);
        if (tag.equals("startTime")) {
            tpd.setTitle("start time");
            tpd.setMaxTime(getTimePoint(waitListSettingsViewModel.getUptoTimeInPeriod()));
        } else {
            tpd.setTitle("end time");
            tpd.setMinTime(getTimePoint(waitListSettingsViewModel.getFromTimeInPeriod()));
        }
        tpd.setTimeInterval(1,15);
        tpd.show(activityHelper.getActivity().getSupportFragmentManager(),tag);

    }

    private Timepoint getTimePoint(LocalTime time) {
        return new Timepoint(time.getHourOfDay(), time.getMinuteOfHour(), time.getSecondOfMinute());
    }

    /**
     * Before saving, defaults the mode to AUTOMATIC and fills a missing time limit from the shown
     * label. It refuses to send a request when both email and text notification are off, and shows
     * an info dialog instead.
     */
    private void saveWaitListSettings() {

        WaitlistSettingsModel model = waitListSettingsViewModel.getWaitlistSettings();
        if (model.getMode() == null) {
            model.setMode("AUTOMATIC");
        }
        if (model.getTimelimit() == null) {
            String time= booking_timelimit.getText().toString();
            // Keeps only the digits, so a label such as "45 min" yields "45", which is then put
            // into the waitlist_duration format string.
            time= time.replaceAll("[^0-9]", "");
            // This writes into the same model object held in model, because getWaitlistSettings
            // returns the live instance.
            waitListSettingsViewModel.setBookingTimelimit(String.format(getContext().getString(R.string.waitlist_duration), time));
        }
        if (!model.isEmailnotification() && !model.isTextnotification()) {
            managerDialogs.showInfoDialog(getContext().getString(R.string.waitlist_notification_validation));
            return;
        }


        add2Disp(
                requestManager.saveWaitlistSettings(waitListSettingsViewModel.getWaitlistSettings())
                        .compose(rxHelper.applySchedulers(true))
                        .subscribe(res -> {
                            // A response flagged as an error shows that error and keeps the screen
                            // open; stream failures go to the second consumer.
                            if (res.isError()) {
                                OnErrorConsumer.showError(res.getError());
                            } else {
                                OrganizationModel organizationModel = orgInfoDb.getOrganizationInfo();
                                // Copies only the enabled and closed-date flags into the cached
                                // organization so that other screens see them without a refetch.
                                organizationModel.getServiceprovider().setWaitlistenabled(model.isEnabled());
                                organizationModel.getServiceprovider().setWaitlistoncloseddate(model.isAllowedoncloseddate());

                                orgInfoDb.updateOrgInfo(organizationModel);
                                goBack();
                            }
                        }, OnErrorConsumer::showError)
        );
    }

    private void updateWaitListSettings() {
        add2Disp(
                requestManager.getWaitlistSettings()
                        .compose(rxHelper.applySchedulers(true))
                        .subscribe(res -> {
                                    // Replaces the model and reparses its times before the widgets
                                    // are synced, since updateBookingTimeLimit reads from the new
                                    // model.
                                    waitListSettingsViewModel.setWaitlistSettingsModel(res);
                                    updateBookingTimeLimit();

                        }, OnErrorConsumer::showError)
        );
    }

    /**
     * Brings the label and slider in line with the loaded model. When no array label's digits
     * match the stored limit, the label keeps its text.
     */
    private void updateBookingTimeLimit() {
        if (waitListSettingsViewModel.getWaitlistSetting()) {
            booking_timelimit.setEnabled(true);
            int color = ContextCompat.getColor(getContext(), R.color.purple);
            booking_timelimit.setTextColor(color);
            CharSequence[] times = this.getContext().getResources().getTextArray(R.array.bookingtimelimt_array);
            String minLimit = waitListSettingsViewModel.getBookingTimeLimit();
            for (CharSequence str : times) {
                String label = str.toString();
                if (label.replaceAll("[^0-9]", "").equalsIgnoreCase(minLimit.replaceAll("[^0-9]", ""))) {
                    booking_timelimit.setText(label);
                    adapter.selectedTime = label;
                    break;
                }
            }
            seekbar.setEnabled(true);
            seekbar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            resetTextColors( true);

            // Threshold n from 1 to 5 maps to progress n-1, and 0 maps to progress 5, the infinity
            // tick. The colors and threshold are set here directly because setProgress to the
            // current value fires no listener. For any other threshold nothing is highlighted.
            int limit = waitListSettingsViewModel.getNotificationThreshold();
            switch (limit) {
                case 1:
                    seekbar.setProgress(0);
                    one.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                    waitListSettingsViewModel.setNotificationThreshold(1);
                    break;
                case 2:
                    seekbar.setProgress(1);
                    two.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                    waitListSettingsViewModel.setNotificationThreshold(2);
                    break;
                case 3:
                    seekbar.setProgress(2);
                    three.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                    waitListSettingsViewModel.setNotificationThreshold(3);
                    break;
                case 4:
                    seekbar.setProgress(3);
                    four.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                    waitListSettingsViewModel.setNotificationThreshold(4);
                    break;
                case 5:
                    seekbar.setProgress(4);
                    five.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                    waitListSettingsViewModel.setNotificationThreshold(5);
                    break;
                case 0:
                    seekbar.setProgress(5);
                    infinity.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                    waitListSettingsViewModel.setNotificationThreshold(0);
                    break;
            }
        } else {
            booking_timelimit.setEnabled(false);
            int defaultColor = ContextCompat.getColor(getContext(), R.color.border_color);
            booking_timelimit.setTextColor(defaultColor);
            // setProgress may fire the listener, which highlights and sets threshold 3.
            // resetTextColors(false) therefore has to come after it to gray the labels again.
            seekbar.setProgress(2);
            seekbar.setEnabled(false);
            resetTextColors(false);
            seekbar.getThumb().setColorFilter(defaultColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void done(String str) {
        booking_timelimit.setText(str);
        str= str.replaceAll("[^0-9]", "");
        waitListSettingsViewModel.setBookingTimelimit(String.format(getContext().getString(R.string.waitlist_duration), str));
        bottomSheetDialog.dismiss();
    }

    /**
     * The slider has six positions, one per tick label, and it starts disabled and gray until the
     * loaded settings enable it.
     */
    private void setSlider() {
        seekbar = (SeekBar) getBinding().getRoot().findViewById(R.id.notificationLimitSeekBar);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                crashData.crumb("WLS", "seekbar progress:" + progress);
                // Clears every highlight first so that progressChanged leaves exactly one label
                // purple.
                resetTextColors( true);
                progressChanged(progress);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        one = (TextView) getBinding().getRoot().findViewById(R.id.one);
        one.setOnClickListener(this);
        two = (TextView) getBinding().getRoot().findViewById(R.id.two);
        two.setOnClickListener(this);
        three = (TextView) getBinding().getRoot().findViewById(R.id.three);
        three.setOnClickListener(this);
        four = (TextView) getBinding().getRoot().findViewById(R.id.four);
        four.setOnClickListener(this);
        five = (TextView) getBinding().getRoot().findViewById(R.id.five);
        five.setOnClickListener(this);
        infinity = (TextView) getBinding().getRoot().findViewById(R.id.infinity);
        infinity.setOnClickListener(this);

        resetTextColors( false);

        int grayColor = ContextCompat.getColor(getContext(), R.color.border_color);
        seekbar.getThumb().setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);
        seekbar.setEnabled(false);
    }

    /**
     * Progress 0 to 4 maps to threshold 1 to 5, and progress 5 maps to 0 for the infinity tick.
     * For example, progress 3 highlights "four" and stores 4, and any other progress changes
     * nothing.
     */
    private void progressChanged(int progress) {
        switch (progress) {
            case 0:
                one.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                waitListSettingsViewModel.setNotificationThreshold(1);
                break;
            case 1:
                two.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                waitListSettingsViewModel.setNotificationThreshold(2);
                break;
            case 2:
                three.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                waitListSettingsViewModel.setNotificationThreshold(3);
                break;
            case 3:
                four.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                waitListSettingsViewModel.setNotificationThreshold(4);
                break;
            case 4:
                five.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                waitListSettingsViewModel.setNotificationThreshold(5);
                break;
            case 5:
                infinity.setTextColor(ContextCompat.getColor(getContext(), R.color.purple));
                waitListSettingsViewModel.setNotificationThreshold(0);
                break;
        }

    }

    /**
     * True paints every tick label black and false paints every label gray; neither highlights a
     * label.
     */
    private void resetTextColors( boolean isEnabled) {
        if (isEnabled) {
            one.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
            two.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
            three.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
            four.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
            five.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));
            infinity.setTextColor(ContextCompat.getColor(getContext(), R.color.ebony_black));

        } else {
            int grayColor = ContextCompat.getColor(getContext(), R.color.border_color);
            one.setTextColor(grayColor);
            two.setTextColor(grayColor);
            three.setTextColor(grayColor);
            four.setTextColor(grayColor);
            five.setTextColor(grayColor);
            infinity.setTextColor(grayColor);
        }
    }

    /**
     * Tapping a tick label moves the slider while it is enabled. The change listener then
     * updates colors and threshold.
     */
    @Override
    public void onClick(View view) {
        // Taps are ignored while the waitlist is off. Tapping the label already selected changes
        // nothing, because SeekBar fires no change for the same progress.
        if (!seekbar.isEnabled()) {
            return;
        }
        switch (view.getId()) {
            case R.id.one: seekbar.setProgress(0); break;
            case R.id.two: seekbar.setProgress(1); break;
            case R.id.three: seekbar.setProgress(2); break;
            case R.id.four: seekbar.setProgress(3); break;
            case R.id.five: seekbar.setProgress(4); break;
            case R.id.infinity: seekbar.setProgress(5); break;
        }
    }
}
