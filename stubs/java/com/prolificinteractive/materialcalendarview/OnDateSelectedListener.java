// Stand-in for Material CalendarView 2.x as this app was built on (androidx, ThreeTen; Maven Central
// serves only 1.4.3, built on the old support library):
// told when the user taps a day.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
