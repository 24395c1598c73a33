/*
 * Supplies the week-start option labels and the current choice to data binding. Labels come from a
 * static map that init(Context) fills from the start_of_week string array, so init must run before
 * labels are read, or getName returns null. isFirstChecked reads baseUtils on each call rather
 * than caching the value.
 */
package com.obtarix.android.manager.screens.settings.operatinghours;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.obtarix.android.base.utils.BaseUtils;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class OperatingHoursWeekStartViewModel extends BaseObservable{

    private static final String TAG = OperatingHoursWeekStartViewModel.class.getSimpleName();
    /**
     * Shared by all instances; the keys are Calendar day constants.
     */
    private static Map<Integer, String> startOfWeekMap = new HashMap<>();

    @Inject
    protected BaseUtils baseUtils;

    public OperatingHoursWeekStartViewModel() {
        JavaUtils.inject(this);
    }

    @Bindable
    public String getStartOfWeekNameOne() { return getName(Calendar.SATURDAY); }

    @Bindable
    public String getStartOfWeekNameTwo() {
        return getName(Calendar.SUNDAY);
    }

    @Bindable
    public boolean isFirstChecked() {
        // True only when the stored start of the week is Calendar.SATURDAY; any other stored value
        // checks neither option here.
        int startOfWeek = baseUtils.getStartOfWeek();
        return startOfWeek == Calendar.SATURDAY;
    }

    public String getName(int dayNum) {
        return startOfWeekMap.get(dayNum);
    }

    public static void init(Context context) {
        String[] strings = context.getResources().getStringArray(R.array.start_of_week);
        // The first array entry labels the Saturday option and the second labels the Sunday
        // option, so the array needs at least two entries.
        startOfWeekMap.put(Calendar.SATURDAY, strings[0]);
        startOfWeekMap.put(Calendar.SUNDAY, strings[1]);
    }
}
