// Stand-in for Material CalendarView 2.x as this app was built on (androidx, ThreeTen; Maven Central
// serves only 1.4.3, built on the old support library):
// the text of a day, by a date pattern.
package com.prolificinteractive.materialcalendarview.format;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

public class DateFormatDayFormatter {

    private final DateTimeFormatter dateFormat;

    /** the day of month, "d" */
    public DateFormatDayFormatter() {
        this(DateTimeFormatter.ofPattern("d", Locale.getDefault()));
    }

    public DateFormatDayFormatter(@NonNull DateTimeFormatter format) {
        this.dateFormat = format;
    }

    @NonNull public String format(@NonNull CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
