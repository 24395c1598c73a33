// Stand-in for Material CalendarView 2.x as this app was built on (androidx, ThreeTen; Maven Central
// serves only 1.4.3, built on the old support library):
// one day, months numbered 1 to 12.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public final class CalendarDay {

    @NonNull private final LocalDate date;

    private CalendarDay(@NonNull LocalDate date) {
        this.date = date;
    }

    @NonNull public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    @NonNull public static CalendarDay from(@NonNull LocalDate date) {
        return new CalendarDay(date);
    }

    /**
     * Today in the time zone given to {@link MaterialCalendarView#setCountryCode(String)}, else in
     * the device's.
     */
    @NonNull public static CalendarDay today() {
        final String zone = MaterialCalendarView.getCountryCode();
        return from(zone != null ? LocalDate.now(ZoneId.of(zone)) : LocalDate.now());
    }

    @NonNull public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    @Override public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override public int hashCode() {
        return date.hashCode();
    }

    @Override public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
