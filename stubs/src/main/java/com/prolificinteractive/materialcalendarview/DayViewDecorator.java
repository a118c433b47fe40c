// Stand-in for material-calendarview 2.x (not served at a fitting version): decides which days get decorated, and how.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
