/*
 * Fragment that shows a platform date picker opened at a Joda `LocalDate` and reports the chosen
 * date, together with the caller's `buttonType`, to a listener. The button type and date are saved
 * in the instance state and read back in `onCreateDialog` when a recreated fragment has no date.
 * The listener is not saved, so a recreated instance has none and `onDateSet` only stores the
 * date.
 */
package com.obtarix.android.manager.viewhelpers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import org.joda.time.LocalDate;

public class DatePickerDialogView extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public final static String TAG = DatePickerDialogView.class.getSimpleName();
    private static final String KEY_BUTTON_TYPE = "buttonType";
    private static final String KEY_LOCAL_DATE = "localDate";
    private int buttonType;
    private DatePickerChangeListener callback;
    private LocalDate localDate;

    //Required empty constructor
    public DatePickerDialogView() {

    }

    public DatePickerDialogView(int buttonType, LocalDate localDate, DatePickerChangeListener callback) {
        this.buttonType = buttonType;
        this.localDate = localDate;
        this.callback = callback;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_BUTTON_TYPE, this.buttonType);
        outState.putSerializable(KEY_LOCAL_DATE, this.localDate);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Restores state only when the fields were not set by the three-argument constructor,
        // which is the case for an instance built by the empty constructor.
        if (bundle != null && this.localDate == null) {
            this.buttonType = bundle.getInt(KEY_BUTTON_TYPE);
            this.localDate = (LocalDate) bundle.getSerializable(KEY_LOCAL_DATE);
        }
        // Joda months run 1–12 and `DatePickerDialog` months run 0–11; for example, March (3) is
        // passed as 2.
        return new DatePickerDialog(getContext(), this, this.localDate.getYear(), this.localDate.getMonthOfYear() - 1, this.localDate.getDayOfMonth());
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Converts back from the picker's 0-based month; for example, picker month 11 becomes
        // December (12).
        this.localDate = new LocalDate().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
        if (this.callback != null) {
            this.callback.onDateSet(this.localDate, this.buttonType);
        }
    }

    public interface DatePickerChangeListener {
        void onDateSet(LocalDate localDate, int buttonType);
    }
}
