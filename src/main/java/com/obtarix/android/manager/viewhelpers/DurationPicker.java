/*
 * Shows an alert dialog with an hours picker and a minutes picker, starts them at the callback's
 * period, and hands the chosen hours and minutes back as a `Period` on Save. The minutes picker
 * switches between two display arrays depending on whether the hour is zero, unless
 * `showZeroDuration` forces the full minute set. The constructor injects, binds the views, builds
 * the dialog, attaches listeners, loads the arrays, and only then sets the initial values.
 */
package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import javax.inject.Inject;

import org.joda.time.Period;

public class DurationPicker implements NumberPickerView.OnValueChangeListener, View.OnClickListener {
    private static final String TAG = DurationPicker.class.getSimpleName();

    public interface DurationPickerCb {
        Period getPeriod();

        void done(Period period);
    }

    private DurationPickerCb durationPickerCb;
    /**
     * Display arrays from resources; on Save the selected entries are parsed with
     * `Integer.parseInt`, so every entry must be numeric text.
     */
    private String[] hours, mins, mins_no_zero;
    private boolean showZeroDuration;

    private AlertDialog dialog;
    @Inject
    protected ManagerDialogs managerDialogs;
    @BindView(R.id.btnCancel)
    protected Button btnCancel;
    @BindView(R.id.btnSave)
    protected Button btnSave;
    @BindView(R.id.pickerHours)
    protected NumberPickerView pickerHours;
    @BindView(R.id.pickerMins)
    protected NumberPickerView pickerMins;

    public DurationPicker(Context context, boolean showZeroDuration, DurationPickerCb durationPickerCb) {
        JavaUtils.inject(this);
        this.durationPickerCb = durationPickerCb;
        this.showZeroDuration = showZeroDuration;

        View view = LayoutInflater.from(context)
                .inflate(R.layout.duration_picker_dialog, null);
        ButterKnife.bind(this, view);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        dialog = managerDialogs.createAlertDialog();
        dialog.setView(view);

        pickerHours.setOnValueChangedListener(this);
        pickerMins.setOnValueChangedListener(this);

        mins_no_zero = context.getResources().getStringArray(R.array.minute_display_no_zero);
        mins = context.getResources().getStringArray(R.array.minute_display);
        hours = context.getResources().getStringArray(R.array.hour_display);

        pickerHours.setDisplayedValues(hours);
        pickerHours.setMinValue(0);
        // Picker values are indices 0..length-1 into the displayed strings, not the numbers shown.
        pickerHours.setMaxValue(hours.length - 1);

        // Starts with the no-zero minute set because the hour index is 0 at this point;
        // `initPickers` switches to the full set if the period has hours.
        initPickerMins(mins_no_zero);
        initPickers();
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onValueChange(NumberPickerView numberPickerView, int oldHour, int newHour) {
        // Only the hours picker matters here, and only a change to or from zero swaps the minute
        // set. For example, 2→3 leaves the set unchanged, and 1→0 switches to the no-zero set.
        if (numberPickerView == pickerHours) {
            if (oldHour != 0 && newHour == 0)
                initPickerMins(mins_no_zero);
            else if (oldHour == 0 && newHour != 0)
                initPickerMins(mins);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dialog.dismiss();
                break;
            case R.id.btnSave:
                // Reads the displayed text rather than the index, so the result matches what the
                // user saw.
                int hours = Integer.parseInt(pickerHours.getContentByCurrValue());
                int mins = Integer.parseInt(pickerMins.getContentByCurrValue());
                Period period = new Period().withHours(hours).withMinutes(mins);
                durationPickerCb.done(period);
                dialog.dismiss();
                break;
        }
    }

    private void initPickerMins(String[] displaySet) {
        // When `showZeroDuration` is set, the full set is used whatever the caller passed.
        if (showZeroDuration)
            displaySet = mins;
        // Remembers the current minute text so it can be reselected in the new set; if the new set
        // lacks it, the index is left unchanged.
        String mins = pickerMins.getContentByCurrValue();
        // shrink the range before swapping the displayed values
        if (pickerMins.getMaxValue() > 3)
            pickerMins.setMaxValue(3);
        pickerMins.setMinValue(0);
        pickerMins.setDisplayedValues(displaySet);
        pickerMins.setMaxValue(displaySet.length - 1);
        initPicker(pickerMins, displaySet, mins);
    }

    private void initPickers() {
        // `normalizedStandard` folds overflow into larger fields; for example, 90 minutes becomes
        // 1 hour 30 minutes. Only the hours and minutes fields are read after that.
        Period p = durationPickerCb.getPeriod().normalizedStandard();
        int hour = p.getHours();
        String hourToSet = Integer.toString(hour);
        initPicker(pickerHours, hours, hourToSet);

        // For a zero hour, the no-zero set chosen in the constructor is kept.
        if (hour != 0)
            initPickerMins(mins);
        String minsToSet = Integer.toString(p.getMinutes());
        initPicker(pickerMins, pickerMins.getDisplayedValues(), minsToSet);
    }

    private void initPicker(NumberPickerView picker, String[] displaySet, String valueToSet) {
        // Linear search for the matching display string; the first match wins, and with no match
        // the picker is left unchanged.
        for (int i = 0; i < displaySet.length; i++) {
            if (displaySet[i].equals(valueToSet)) {
                picker.setValue(i);
                break;
            }
        }
    }
}
