package com.obtarix.android.manager.viewhelpers;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import org.joda.time.LocalDate;

public class DatePickerDialogView extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public final static String TAG = DatePickerDialogView.class.getSimpleName();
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
    public Dialog onCreateDialog(Bundle bundle) {
        // DatePickerDialog months are 0-based and Joda months 1-based. For example, March is 3 in
        // LocalDate and 2 here.
        return new DatePickerDialog(getContext(), this, this.localDate.getYear(), this.localDate.getMonthOfYear() - 1, this.localDate.getDayOfMonth());
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Reverses the offset above: picker month 2 becomes Joda month 3.
        this.localDate = new LocalDate().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(day);
        this.callback.onDateSet(this.localDate, this.buttonType);
    }

    public interface DatePickerChangeListener {
        void onDateSet(LocalDate localDate, int buttonType);
    }
}
