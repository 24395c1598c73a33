// Stand-in for Material CalendarView 2.x as this app was built on (androidx, ThreeTen; Maven Central
// serves only 1.4.3, built on the old support library):
// the calendar strip: the week (or month) holding the current date, the selected day checked;
// tapping a day selects it and tells the date listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;
import org.threeten.bp.temporal.WeekFields;

import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {

    private static String countryCode;

    private final CalendarPager pager;
    private CalendarPagerView page;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private CalendarMode calendarMode = CalendarMode.MONTHS;
    private DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private CalendarDay currentDate = CalendarDay.today();
    @Nullable private CalendarDay selectedDate;
    private int selectionColor = Color.GRAY;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new CalendarPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showPage();
    }

    /** the time zone (an id such as "America/New_York") whose date is today */
    public static void setCountryCode(String timezoneId) {
        countryCode = timezoneId;
    }

    static String getCountryCode() {
        return countryCode;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthListener = listener;
    }

    /** this calendar has no top bar (month title and arrows); the screen shows its own */
    public void setTopbarVisible(boolean visible) {
    }

    public CalendarMode getCalendarMode() {
        return calendarMode;
    }

    public DayOfWeek getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    /** the first day shown: the week's first day, or the month's first day */
    @NonNull public CalendarDay getCurrentDate() {
        return CalendarDay.from(pageStart(currentDate.getDate()));
    }

    @Nullable public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** selects the day without telling the date listener */
    public void setSelectedDate(@Nullable CalendarDay date) {
        this.selectedDate = date;
        updateChecked();
    }

    /** shows the week or month holding day; a new page is told to the month listener */
    public void setCurrentDate(@Nullable CalendarDay day, boolean useSmoothScroll) {
        if (day == null) return;
        final boolean newPage = !pageStart(day.getDate()).equals(pageStart(currentDate.getDate()));
        currentDate = day;
        if (newPage) {
            showPage();
            if (monthListener != null) monthListener.onMonthChanged(this, getCurrentDate());
        }
    }

    public void setSelectionColor(int color) {
        this.selectionColor = color;
        if (page != null) {
            for (DayView dayView : page.getDayViews()) dayView.setSelectionColor(color);
        }
    }

    public State state() {
        return new State(this);
    }

    public StateBuilder newState() {
        return new StateBuilder(this);
    }

    void onDateClicked(CalendarDay day) {
        setSelectedDate(day);
        if (dateListener != null) dateListener.onDateSelected(this, day, true);
    }

    private LocalDate pageStart(LocalDate date) {
        final LocalDate first = calendarMode == CalendarMode.MONTHS ? date.withDayOfMonth(1) : date;
        return first.with(TemporalAdjusters.previousOrSame(firstDayOfWeek));
    }

    private void showPage() {
        final int weeks = calendarMode == CalendarMode.MONTHS ? 6 : 1;
        page = new CalendarPagerView(getContext(), this, pageStart(currentDate.getDate()), firstDayOfWeek, weeks);
        pager.showPage(page);
        setSelectionColor(selectionColor);
        updateChecked();
    }

    private void updateChecked() {
        if (page == null) return;
        for (DayView dayView : page.getDayViews()) {
            dayView.setChecked(dayView.getDate().equals(selectedDate));
        }
    }

    /** the calendar's settings, to be edited */
    public static class State {
        private final MaterialCalendarView mcv;

        State(MaterialCalendarView mcv) {
            this.mcv = mcv;
        }

        public StateBuilder edit() {
            return new StateBuilder(mcv)
                .setFirstDayOfWeek(mcv.firstDayOfWeek)
                .setCalendarDisplayMode(mcv.calendarMode);
        }
    }

    /** new settings, applied together by commit */
    public static class StateBuilder {
        private final MaterialCalendarView mcv;
        private DayOfWeek firstDayOfWeek;
        private CalendarMode calendarMode = CalendarMode.MONTHS;

        StateBuilder(MaterialCalendarView mcv) {
            this.mcv = mcv;
            this.firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            this.firstDayOfWeek = day;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.calendarMode = mode;
            return this;
        }

        public void commit() {
            mcv.firstDayOfWeek = firstDayOfWeek;
            mcv.calendarMode = calendarMode;
            mcv.showPage();
            if (mcv.monthListener != null) mcv.monthListener.onMonthChanged(mcv, mcv.getCurrentDate());
        }
    }
}
