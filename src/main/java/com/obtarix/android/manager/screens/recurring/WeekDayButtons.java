/*
 * Drives seven weekday toggles. init binds each button in a layout to a day name and makes this
 * object their click listener. onClick then toggles the tapped day, disableDay locks the weekday
 * of one date, initBtns preselects days from a week string, and getWeekDays turns the choice into
 * Weekday models. Every method walks the same map, so they find no buttons until init has run.
 */
package com.obtarix.android.manager.screens.recurring;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtarix.android.base.utils.ActivityHelper;
import com.obtarix.android.base.utils.AppHelper;
import com.obtarix.android.base.utils.DisplayHelper;
import com.obtarix.android.base.utils.JavaUtils;
import com.obtarix.android.manager.R;
import com.obtarix.android.manager.models.bookings.Weekday;
import com.obtarix.android.manager.util.WeekUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Keeps the seven weekday buttons keyed by WeekUtils.weekDays names. Each instance works on the
 * buttons from its own latest init().
 */
public class WeekDayButtons implements View.OnClickListener, IWeekDayButtons {

    // injections
    @Inject protected AppHelper appHelper;
    @Inject protected DisplayHelper displayHelper;
    @Inject protected ActivityHelper activityHelper;

    // debug
    private static final String TAG = WeekDayButtons.class.getSimpleName();

    // views
    private AppCompatActivity activity;

    // properties
    private Map<String, WeekDayButton> weekDayButtonMap = new HashMap<>();

    WeekDayButtons() {
        JavaUtils.inject(this); // field injection
        // activityHelper is only populated by the inject call above, so this read must stay after
        // it. The activity is captured once, at construction.
        activity = activityHelper.getActivity();
    }

    public Map<String, WeekDayButton> init(View view) {
        // Keys are always the same seven names, so a later init replaces each entry with a button
        // bound to the new view. The live map is returned, not a copy.
        weekDayButtonMap.put(WeekUtils.weekDays[6], new WeekDayButton(view, WeekUtils.weekDays[6], R.id.sunButton, R.id.sunText, this));
        weekDayButtonMap.put(WeekUtils.weekDays[0], new WeekDayButton(view, WeekUtils.weekDays[0], R.id.monButton, R.id.monText, this));
        weekDayButtonMap.put(WeekUtils.weekDays[1], new WeekDayButton(view, WeekUtils.weekDays[1], R.id.tueButton, R.id.tueText, this));
        weekDayButtonMap.put(WeekUtils.weekDays[2], new WeekDayButton(view, WeekUtils.weekDays[2], R.id.wedButton, R.id.wedText, this));
        weekDayButtonMap.put(WeekUtils.weekDays[3], new WeekDayButton(view, WeekUtils.weekDays[3], R.id.thuButton, R.id.thuText, this));
        weekDayButtonMap.put(WeekUtils.weekDays[4], new WeekDayButton(view, WeekUtils.weekDays[4], R.id.friButton, R.id.friText, this));
        weekDayButtonMap.put(WeekUtils.weekDays[5], new WeekDayButton(view, WeekUtils.weekDays[5], R.id.satButton, R.id.satText, this));
        return weekDayButtonMap;
    }

    @Override
    public void disableDay(LocalDate date) {
        // The "EEEE" pattern prints the full weekday name in the default locale. The button whose
        // key matches that name, ignoring case, is disabled. Every other button is enabled, and
        // enable(true) also clears its selection. If no key matches, every button is just reset.
        String dayOfWeek = DateTimeFormat.forPattern("EEEE").print(date);
        for (Map.Entry<String, WeekDayButton> entry : weekDayButtonMap.entrySet()) {
            String weekDay = entry.getKey();
            WeekDayButton weekDayButton = entry.getValue();
            boolean enable = !weekDay.equalsIgnoreCase(dayOfWeek);
            weekDayButton.enable(enable);
        }
    }

    @Override
    public void onClick(View v) {

        // retrieving which day button is
        if (!(v instanceof ImageView)) return;
        ImageView ib = (ImageView) v;
        // The tag may carry the disabled suffix, which is removed before the day name goes into
        // the toast.
        String tag = (String) ib.getTag();

        if (!WeekDayButton.isEnabled(ib)) {
            displayHelper.showToast(activity.getString(R.string.cannot_deselect_day, tag.replace(WeekDayButton.DISABLED_TAG, "")));
            return;
        }

        // switching on/off the selection
        for (Map.Entry<String, WeekDayButton> entry : weekDayButtonMap.entrySet()) {
            String weekDay = entry.getKey();
            WeekDayButton weekDayButton = entry.getValue();

            // The match is the tag contained in the key, and the loop stops at the first hit.
            // HashMap order is unspecified, so a tag must not be contained in more than one key.
            if (weekDay.contains(tag)) {
                weekDayButton.onClick();
                break;
            }
        }
    }

    @Override
    public void initBtns(String week) {
        if (JavaUtils.isEmpty(week)) return;
        for (Map.Entry<String, WeekDayButton> entry : weekDayButtonMap.entrySet()) {
            String weekDay = entry.getKey();
            WeekDayButton weekDayButton = entry.getValue();

            // checking those selected
            String abbr = weekDay.toUpperCase().substring(0, 2);
            if (week.contains(abbr)) weekDayButton.setState(true);
        }
    }

    @Override
    public List<Weekday> getWeekDays() {
        List<Weekday> whichDays = new ArrayList<>();
        for (Map.Entry<String, WeekDayButton> entry : weekDayButtonMap.entrySet()) {
            String weekDay = entry.getKey();
            WeekDayButton weekDayButton = entry.getValue();

            // A disabled day counts as chosen even when its state is off. The day code is the
            // key's first two letters in their original case, unlike the upper-cased lookup in
            // initBtns. Keys shorter than two characters make substring throw.
            if (weekDayButton.getState() || !weekDayButton.isEnabled()) {
                Weekday w = new Weekday();
                w.setDay(weekDay.substring(0,2));
                w.setOcurrence(0);
                whichDays.add(w);
            }
        }
        return whichDays;
    }
}
