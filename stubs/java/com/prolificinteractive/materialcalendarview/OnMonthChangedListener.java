// Stand-in for Material CalendarView 2.x as this app was built on (androidx, ThreeTen; Maven Central
// serves only 1.4.3, built on the old support library):
// told when the shown week or month changes.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
