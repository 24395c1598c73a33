// Stand-in for Material CalendarView 2.x as this app was built on (androidx, ThreeTen; Maven Central
// serves only 1.4.3, built on the old support library):
// the page shown: a row of weekday names, then the day tiles, seven a row (one row for a week,
// six for a month).
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class CalendarPagerView extends LinearLayout {

    private final List<DayView> dayViews = new ArrayList<>();

    CalendarPagerView(Context context, MaterialCalendarView mcv, LocalDate firstDay, DayOfWeek firstDayOfWeek, int weeks) {
        super(context);
        setOrientation(VERTICAL);
        final LinearLayout weekDays = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            final TextView weekDay = new TextView(context);
            weekDay.setGravity(Gravity.CENTER);
            weekDay.setText(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            weekDays.addView(weekDay, new LayoutParams(0, ObtarixHelper.INSTANCE.getWeekTileHeight(), 1f));
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int w = 0; w < weeks; w++) {
            final LinearLayout row = new LinearLayout(context);
            for (int d = 0; d < 7; d++) {
                final CalendarDay day = CalendarDay.from(firstDay.plusDays(w * 7L + d));
                final DayView dayView = new ObtarixDayView(context, day);
                dayView.setOnClickListener(v -> mcv.onDateClicked(day));
                dayViews.add(dayView);
                row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    int getDayViewCount() {
        return dayViews.size();
    }

    List<DayView> getDayViews() {
        return dayViews;
    }
}
