package com.obtarix.android.manager.viewhelpers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.helpers.ManagerDialogs;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * A dialog with month and year wheels. Months are 0-based throughout, matching Calendar.MONTH.
 */
public class MonthYearPicker {
    /**
     * Index 0 to 11 is the picker value, and the text shown for it is "01" to "12".
     */
    private static final String[] MONTHS = {"01", "02", "03", "04", "05", "06", "07",
            "08", "09", "10", "11", "12"};

    // Minimum year allowed to be chosen by picker
    private static final int MIN_YEAR = 1970;
    // Maximum year allowed to be chosen by picker
    private static final int MAX_YEAR = 2099;
    private AlertDialog pickerDialog;
    // Check if picker is built
    private boolean build = false;
    private Context context;
    private AlertDialog.Builder builder;
    /** A common dialog view is used for displaying the picker */
    private View view;
    /** Number Picker for selecting month */
    private NumberPicker monthNumberPicker;
    /** Number Picker for selecting years */
    private NumberPicker yearNumberPicker;
    /** Stores the current month value */
    private int currentMonth;
    /** Current year value is stored here */
    private int currentYear;

    @Inject protected ManagerDialogs managerDialogs;

    /**
     * Constructor
     * @param context
     */
    private MonthYearPicker(Context context) {

        JavaUtils.inject(this);

        this.context = context;

        //Using a pre-defined layout for the dialog content
        view = LayoutInflater.from(this.context).inflate(R.layout.month_year_picker_view, null);
    }

    public interface MonthSetListener {
        public void onMonthSet(int year, int monthOfYear);
    }

    /**
     * The callback gets a 0-based month, for example March as 2.
     */
    public static void show(Context context, final MonthSetListener callBack) {

        final MonthYearPicker picker = new MonthYearPicker(context);

        picker.build((DialogInterface dialog, int which)->{
                    if (callBack != null) {
                        callBack.onMonthSet(picker.getSelectedYear(), picker.getSelectedMonth()
                        );
                    }
                }, null
        );
        picker.show();
    }


    /**
     * Builder which sets the default selected values
     * @param positiveButtonListener
     * @param negativeButtonListener
     */
    public void build(DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        // -1 for month and year means the current month and year.
        build(-1, -1, positiveButtonListener, negativeButtonListener);
    }


    /**
     * Builder
     * @param selectedMonth  Default month to be set in picker
     * @param selectedYear   Default year to be set in picker
     * @param positiveButtonListener
     * @param negativeButtonListener
     */
    public void build(int selectedMonth, int selectedYear, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {

        int monthToSelected;
        int yearToSelected;

        //Get current month and year from calendar
        Calendar cal = Calendar.getInstance();
        this.currentMonth = cal.get(Calendar.MONTH);
        this.currentYear = cal.get(Calendar.YEAR);

        //If invalid month is set use current month
        if (selectedMonth > 11 || selectedMonth < -1) {
            selectedMonth = this.currentMonth;
        }
        //If invalid year is set use current year
        if (selectedYear < MIN_YEAR || selectedYear > MAX_YEAR) {
            // Any year outside 1970 to 2099, including -1, becomes the current year here.
            selectedYear = this.currentYear;
        }

        //Select the month and year to be shown
        monthToSelected = (selectedMonth == -1) ? currentMonth : selectedMonth;
        yearToSelected = selectedYear != -1 ? selectedYear : currentYear;

        //Setting view elements
        builder = managerDialogs.createAlertDialogBuilder();
        builder.setView(view);
        this.monthNumberPicker = view.findViewById(R.id.monthNumberPicker);
        monthNumberPicker.setDisplayedValues(MONTHS);
        monthNumberPicker.setMinValue(0);//Jan
        monthNumberPicker.setMaxValue(MONTHS.length - 1);//Dec
        this.yearNumberPicker = view.findViewById(R.id.yearNumberPicker);
        // The range is set before setValue, which keeps values within the current range.
        yearNumberPicker.setMinValue(MIN_YEAR);
        yearNumberPicker.setMaxValue(MAX_YEAR);

        //Set values of picker
        monthNumberPicker.setValue(monthToSelected);
        yearNumberPicker.setValue(yearToSelected);

        // Blocks focus on the pickers' inner text fields, so values are chosen only by scrolling.
        monthNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        yearNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        //Setting the button names of dialog
        builder.setTitle(context.getString(R.string.alert_dialog_title));
        builder.setPositiveButton(context.getString(R.string.positive_button_text), positiveButtonListener);
        builder.setNegativeButton(context.getString(R.string.negative_button_text), negativeButtonListener);
        // show() refuses to run until this flag is set.
        build = true;
        pickerDialog = builder.create();
    }
    /** Shows the picker on screen */
    public void show() {
        if (build == false) {
            throw new IllegalStateException("Build picker before use");
        }
        pickerDialog.show();
    }

    /** Gets the month selected in picker */
    public int getSelectedMonth() {
        // 0-based, for example 0 for January. Call only after build, since the pickers are looked
        // up there.
        return monthNumberPicker.getValue();
    }

    public String getSelectedMonthShortName() {
        // Returns the two-digit label, for example "03" for value 2.
        return MONTHS[monthNumberPicker.getValue()];
    }

    /** Gets the year selected in picker */
    public int getSelectedYear() {
        return yearNumberPicker.getValue();
    }

    /**
     * Taken from the calendar during build. The value is 0 before build runs.
     */
    public int getCurrentYear() {
        return currentYear;
    }
    public int getCurrentMonth() {
        return currentMonth;
    }

    /** Listener to detect when the value of month is changed */
    public void setMonthValueChangedListener(NumberPicker.OnValueChangeListener valueChangeListener) {
        monthNumberPicker.setOnValueChangedListener(valueChangeListener);
    }

    /** Listener to detect when the value of year is changed */
    public void setYearValueChangedListener(NumberPicker.OnValueChangeListener valueChangeListener) {
        yearNumberPicker.setOnValueChangedListener(valueChangeListener);
    }

    public void setMonthWrapSelectorWheel(boolean wrapSelectorWheel) {
        monthNumberPicker.setWrapSelectorWheel(wrapSelectorWheel);
    }

    public void setYearWrapSelectorWheel(boolean wrapSelectorWheel) {
        yearNumberPicker.setWrapSelectorWheel(wrapSelectorWheel);
    }
}
