// Stand-in for material-calendarview 2.x (not served at a fitting version): a day, with 1-based months.
package com.prolificinteractive.materialcalendarview;

import java.time.LocalDate;

public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay today() {
        return new CalendarDay(LocalDate.now());
    }

    public static CalendarDay from(int year, int month, int day) {
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    static CalendarDay from(LocalDate date) {
        return new CalendarDay(date);
    }

    /**
     * Gives a java.time LocalDate, while the 2.x library gives the ThreeTen backport's
     * org.threeten.bp.LocalDate.
     */
    public LocalDate getDate() {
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

    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return (minDate == null || !minDate.date.isAfter(date)) && (maxDate == null || !maxDate.date.isBefore(date));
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
